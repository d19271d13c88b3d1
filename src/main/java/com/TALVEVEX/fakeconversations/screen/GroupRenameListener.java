/*
 * Confirms the rename dialog for one contact. A non-blank name is saved to the contact and stored
 * through activity.repo, then the color picker opens and the dialog closes.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import android.widget.Toast;

import com.TALVEVEX.fakeconversations.R;

import app.ads.Contact;

class GroupRenameListener implements View.OnClickListener {
    final Flam_Add_New_Chat_Activity_Bana activity;
    final Contact contact;
    final String color;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    GroupRenameListener(Flam_Add_New_Chat_Activity_Bana activity, Contact contact, String color, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.activity = activity;
        this.contact = contact;
        this.color = color;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as empty; the warning toast shows and the dialog stays open
        // for another try.
        if (!activity.nameEditDialogInput.getText().toString().trim().equals("")) {
            // Trimming is only for the check; the name is stored as typed.
            contact.setName(activity.nameEditDialogInput.getText().toString());
            activity.repo.updateContact(contact);
            // The picker receives the color captured at construction, not the edited one.
            activity.showColorPicker(color, contact);
            dialog.cancel();
        } else {
            Toast.makeText(activity.getApplicationContext(), "" + activity.getResources().getString(R.string.flam_enter_name_warning_bana), Toast.LENGTH_SHORT).show();
        }
    }
}
