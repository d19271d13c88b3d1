/*
 * Saves the text typed into the dialog that EditNameClickListener opens as the current chat's
 * date, updates the database and the activity's todayText, then closes the dialog.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import android.widget.EditText;

import app.ads.Chat;
import app.ads.ChatDatabase;
import app.chat.state.AppState;

class DateSaveListener implements View.OnClickListener {
    final EditNameClickListener owner;
    final EditText input;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    DateSaveListener(EditNameClickListener owner, EditText input, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ChatDatabase db = ChatDatabase.getInstance(this.owner.activity);
        // Blank or whitespace-only input skips the save, but the dialog is still cancelled below.
        if (!this.input.getText().toString().trim().equals("")) {
            Chat chat = AppState.currentChat;
            // The untrimmed text is stored and shown, and the chat object held in AppState is
            // changed directly.
            chat.setChatDate(this.input.getText().toString());
            db.updateChat(chat);
            this.owner.activity.todayText.setText(this.input.getText().toString());
        }
        this.dialog.cancel();
    }
}
