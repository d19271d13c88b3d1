/*
 * Forwards a delete-button click on one contact row to the adapter's listener as onDelete. The
 * listener is read at click time, and a null one makes the click do nothing.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import app.ads.Contact;

class ContactDeleteClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final Contact contact;

    ContactDeleteClickListener(ContactAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDelete(contact);
        }
    }
}
