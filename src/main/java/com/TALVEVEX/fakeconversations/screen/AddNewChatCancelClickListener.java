/*
 * Cancel button handler that does exactly what the back listener does: it calls the activity's
 * onBackPressed, so cancelling leaves through the normal back path.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class AddNewChatCancelClickListener implements View.OnClickListener {
    private final Flam_Add_New_Chat_Activity_Bana activity;

    AddNewChatCancelClickListener(Flam_Add_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
