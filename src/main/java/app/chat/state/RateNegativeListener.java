/*
 * Handles the rate dialog's negative button. It sets "dontshowagain" to true, commits, and then
 * dismisses the dialog. With a null editor it only dismisses, and the flag stays unset.
 */
package app.chat.state;

import android.content.SharedPreferences;
import android.view.View;

final class RateNegativeListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    RateNegativeListener(final SharedPreferences.Editor editor, final com.afollestad.materialdialogs.MaterialDialog dialog) {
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
