/*
 * Handles a long press on a chat row by making that chat AppState.currentChat and showing an
 * options dialog with three buttons. Each button gets a listener built with this instance, so it
 * reaches the chat, adapter, holder, database and shown dialog through these fields. Returning
 * true consumes the long press.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.graphics.Color;
import android.view.View;

import app.ads.Chat;
import app.ads.ChatDatabase;
import app.chat.state.AppState;

import com.TALVEVEX.fakeconversations.R;

class ChatLongClickListener implements View.OnLongClickListener {
    com.afollestad.materialdialogs.MaterialDialog dialog;
    final ChatListAdapter adapter;
    final Chat chat;
    final ChatListAdapter.ChatViewHolder holder;
    ChatDatabase database;

    ChatLongClickListener(ChatListAdapter adapter, Chat chat, ChatListAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.chat = chat;
        this.holder = holder;
        this.database = ChatDatabase.getInstance(adapter.context);
    }

    @Override
    public boolean onLongClick(View view) {

        // The long-pressed chat becomes AppState.currentChat before the dialog is built, so the
        // dialog's button listeners act on it.
        AppState.currentChat = chat;
        System.out.println("isi" + AppState.currentChat);
        String okunma;
        // The neutral button offers the opposite of the stored read value: "OKUNDU" after trimming
        // gives "OKUNMADI", and any other value, empty included, gives "OKUNDU";
        // adapter.getReadStatusText turns that into the label.
        if (AppState.currentChat.getRead().toString().trim().equals("OKUNDU")) {
            AppState.currentChat = chat;
            okunma = "OKUNMADI";
        } else {
            AppState.currentChat = chat;
            okunma = "OKUNDU";
        }
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(adapter.context);
        builder.title("" + adapter.context.getResources().getString(R.string.flam_options_bana));
        builder.positiveText("" + adapter.context.getResources().getString(R.string.flam_delete_big_bana));
        builder.negativeText("" + adapter.context.getResources().getString(R.string.flam_edit_bana).toUpperCase());
        builder.neutralText("" + adapter.getReadStatusText(okunma));

        builder.negativeColor(Color.parseColor("#FF4081"));
        builder.positiveColor(Color.parseColor("#FF4081"));
        builder.neutralColor(Color.parseColor("#FF4081"));
        builder.titleColor(Color.parseColor("#3F51B5"));

        // Listeners go on the buttons of the shown dialog, because show() is what returns it; the
        // field keeps that dialog reachable by the listeners given this.
        dialog = builder.show();

        //DURUM DEĞİŞTİR
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEUTRAL).setOnClickListener(new ReadToggleListener(this));
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).setOnClickListener(new OpenEditChatListener(this));
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new DeleteChatClickListener(this));

        return true;
    }
}
