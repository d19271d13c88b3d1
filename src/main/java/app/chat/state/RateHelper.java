package app.chat.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import c.b.a.c_2;
import c.b.a.l;

import com.TALVEVEX.fakeconversations.R;

public class RateHelper {

    /**
     * Called once per launch. It does nothing once "dontshowagain" is set, and from then on the
     * launch count also stops growing.
     */
    public static void checkAndShowRateDialog(final Context context) {
        final SharedPreferences apprater = context.getSharedPreferences("apprater", 0);
        if (apprater.getBoolean("dontshowagain", false)) {
            return;
        }
        final SharedPreferences.Editor editor = apprater.edit();
        // The first call stores 1, so the dialog first appears on the 15th call. It then appears
        // on every later call until a button sets the flag.
        final long i = 1L + apprater.getLong("launch_count", 0L);
        editor.putLong("launch_count", i);
        Long value;
        // Zero means the value was never stored, so the first-launch time is written only once.
        if ((value = apprater.getLong("date_firstlaunch", 0L)) == 0L) {
            value = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", value);
        }
        // The added wait is 0 ms, so the time check passes unless the clock has gone back since
        // the first launch.
        if (i >= 15L && System.currentTimeMillis() >= value + 0L) {
            showRateDialog(context, editor);
        }
        // The listeners hold this same editor. Its pending count and date are committed here, and
        // committed again with the flag when a button is pressed.
        editor.commit();
    }


    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final l.a_2 builder = new l.a_2(context);
        builder.h(R.string.rate_dialog_title);
        builder.a(R.string.rate_dialog_message);
        builder.g(R.string.rate_dialog_ok);
        builder.c(R.string.rate_dialog_no);
        builder.e(R.string.rate_dialog_cancel);
        builder.f(Color.parseColor("#FF4081"));
        // "#FF4081" has no alpha digits, so it parses as the opaque color 0xFFFF4081.
        builder.b(Color.parseColor("#FF4081"));
        builder.d(Color.parseColor("#FF4081"));

        final l dialog = builder.c();
        dialog.a(c_2.POSITIVE).setOnClickListener(new RatePositiveListener(context, editor, dialog));
        dialog.a(c_2.NEGATIVE).setOnClickListener(new RateNegativeListener(editor, dialog));
        dialog.a(c_2.NEUTRAL).setOnClickListener(new RateNeutralListener(editor, dialog));
    }
}
