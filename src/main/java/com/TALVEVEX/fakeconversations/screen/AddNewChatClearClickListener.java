package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class AddNewChatClearClickListener implements View.OnClickListener {
    private final Flam_Add_New_Chat_Activity_Bana activity;

    AddNewChatClearClickListener(Flam_Add_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing reopens the name dialog with an empty string as its starting value.
        activity.showNameDialog("");
    }
}
