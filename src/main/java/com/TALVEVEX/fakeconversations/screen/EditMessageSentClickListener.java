/*
 * Marks the edited message as sent: it stores the status string gonderildi, shows the sent icon
 * and hides the seen and not-sent icons, so only one status icon stays visible.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class EditMessageSentClickListener implements View.OnClickListener {
    private final Flam_Edit_Message_Activity_Bana activity;

    EditMessageSentClickListener(Flam_Edit_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deliveryStatus = "gonderildi";
        activity.seenIcon.setVisibility(View.INVISIBLE);
        activity.notSentIcon.setVisibility(View.INVISIBLE);
        activity.sentIcon.setVisibility(View.VISIBLE);
    }
}
