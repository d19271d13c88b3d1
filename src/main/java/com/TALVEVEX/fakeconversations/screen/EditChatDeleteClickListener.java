package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

import app.ads.ChatDatabase;
import app.chat.state.AppState;

class EditChatDeleteClickListener implements View.OnClickListener {
    final Flam_Edit_New_Chat_Activity_Bana activity;

    EditChatDeleteClickListener(Flam_Edit_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Deletes the current chat (second argument true) before going to the main screen.
        // AppState.currentChat still refers to that chat afterwards.
        ChatDatabase.getInstance(this.activity.getApplicationContext()).deleteChat(AppState.currentChat, true);
        Intent intent = new Intent(this.activity, Flam_Main_Activity_Bana.class);
        this.activity.startActivity(intent);
    }
}
