/*
 * Result listener for the user-select dialog when sending media. It stores the picked contact as
 * currentUser and sets messageSide to right for id -1 and to left otherwise. It then starts the
 * image picker for the photo type or sends a voice message for the mic type, and finally dismisses
 * the dialog.
 */
package com.TALVEVEX.fakeconversations.screen;

import app.ads.Contact;
import app.ads.MessageType;

class WriteMessageMediaChoiceListener implements UserSelectDialogFragment.OnUserSelectedListener {
    private final Flam_Write_Message_Activity_Bana activity;
    private final int mediaType;
    private final UserSelectDialogFragment dialog;

    WriteMessageMediaChoiceListener(Flam_Write_Message_Activity_Bana activity, int mediaType, UserSelectDialogFragment dialog) {
        this.activity = activity;
        this.mediaType = mediaType;
        this.dialog = dialog;
    }

    @Override
    public void onUserSelected(Contact contact) {
        activity.currentUser = contact;
        // Both branches make the same media choice and differ only in the side; any mediaType
        // other than photo or mic sets the user and side but starts nothing, and the dialog is
        // still dismissed.
        if (activity.currentUser.getId() == -1) {
            activity.messageSide = "right";
            if (mediaType == MessageType.FLAM_PHOTO_BANA.getValue()) {
                activity.pickImage();
            } else if (mediaType == MessageType.FLAM_MIC_BANA.getValue()) {
                activity.sendVoiceMessage();
            }
        } else {
            activity.messageSide = "left";
            if (mediaType == MessageType.FLAM_PHOTO_BANA.getValue()) {
                activity.pickImage();
            } else if (mediaType == MessageType.FLAM_MIC_BANA.getValue()) {
                activity.sendVoiceMessage();
            }
        }
        dialog.dismiss();
    }
}
