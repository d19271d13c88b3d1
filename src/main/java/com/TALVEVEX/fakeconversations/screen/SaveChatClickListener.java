/*
 * Save handler for Flam_Edit_New_Chat_Activity_Bana. With a non-blank name it builds a new Chat
 * that keeps the current chat's id, type, read flag and date and takes the name, online and typing
 * state and status from the activity. It stores that chat, makes it AppState.currentChat, clears
 * the two text fields and opens the next screen. A blank name only shows a toast.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.TALVEVEX.fakeconversations.R;

import app.ads.Chat;
import app.ads.ChatDatabase;
import app.chat.state.AppState;

class SaveChatClickListener implements View.OnClickListener {
    final Flam_Edit_New_Chat_Activity_Bana activity;

    SaveChatClickListener(Flam_Edit_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // matches("") on the trimmed text is true only for an empty string, so a name made only of
        // spaces counts as empty.
        boolean empty = this.activity.nameEdit.getText().toString().trim().matches("");
        if (empty) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getText(R.string.flam_enter_name_warning_bana), Toast.LENGTH_LONG).show();
        } else {
            ChatDatabase db = ChatDatabase.getInstance(this.activity.getApplicationContext());
            Chat chat = new Chat();
            // Copying the current id and type keeps the update on the chat being edited; the chat
            // type can't be changed from this screen.
            chat.setId(AppState.currentChat.getId());
            chat.setChatType(AppState.currentChat.getChatType());
            chat.setTitle(this.activity.nameEdit.getText().toString());
            chat.setOnline(this.activity.onlineState);
            chat.setTyping(this.activity.typingState);
            // Unlike the name check, the status text is stored untrimmed.
            chat.setStatusText(this.activity.statusEdit.getText().toString());
            // Concatenation turns a null value into the text "null", so a missing read flag or date
            // is stored that way.
            chat.setRead("" + AppState.currentChat.getRead());
            chat.setChatDate("" + AppState.currentChat.getChatDate());
            // When imagePath equals "kayityok" after trimming, the current chat's stored photo is
            // carried over; any other value is saved as the new photo.
            if (this.activity.imagePath.toString().trim().equals("kayityok")) {
                chat.setPhoto(AppState.currentChat.getPhoto());
                db.updateChat(chat);
                // currentChat is replaced by the new object before the next screen starts.
                AppState.currentChat = chat;
                this.activity.statusEdit.setText("");
                this.activity.nameEdit.setText("");
                // lastScreen 1 leads back to the message screen. Any other value leads to the main
                // screen.
                if (AppState.lastScreen == 1) {
                    Intent intent = new Intent(this.activity, Flam_Write_Message_Activity_Bana.class);
                    this.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(this.activity, Flam_Main_Activity_Bana.class);
                    this.activity.startActivity(intent);
                }
            } else {
                // This branch differs from the one above only in where the photo comes from; the
                // remaining steps are the same.
                chat.setPhoto(this.activity.imagePath);
                db.updateChat(chat);
                AppState.currentChat = chat;
                this.activity.statusEdit.setText("");
                this.activity.nameEdit.setText("");
                if (AppState.lastScreen == 1) {
                    Intent intent = new Intent(this.activity, Flam_Write_Message_Activity_Bana.class);
                    this.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(this.activity, Flam_Main_Activity_Bana.class);
                    this.activity.startActivity(intent);
                }
            }
        }
    }
}
