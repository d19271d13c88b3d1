package com.TALVEVEX.fakeconversations.screen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.TALVEVEX.fakeconversations.R;

import app.ads.Chat;
import app.ads.ChatDatabase;
import app.chat.state.AppState;

/**
 * Save button of the edit screen. It builds a new Chat from the form, keeps the current chat's id,
 * type, read flag and date, and writes it back.
 */
class SaveChatClickListener implements View.OnClickListener {
    final Flam_Edit_New_Chat_Activity_Bana activity;

    SaveChatClickListener(Flam_Edit_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // matches("") is true only for an empty string. After trim, blank names are refused with a
        // toast and nothing is saved.
        boolean empty = this.activity.nameEdit.getText().toString().trim().matches("");
        if (empty) {
            Activity activity2 = this.activity;
            Toast.makeText(this.activity.getApplicationContext(), activity2.getResources().getText(R.string.flam_enter_name_warning_bana), Toast.LENGTH_LONG).show();
        } else {
            ChatDatabase db = ChatDatabase.getInstance(this.activity.getApplicationContext());
            Chat chat = new Chat();
            // Reusing the current chat's id ties the update to that existing chat.
            chat.setId(AppState.currentChat.getId());
            chat.setChatType(AppState.currentChat.getChatType());
            chat.setTitle(this.activity.nameEdit.getText().toString());
            chat.setOnline(this.activity.onlineState);
            chat.setTyping(this.activity.typingState);
            chat.setStatusText(this.activity.statusEdit.getText().toString());
            // StringBuilder appends a null value as the text "null", so a missing read flag or
            // date is stored that way.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(AppState.currentChat.getRead());
            chat.setRead(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(AppState.currentChat.getChatDate());
            chat.setChatDate(sb2.toString());
            // "kayityok" marks that no picture was picked, so the current chat's photo is carried
            // over.
            if (this.activity.imagePath.toString().trim().equals("kayityok")) {
                chat.setPhoto(AppState.currentChat.getPhoto());
                db.updateChat(chat);
                // The current chat is replaced only after the database update.
                AppState.currentChat = chat;
                this.activity.statusEdit.setText("");
                this.activity.nameEdit.setText("");
                // lastScreen 1 leads back to the message screen. Any other value leads to the main
                // screen.
                if (AppState.lastScreen == 1) {
                    Flam_Edit_New_Chat_Activity_Bana editActivity = this.activity;
                    Intent intent = new Intent(editActivity, Flam_Write_Message_Activity_Bana.class);
                    editActivity.startActivity(intent);
                } else {
                    Activity activity3 = this.activity;
                    Intent intent2 = new Intent(activity3, Flam_Main_Activity_Bana.class);
                    activity3.startActivity(intent2);
                }
            } else {
                // A picked picture's file path replaces the photo.
                chat.setPhoto(this.activity.imagePath);
                db.updateChat(chat);
                AppState.currentChat = chat;
                this.activity.statusEdit.setText("");
                this.activity.nameEdit.setText("");
                if (AppState.lastScreen == 1) {
                    Flam_Edit_New_Chat_Activity_Bana editActivity2 = this.activity;
                    Intent intent3 = new Intent(editActivity2, Flam_Write_Message_Activity_Bana.class);
                    editActivity2.startActivity(intent3);
                } else {
                    Activity activity4 = this.activity;
                    Intent intent4 = new Intent(activity4, Flam_Main_Activity_Bana.class);
                    activity4.startActivity(intent4);
                }
            }
        }
    }
}
