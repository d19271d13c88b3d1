/*
 * Takes the Spectrum dialog's answer for a new contact named at construction. Only a positive
 * choice made while AppState.currentChat is set stores anything: the contact is inserted linked to
 * that one chat id, and then the activity's user list is rebuilt.
 */
package com.TALVEVEX.fakeconversations.screen;

import app.ads.Chat;
import app.ads.ChatDatabase;
import app.ads.Contact;
import app.chat.state.AppState;
import com.thebluealliance.spectrum.SpectrumDialog;

class ColorPickListener implements SpectrumDialog.OnColorSelectedListener {
    final Flam_Edit_New_Chat_Activity_Bana activity;
    final String name;

    ColorPickListener(Flam_Edit_New_Chat_Activity_Bana activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onColorSelected(boolean positive, int color) {
        if (positive) {
            // Integer.toHexString drops leading zeros, so an opaque color gives eight hex digits
            // without "#", e.g. 0xFFE51C23 becomes "ffe51c23".
            Contact c = new Contact(this.name, Integer.toHexString(color));
            ChatDatabase db = ChatDatabase.getInstance(this.activity.getApplicationContext());
            Chat sohbet = AppState.currentChat;
            if (sohbet != null) {
                db.insertContactWithChats(c, new long[]{sohbet.getId()});
                this.activity.setupUserList();
            }
        }
    }
}
