/*
 * Sets the window's status bar to the colorPrimaryDark resource. The other two entry points only
 * delegate to applyStatusBarColor.
 */
package app.chat.core.state;

import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import com.TALVEVEX.fakeconversations.R;

/**
 * Colours the status bar of a screen's window with the app's dark primary colour.
 */
public class WindowStyler {

    public static void applyStatusBarColor(Window window, Resources resources) {
        // Without this flag the window does not draw the status bar background, and the colour set
        // below doesn't show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark));
    }

    public static void applyStyle(Window window, Resources resources) {
        applyStatusBarColor(window, resources);
    }

    public static void applyStatusBarStyle(Window window, Resources resources) {
        applyStatusBarColor(window, resources);
    }
}
