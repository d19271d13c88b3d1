/*
 * Forwards an edit-button click on one contact row to the adapter's listener as onEdit. The
 * listener is looked up when clicked, and the click is dropped while it is null.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import app.ads.Contact;

class ContactEditClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final Contact contact;

    ContactEditClickListener(ContactAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onEdit(contact);
        }
    }
}
