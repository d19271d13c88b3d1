/*
 * Opens the call screen from the chat with a bare intent that carries no extras, so nothing about
 * the current chat is passed along in it.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

class WriteMessageCallClickListener implements View.OnClickListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageCallClickListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Flam_Call_Activity_Bana.class);
        activity.startActivity(i);
    }
}
