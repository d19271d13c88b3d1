/*
 * Sends the typed text on the right side as a new Contact with id -1, without any member dialog,
 * setting messageSide and currentUser before calling sendTextMessage.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import app.ads.Contact;

class WriteMessageDefaultRightClickListener implements View.OnClickListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageDefaultRightClickListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageSide = "right";
        activity.currentUser = new Contact(-1, "kayityok", "kayityok");
        activity.sendTextMessage();
    }
}
