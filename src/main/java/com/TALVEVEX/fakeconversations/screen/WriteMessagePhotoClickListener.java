/*
 * Click handler that opens the write screen's options dialog for MessageType.FLAM_PHOTO_BANA,
 * passing the result of that type's getValue().
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import app.ads.MessageType;

class WriteMessagePhotoClickListener implements View.OnClickListener {
	final Flam_Write_Message_Activity_Bana activity;

	WriteMessagePhotoClickListener(Flam_Write_Message_Activity_Bana activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
        activity.showOptionsDialog(MessageType.FLAM_PHOTO_BANA.getValue());
    }
}
