/*
 * Marks the edited message as seen: it stores the status string goruldu, shows the seen icon and
 * hides the not-sent and sent icons, so only one status icon stays visible.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class EditMessageSeenClickListener implements View.OnClickListener {
    private final Flam_Edit_Message_Activity_Bana activity;

    EditMessageSeenClickListener(Flam_Edit_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deliveryStatus = "goruldu";
        activity.seenIcon.setVisibility(View.VISIBLE);
        activity.notSentIcon.setVisibility(View.INVISIBLE);
        activity.sentIcon.setVisibility(View.INVISIBLE);
    }
}
