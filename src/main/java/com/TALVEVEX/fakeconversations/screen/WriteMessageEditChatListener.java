/*
 * Starts the edit-chat activity from the write-message screen with an intent that carries no
 * extras, so the edit screen gets nothing from this tap.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

class WriteMessageEditChatListener implements View.OnClickListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageEditChatListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Flam_Edit_New_Chat_Activity_Bana.class);
        activity.startActivity(i);
    }
}
