/*
 * Switches the compose bar between its empty and typing states on every text change, reading the
 * text from the activity's edit text rather than from the s argument.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class WriteMessageTextWatcher implements TextWatcher {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageTextWatcher(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty. With text, the camera, file and mic buttons are
        // hidden and both sendButton and sendLayout end up visible; with no text, those three
        // buttons show again, sendButton becomes invisible and sendLayout is gone.
        if (!activity.messageEditText.getText().toString().trim().equals("")) {
            // The slide animation plays only while the camera button is still visible, so it runs
            // once per switch to typing rather than on every keystroke.
            if (activity.cameraButton.getVisibility() == View.VISIBLE) {
                activity.flam_slideToRight(activity.cameraButton);
                activity.flam_slideToRight(activity.fileButton);
            }
            if (activity.messageSide.toString().trim().equals("right")) {
                activity.sendButton.setVisibility(View.VISIBLE);
            } else {
                activity.sendLayout.setVisibility(View.GONE);
            }
            activity.cameraButton.setVisibility(View.INVISIBLE);
            activity.fileButton.setVisibility(View.INVISIBLE);
            activity.micButton.setVisibility(View.INVISIBLE);
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.sendLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.cameraButton.setVisibility(View.VISIBLE);
        activity.fileButton.setVisibility(View.VISIBLE);
        activity.micButton.setVisibility(View.VISIBLE);
        activity.sendButton.setVisibility(View.INVISIBLE);
        activity.sendLayout.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
