package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class EditMessagePickSenderPhotoListener implements View.OnClickListener {
    private final Flam_Edit_Message_Activity_Bana activity;

    EditMessagePickSenderPhotoListener(Flam_Edit_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // avatarMode 0 marks this pick for the sender; both pick listeners share pickImageRequestCode,
        // so avatarMode alone tells them apart.
        activity.avatarMode = 0;

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        activity.startActivityForResult(intent, activity.pickImageRequestCode);
    }
}
