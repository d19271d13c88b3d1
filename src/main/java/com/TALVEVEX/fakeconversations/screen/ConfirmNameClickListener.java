package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import android.widget.Toast;

import app.ads.Contact;

import com.TALVEVEX.fakeconversations.R;

class ConfirmNameClickListener implements View.OnClickListener {

    final com.TALVEVEX.fakeconversations.screen.Flam_Edit_New_Chat_Activity_Bana activity;
    final String name;
    final com.afollestad.materialdialogs.MaterialDialog dialog;
    final Contact chat;

    ConfirmNameClickListener(Flam_Edit_New_Chat_Activity_Bana activity, Contact chat, String name, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.activity = activity;
        this.chat = chat;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A name that is blank after trimming is refused with a toast and the dialog stays open.
        // Otherwise the untrimmed text is saved, and the colour picker opens before this dialog is
        // cancelled.
        if( !activity.dialogNameEdit.getText().toString().trim().equals("") ) {
            chat.setName(activity.dialogNameEdit.getText().toString());
            activity.chatStore.updateContact(chat);
            activity.showColorPicker(name, chat);
            dialog.cancel();
        } else {
            Toast.makeText(activity.getApplicationContext(), ""+activity.getResources().getString(R.string.flam_enter_name_warning_bana), Toast.LENGTH_SHORT).show();
        }
    }
}
