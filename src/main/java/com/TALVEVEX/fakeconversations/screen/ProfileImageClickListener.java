package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery to pick the edited chat's photo; the result comes back under imageRequestCode.
 */
class ProfileImageClickListener implements View.OnClickListener {
    private final Flam_Edit_New_Chat_Activity_Bana activity;

    ProfileImageClickListener(Flam_Edit_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, Flam_Edit_New_Chat_Activity_Bana.imageRequestCode);
    }
}
