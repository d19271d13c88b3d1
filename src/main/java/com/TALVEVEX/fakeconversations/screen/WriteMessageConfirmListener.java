/*
 * Dialog confirm handler: it starts the edit-chat screen and then cancels the MaterialDialog it
 * was given, so the dialog is closed once the new screen has been launched.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

class WriteMessageConfirmListener implements View.OnClickListener {
    private final Flam_Write_Message_Activity_Bana activity;
    private final com.afollestad.materialdialogs.MaterialDialog dialog;

    WriteMessageConfirmListener(Flam_Write_Message_Activity_Bana activity, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Flam_Edit_New_Chat_Activity_Bana.class);
        activity.startActivity(i);
        dialog.cancel();
    }
}
