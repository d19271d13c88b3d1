package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery to pick the new chat's photo; the result comes back under IMG_REQUEST.
 */
class PickImageClickListener implements View.OnClickListener {
    private final Flam_Add_New_Chat_Activity_Bana activity;

    PickImageClickListener(Flam_Add_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, Flam_Add_New_Chat_Activity_Bana.IMG_REQUEST);
    }
}
