package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class AddMemberClickListener implements View.OnClickListener {
    final Flam_Edit_New_Chat_Activity_Bana activity;

    AddMemberClickListener(Flam_Edit_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the new member's name dialog with an empty starting text.
        activity.showEditNameDialog("");
    }
}
