package com.TALVEVEX.fakeconversations.screen;

import app.ads.Contact;

import com.thebluealliance.spectrum.SpectrumDialog;

class ColorSelectedListener implements SpectrumDialog.OnColorSelectedListener {

    final Contact chat;
    final Flam_Edit_New_Chat_Activity_Bana activity;

    ColorSelectedListener(Flam_Edit_New_Chat_Activity_Bana activity, Contact chat) {
        this.activity = activity;
        this.chat = chat;
    }

    @Override
    public void onColorSelected(boolean b, int i) {

        // Nothing happens unless b is true. The colour is stored as uppercase hex without '#', so
        // 0xFF3F51B5 becomes "FF3F51B5", and then the user list is rebuilt.
        if(b) {
            chat.setColor(Integer.toHexString(i).toUpperCase());
            activity.chatStore.updateContact(chat);
            activity.setupUserList();
        }
    }
}
