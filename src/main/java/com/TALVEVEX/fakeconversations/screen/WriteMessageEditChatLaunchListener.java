/*
 * Opens the edit-chat screen with a plain intent and no extras, exactly as the other edit-chat
 * listeners in this package do, keeping no state beyond the activity.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

class WriteMessageEditChatLaunchListener implements View.OnClickListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageEditChatLaunchListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Flam_Edit_New_Chat_Activity_Bana.class);
        activity.startActivity(i);
    }
}
