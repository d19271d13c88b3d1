package com.TALVEVEX.fakeconversations.screen;

import app.ads.Contact;

import com.thebluealliance.spectrum.SpectrumDialog;

class ColorSelectedListener implements SpectrumDialog.OnColorSelectedListener {

    final Contact contact;
    final Flam_Edit_New_Chat_Activity_Bana activity;

    ColorSelectedListener(Flam_Edit_New_Chat_Activity_Bana activity, Contact contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void onColorSelected(boolean positive, int color) {

        // Nothing happens unless positive is true. The colour is stored as uppercase hex without
        // '#', so 0xFF3F51B5 becomes "FF3F51B5", and then the user list is rebuilt.
        if(positive) {
            contact.setColor(Integer.toHexString(color).toUpperCase());
            activity.chatStore.updateContact(contact);
            activity.setupUserList();
        }
    }
}
