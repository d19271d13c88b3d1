/*
 * Works like the receiver toggle, except that for any tag id other than -1 the tagged Contact
 * object itself becomes selectedAuthor on the left, rather than a new id -2 Contact.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.ads.Contact;

class EditMessageSenderToggleListener implements RadioButton.OnCheckedChangeListener {
    private final Flam_Edit_Message_Activity_Bana activity;
    private final RadioButton button;

    EditMessageSenderToggleListener(Flam_Edit_Message_Activity_Bana activity, RadioButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Id -1 still yields a freshly built Contact with id -1 on the right, not the tag
            // object, and the tag must hold a Contact for the cast to succeed.
            if (((Contact) button.getTag()).getId() == -1) {
                activity.selectedAuthor = new Contact(-1, "kayityok", "kayityok");
                activity.senderSide = "right";
            } else {
                activity.selectedAuthor = (Contact) button.getTag();
                activity.senderSide = "left";
            }
        }
    }
}
