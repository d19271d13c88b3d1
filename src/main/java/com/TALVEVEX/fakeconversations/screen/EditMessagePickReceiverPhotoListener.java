/*
 * Launches the system ACTION_PICK chooser over external images for the receiver's photo. The
 * chosen image comes back to the activity's result handling, where the avatarMode value set just
 * before the launch decides whose photo it becomes.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class EditMessagePickReceiverPhotoListener implements View.OnClickListener {
    private final Flam_Edit_Message_Activity_Bana activity;

    EditMessagePickReceiverPhotoListener(Flam_Edit_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // avatarMode 1 marks this pick for the receiver; it shares pickImageRequestCode with the sender
        // picker.
        activity.avatarMode = 1;

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        activity.startActivityForResult(intent, activity.pickImageRequestCode);
    }
}
