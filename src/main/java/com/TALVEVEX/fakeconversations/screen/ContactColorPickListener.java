/*
 * Saves a confirmed color pick for one contact. The ARGB int becomes upper-case hex (0xFF2196F3
 * gives "FF2196F3"), is stored through activity.repo, and the user list is reloaded. A cancelled
 * dialog changes nothing.
 */
package com.TALVEVEX.fakeconversations.screen;

import com.thebluealliance.spectrum.SpectrumDialog;

import app.ads.Contact;

class ContactColorPickListener implements SpectrumDialog.OnColorSelectedListener {
    final Flam_Add_New_Chat_Activity_Bana activity;
    final Contact contact;

    ContactColorPickListener(Flam_Add_New_Chat_Activity_Bana activity, Contact contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void onColorSelected(boolean okey, int returnColor) {
        if (okey) {
            contact.setColor(Integer.toHexString(returnColor).toUpperCase());
            activity.repo.updateContact(contact);
            activity.refreshUserList();
        }
    }
}
