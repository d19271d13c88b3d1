/*
 * Forwards a tap on a message row to MessageListAdapter's listener with the Message at the
 * position captured when the row was bound. If no listener is set, the tap does nothing.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final int position;

    ItemClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(adapter.messages.get(position));
        }
    }
}
