/*
 * Result of the member dialog opened by the chat-pick button: the chosen contact becomes
 * currentUser, the text is sent, and then the dialog closes. The activity is reached through the
 * pick listener's package-visible activity field.
 */
package com.TALVEVEX.fakeconversations.screen;

import app.ads.Contact;

class WriteMessageSelectResultListener implements UserSelectDialogFragment.OnUserSelectedListener {
    private final WriteMessageChatPickClickListener pickListener;
    private final UserSelectDialogFragment dialog;

    WriteMessageSelectResultListener(WriteMessageChatPickClickListener pickListener, UserSelectDialogFragment dialog) {
        this.pickListener = pickListener;
        this.dialog = dialog;
    }

    @Override
    public void onUserSelected(Contact contact) {
        pickListener.activity.currentUser = contact;
        pickListener.activity.sendTextMessage();
        dialog.dismiss();
    }
}
