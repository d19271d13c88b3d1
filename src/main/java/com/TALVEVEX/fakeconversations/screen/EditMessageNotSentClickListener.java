/*
 * Marks the edited message as not sent: it stores the status string gonderilmedi, shows the
 * not-sent icon and hides the seen and sent icons, so only one status icon stays visible.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class EditMessageNotSentClickListener implements View.OnClickListener {
    private final Flam_Edit_Message_Activity_Bana activity;

    EditMessageNotSentClickListener(Flam_Edit_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deliveryStatus = "gonderilmedi";
        activity.seenIcon.setVisibility(View.INVISIBLE);
        activity.notSentIcon.setVisibility(View.VISIBLE);
        activity.sentIcon.setVisibility(View.INVISIBLE);
    }
}
