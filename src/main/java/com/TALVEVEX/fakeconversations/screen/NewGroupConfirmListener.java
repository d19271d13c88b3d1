/*
 * Confirms the new-name dialog. A non-blank name moves on to the color picker with a preset
 * starting color and closes the dialog; a blank one shows a warning and keeps the dialog open.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import android.widget.Toast;

import com.TALVEVEX.fakeconversations.R;

class NewGroupConfirmListener implements View.OnClickListener {
    final Flam_Add_New_Chat_Activity_Bana activity;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    NewGroupConfirmListener(Flam_Add_New_Chat_Activity_Bana activity, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!activity.nameDialogInput.getText().toString().trim().equals("")) {
            // The name is passed untrimmed; only the check trims it.
            activity.showNameColorPicker(activity.nameDialogInput.getText().toString(), "#005048");
            dialog.cancel();
        } else {
            Toast.makeText(activity.getApplicationContext(), "" + activity.getResources().getString(R.string.flam_enter_name_warning_bana), Toast.LENGTH_SHORT).show();
        }
    }
}
