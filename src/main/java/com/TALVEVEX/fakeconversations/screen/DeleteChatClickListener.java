/*
 * Delete action reached through a ChatLongClickListener, whose database, adapter context and
 * dialog it borrows: it removes AppState.currentChat with flag true, opens
 * Flam_Main_Activity_Bana, then cancels the dialog.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

import app.chat.state.AppState;

class DeleteChatClickListener implements View.OnClickListener {
    final ChatLongClickListener owner;

    DeleteChatClickListener(ChatLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.database.deleteChat(AppState.currentChat, true);
        this.owner.adapter.context.startActivity(new Intent(this.owner.adapter.context, Flam_Main_Activity_Bana.class));
        this.owner.dialog.cancel();
    }
}
