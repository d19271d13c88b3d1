package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final Flam_Edit_New_Chat_Activity_Bana activity;

    ClearTextClickListener(Flam_Edit_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the name dialog with an empty starting text.
        activity.showEditNameDialog("");
    }
}
