/*
 * Counts calls in the private "apprater" preferences and, from the fifteenth counted call on,
 * shows a rate dialog with three buttons. All three button listeners get the same editor, and each
 * one writes "dontshowagain" and commits. Once that flag is true, checkAndShowRateDialog returns
 * before counting, so the dialog never shows again.
 */
package app.chat.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.TALVEVEX.fakeconversations.R;

public class RateHelper {

    public static void checkAndShowRateDialog(final Context context) {
        final SharedPreferences apprater = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (apprater.getBoolean("dontshowagain", false)) {
            return;
        }
        final SharedPreferences.Editor editor = apprater.edit();
        // Counts this call. A stored 14 becomes 15 here, which meets the threshold below.
        final long i = 1L + apprater.getLong("launch_count", 0L);
        editor.putLong("launch_count", i);
        Long value;
        // Zero means no first-launch time is stored yet, so the current time is saved once and
        // kept after that.
        if ((value = apprater.getLong("date_firstlaunch", 0L)) == 0L) {
            value = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", value);
        }
        // With an offset of 0, the time test passes unless the clock reads earlier than the stored
        // first launch.
        if (i >= 15L && System.currentTimeMillis() >= value + 0L) {
            showRateDialog(context, editor);
        }
        // Commits the count and the first-launch time. The dialog is already showing by now, and a
        // later button press commits again through this same editor.
        editor.commit();
    }


    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.rate_dialog_title);
        builder.content(R.string.rate_dialog_message);
        builder.positiveText(R.string.rate_dialog_ok);
        builder.negativeText(R.string.rate_dialog_no);
        builder.neutralText(R.string.rate_dialog_cancel);
        builder.positiveColor(Color.parseColor("#FF4081"));
        builder.negativeColor(Color.parseColor("#FF4081"));
        builder.neutralColor(Color.parseColor("#FF4081"));

        final MaterialDialog dialog = builder.show();
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new RatePositiveListener(context, editor, dialog));
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new RateNegativeListener(editor, dialog));
        dialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new RateNeutralListener(editor, dialog));
    }
}
