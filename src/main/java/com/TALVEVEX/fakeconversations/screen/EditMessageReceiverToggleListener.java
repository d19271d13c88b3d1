/*
 * Radio-button listener that acts only when its button becomes checked; unchecking changes
 * nothing. A tag id of -1 stores a new Contact with id -1 as selectedAuthor and sets the side to
 * right, and any other tag id stores a new id -2 Contact and sets the side to left.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.ads.Contact;

class EditMessageReceiverToggleListener implements RadioButton.OnCheckedChangeListener {
    private final Flam_Edit_Message_Activity_Bana activity;
    private final RadioButton button;

    EditMessageReceiverToggleListener(Flam_Edit_Message_Activity_Bana activity, RadioButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The button's tag must hold a Contact, or this cast throws.
            if (((Contact) button.getTag()).getId() == -1) {
                activity.selectedAuthor = new Contact(-1, "kayityok", "kayityok");
                activity.senderSide = "right";
            } else {
                activity.selectedAuthor = new Contact(-2, "kayityok", "kayityok");
                activity.senderSide = "left";
            }
        }
    }
}
