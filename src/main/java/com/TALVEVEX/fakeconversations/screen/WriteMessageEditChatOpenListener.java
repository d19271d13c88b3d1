/*
 * Click handler that only launches the edit-chat screen with a bare intent, so the same navigation
 * is available from whichever view it is attached to.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

class WriteMessageEditChatOpenListener implements View.OnClickListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageEditChatOpenListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Flam_Edit_New_Chat_Activity_Bana.class);
        activity.startActivity(i);
    }
}
