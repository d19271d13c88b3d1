/*
 * Serves stubs/ads.json on the ads.port port, then resolves the launcher activity from the package
 * manager's launch intent and drives it through setup. It prints the visible texts, draws the
 * decor view into a PNG, and always stops the server at the end. Native graphics mode makes draw
 * produce real pixels, and the qualifiers set a 400×720 dp screen.
 */
package com.TALVEVEX.fakeconversations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adsconfig.AdsConfigServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

/**
 * Starts the app under Robolectric as its launcher would (README: the start command), with the
 * ads config stand-in serving stubs/ads.json: prints the texts on screen and saves a screenshot
 * to target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class AppStart {

    /**
     * Runs as a test only so that Robolectric supplies the Android environment.
     */
    @Test
    public void start() throws Exception {
        // Integer.getInteger falls back to 3001 when the property is unset or not a number.
        HttpServer server = AdsConfigServer.start(Integer.getInteger("ads.port", 3001), Path.of("stubs/ads.json"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, postCreate, resume and visible, so
            // the decor view is laid out before it is read.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            View root = activity.getWindow().getDecorView();
            System.out.println("Started " + launcher.getSimpleName() + "; on screen:");
            printTexts(root);

            // The bitmap's size comes from the layout that setup performed.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // The path is relative to the working directory, so target must already exist there.
            try (OutputStream out = new FileOutputStream("target/start-screenshot.png")) {
                // PNG is lossless, so the quality argument has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screenshot.png");
        } finally {
            // Runs even when a step fails, so the port is freed.
            server.stop(0);
        }
    }

    /**
     * Walks the tree depth first and skips whole subtrees that aren't VISIBLE. Buttons count as
     * TextViews, so their labels are printed too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
