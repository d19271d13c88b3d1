/*
 * Save button handler that only forwards the tap to the activity's saveNewChat, which does the
 * work of saving the new chat.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class AddNewChatSaveClickListener implements View.OnClickListener {
    private final Flam_Add_New_Chat_Activity_Bana activity;

    AddNewChatSaveClickListener(Flam_Add_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveNewChat();
    }
}
