/*
 * Creates a contact from the entered name and the confirmed color, stores it linked to the current
 * chat, and reloads the user list. Nothing is saved when the dialog is cancelled or no chat is set
 * in AppState.
 */
package com.TALVEVEX.fakeconversations.screen;

import com.thebluealliance.spectrum.SpectrumDialog;

import app.ads.ChatDatabase;
import app.ads.Contact;
import app.chat.state.AppState;

class NewContactColorListener implements SpectrumDialog.OnColorSelectedListener {
    final Flam_Add_New_Chat_Activity_Bana activity;
    final String name;

    NewContactColorListener(Flam_Add_New_Chat_Activity_Bana activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onColorSelected(boolean okey, int returnColor) {
        if (okey) {
            // Lower-case hex: 0xFF005048 gives "ff005048", and Color.parseColor accepts either
            // case.
            Contact contact = new Contact(name, Integer.toHexString(returnColor));
            ChatDatabase chatStore = ChatDatabase.getInstance(activity.getApplicationContext());

            if (AppState.currentChat != null) {
                chatStore.insertContactWithChats(contact, new long[]{AppState.currentChat.getId()});
                activity.refreshUserList();
            }

        }
    }
}
