/*
 * Flips the current chat's read flag between "OKUNDU" and "OKUNMADI" and recolors the row in the
 * owner's holder to match. It then saves the chat, reopens Flam_Main_Activity_Bana and closes the
 * dialog.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.ads.Chat;
import app.chat.state.AppState;

class ReadToggleListener implements View.OnClickListener {
    final ChatLongClickListener owner;

    ReadToggleListener(ChatLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Chat chat = AppState.currentChat;
        // Only "OKUNDU" after trimming counts as read; "OKUNMADI" or any other text takes the else
        // branch and is set back to "OKUNDU".
        if (chat.getRead().toString().trim().equals("OKUNDU")) {
            this.owner.holder.unreadLayout.setVisibility(View.VISIBLE);
            this.owner.holder.timeText.setTextColor(Color.parseColor("#00D55B"));
            chat.setRead("OKUNMADI");
        } else {
            // INVISIBLE keeps the icon's space in the row.
            this.owner.holder.unreadLayout.setVisibility(View.INVISIBLE);
            this.owner.holder.timeText.setTextColor(Color.parseColor("#757575"));
            chat.setRead("OKUNDU");
        }
        // Save happens after the flag change, so the database gets the new value.
        this.owner.database.updateChat(chat);
        AppState.currentChat = chat;
        this.owner.adapter.context.startActivity(new Intent(this.owner.adapter.context, Flam_Main_Activity_Bana.class));
        this.owner.dialog.cancel();
    }
}
