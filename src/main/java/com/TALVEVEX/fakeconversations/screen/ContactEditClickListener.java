package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import app.ads.Contact;

/**
 * Forwards an edit tap for its bound contact. Taps are ignored while the adapter has no listener.
 */
class ContactEditClickListener implements View.OnClickListener {
    final ContactAdapter contactListener;
    final Contact contact;

    ContactEditClickListener(ContactAdapter contactListener, Contact contact) {
        this.contactListener = contactListener;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        if (contactListener.listener != null) {
            contactListener.listener.onEdit(contact);
        }
    }
}
