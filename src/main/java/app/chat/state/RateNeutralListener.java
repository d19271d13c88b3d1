/*
 * Handles the rate dialog's neutral button just as the negative one does. It sets "dontshowagain"
 * to true, commits, and dismisses, so cancelling also stops the dialog for good.
 */
package app.chat.state;

import android.content.SharedPreferences;
import android.view.View;

final class RateNeutralListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    RateNeutralListener(final SharedPreferences.Editor editor, final com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        if (this.editor != null) {
            this.editor.putBoolean("dontshowagain", true);
            this.editor.commit();
        }
        this.dialog.dismiss();
    }
}
