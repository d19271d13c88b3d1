/*
 * Handles the button that sends the typed text from the left side, setting messageSide to left
 * first. In a group chat with no stored members it asks the user to add members. In a group chat
 * with members it shows a user-select dialog, and the dialog's result listener sets currentUser
 * and sends. Outside group chats it sends at once as a new Contact with id -2.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.TALVEVEX.fakeconversations.R;

import app.ads.ChatDatabase;
import app.ads.ChatType;
import app.ads.Contact;
import app.chat.state.AppState;

class WriteMessageChatPickClickListener implements View.OnClickListener {
    /**
     * Package-visible so WriteMessageSelectResultListener can reach the activity through this
     * listener.
     */
    final Flam_Write_Message_Activity_Bana activity;

    WriteMessageChatPickClickListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageSide = "left";
        // In a group chat the sender is picked from the chat's members
        if (AppState.currentChat.getChatType().equals(String.valueOf(ChatType.FLAM_GROUP_BANA.getValue()))) {

            // Members are counted on every click by querying the database with the current chat's
            // id.
            if (ChatDatabase.getInstance(activity.getApplicationContext())
                    .getContactsOfChat(AppState.currentChat.getId()).size() <= 0) {
                activity.showAddMembersDialog();
            } else {
                FragmentManager fm = activity.getFragmentManager();
                UserSelectDialogFragment fragment = new UserSelectDialogFragment();
                fragment.setStyle(UserSelectDialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMe", false);
                fragment.setArguments(bundle);
                fragment.setListener(new WriteMessageSelectResultListener(this, fragment));

                fragment.show(fm, "Sample Fragment");
            }

        } else {
            activity.currentUser = new Contact(-2, "kayityok", "kayityok");
            activity.sendTextMessage();
        }
    }
}
