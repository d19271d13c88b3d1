/*
 * Handles the confirm button of the name dialog in Flam_Edit_New_Chat_Activity_Bana. A non-blank
 * entry renames the Contact, saves it through the activity's chatStore, opens the colour picker
 * with the stored colour and then closes the dialog. A blank entry only shows a warning toast and
 * leaves the dialog open.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import android.widget.Toast;

import app.ads.Contact;

import com.TALVEVEX.fakeconversations.R;

class ConfirmNameClickListener implements View.OnClickListener {

    final Flam_Edit_New_Chat_Activity_Bana activity;
    final String color;
    final com.afollestad.materialdialogs.MaterialDialog dialog;
    final Contact contact;

    ConfirmNameClickListener(Flam_Edit_New_Chat_Activity_Bana activity, Contact contact, String color, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.activity = activity;
        this.contact = contact;
        this.color = color;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if( !activity.dialogNameEdit.getText().toString().trim().equals("") ) {
            // Only the blank test uses trim(), so the name is saved with any surrounding spaces.
            contact.setName(activity.dialogNameEdit.getText().toString());
            activity.chatStore.updateContact(contact);
            activity.showColorPicker(color, contact);
            dialog.cancel();
        } else {
            Toast.makeText(activity.getApplicationContext(), ""+activity.getResources().getString(R.string.flam_enter_name_warning_bana), Toast.LENGTH_SHORT).show();
        }
    }
}
