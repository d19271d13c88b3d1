/*
 * Click handler that passes taps on its view to the add-new-chat activity's onBackPressed, so that
 * screen's own back handling decides what happens next.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class AddNewChatBackClickListener implements View.OnClickListener {
    private final Flam_Add_New_Chat_Activity_Bana activity;

    AddNewChatBackClickListener(Flam_Add_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
