/*
 * Handles the rate dialog's positive button. It opens the app's store page, then sets
 * "dontshowagain", commits and dismisses, as the other two buttons do.
 */
package app.chat.state;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RatePositiveListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences.Editor editor;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    RatePositiveListener(final Context context, final SharedPreferences.Editor editor, final com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Tries the market: link first, and the web address when no activity handles that. If the
        // second start also finds no handler, its exception is not caught, so the flag write and
        // the dismiss are skipped.
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fakeconversations")));
        } catch (ActivityNotFoundException e) {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.fakeconversations")));
        }
        if (this.editor != null) {
            this.editor.putBoolean("dontshowagain", true);
            this.editor.commit();
        }
        this.dialog.dismiss();
    }
}
