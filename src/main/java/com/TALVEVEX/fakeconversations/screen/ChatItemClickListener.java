/*
 * Binds one Chat to a ChatListAdapter. A click reads the adapter's listener at click time, not at
 * construction, passes the chat on, and does nothing while no listener is set.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import app.ads.Chat;

class ChatItemClickListener implements View.OnClickListener {
    final ChatListAdapter owner;
    final Chat item;

    ChatItemClickListener(ChatListAdapter adapter, Chat chat) {
        this.owner = adapter;
        this.item = chat;
    }

    @Override
    public void onClick(View view) {
        ChatListAdapter.OnItemClickListener listener = this.owner.listener;
        if (listener != null) {
            listener.onItemClick(this.item);
        }
    }
}
