package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class AddNewChatAddMemberClickListener implements View.OnClickListener {
    private final Flam_Add_New_Chat_Activity_Bana activity;

    AddNewChatAddMemberClickListener(Flam_Add_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the new member's name dialog with an empty string as its starting value.
        activity.showNameDialog("");
    }
}
