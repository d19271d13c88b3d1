/*
 * Photo button handler that opens the same options dialog with the same FLAM_PHOTO_BANA value as
 * the message photo listener.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import app.ads.MessageType;

class WritePhotoButtonClickListener implements View.OnClickListener {
	final Flam_Write_Message_Activity_Bana activity;

	WritePhotoButtonClickListener(Flam_Write_Message_Activity_Bana activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
        activity.showOptionsDialog(MessageType.FLAM_PHOTO_BANA.getValue());
    }
}
