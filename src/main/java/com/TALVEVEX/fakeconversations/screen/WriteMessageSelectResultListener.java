package com.TALVEVEX.fakeconversations.screen;

import app.ads.Contact;

class WriteMessageSelectResultListener implements UserSelectDialogFragment.OnUserSelectedListener {
    /**
     * Holds the click listener, not an activity; the real activity is reached through its activity
     * field.
     */
    private final WriteMessageChatPickClickListener activity;
    private final UserSelectDialogFragment dialog;

    WriteMessageSelectResultListener(WriteMessageChatPickClickListener activity, UserSelectDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onUserSelected(Contact contact) {
        activity.activity.currentUser = new Contact();
        activity.activity.currentUser = contact;
        activity.activity.sendTextMessage();
        dialog.dismiss();
    }
}
