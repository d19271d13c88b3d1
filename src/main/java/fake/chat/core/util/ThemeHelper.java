package fake.chat.core.util;

import android.content.res.Resources;
import android.view.Window;

import app.chat.core.state.WindowStyler;

/**
 * The status bar colouring of WindowStyler, for the home, edit-chat, wallpaper and notification
 * screens.
 */
public class ThemeHelper {

    public static void applyMainTheme(Window window, Resources resources) {
        WindowStyler.applyStatusBarColor(window, resources);
    }

    public static void applySecondaryTheme(Window window, Resources resources) {
        WindowStyler.applyStatusBarColor(window, resources);
    }
}
