/*
 * Hands the contact of a tapped picker row to the adapter's listener, or does nothing when no
 * listener is set.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import app.ads.Contact;

class UserSelectClickListener implements View.OnClickListener {
    final UserSelectAdapter adapter;
    final Contact contact;

    UserSelectClickListener(UserSelectAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The built-in entries (-1 "me", -2 "friend") are handed on with placeholder name and color
            if (contact.getId() == -1) {
                adapter.listener.onUserPicked(new Contact(-1, "kayityok", "kayityok"));
            } else if (contact.getId() == -2) {
                adapter.listener.onUserPicked(new Contact(-2, "kayityok", "kayityok"));
            } else {
                // Stored contacts are passed unchanged, so the receiver gets the same object the
                // adapter bound.
                adapter.listener.onUserPicked(contact);
            }
        }
    }
}
