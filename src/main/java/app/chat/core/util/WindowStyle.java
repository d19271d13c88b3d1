package app.chat.core.util;

import android.content.res.Resources;
import android.view.Window;

import app.chat.core.state.WindowStyler;

/**
 * The status bar colouring of WindowStyler, for the new-chat screen.
 */
public class WindowStyle {

    public static void apply(Window window, Resources resources) {
        WindowStyler.applyStatusBarColor(window, resources);
    }
}
