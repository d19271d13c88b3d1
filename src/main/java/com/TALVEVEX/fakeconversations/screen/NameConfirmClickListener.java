/*
 * Checks the name typed into the activity's dialogEdit field when the dialog's confirm button is
 * pressed.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import android.widget.Toast;

import com.TALVEVEX.fakeconversations.R;

//ONAYLA

class NameConfirmClickListener implements View.OnClickListener {
    final Flam_Edit_New_Chat_Activity_Bana activity;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    NameConfirmClickListener(Flam_Edit_New_Chat_Activity_Bana activity, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Text that is empty after trimming keeps the dialog open with a warning toast. Any other
        // text goes untrimmed, with the fixed color "#005048", to showGroupColorPicker, and only
        // then is the dialog cancelled.
        if (!activity.dialogEdit.getText().toString().trim().equals("")) {
            activity.showGroupColorPicker(activity.dialogEdit.getText().toString(), "#005048");
            dialog.cancel();
        } else {

            Toast.makeText(activity.getApplicationContext(), "" + activity.getResources().getString(R.string.flam_enter_name_warning_bana), Toast.LENGTH_SHORT).show();
        }
    }
}
