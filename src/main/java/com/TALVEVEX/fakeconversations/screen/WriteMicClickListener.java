/*
 * Click handler that opens the write screen's options dialog for MessageType.FLAM_MIC_BANA,
 * passing the result of that type's getValue().
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import app.ads.MessageType;

class WriteMicClickListener implements View.OnClickListener {
	final Flam_Write_Message_Activity_Bana activity;

	WriteMicClickListener(Flam_Write_Message_Activity_Bana activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
        activity.showOptionsDialog(MessageType.FLAM_MIC_BANA.getValue());
    }
}
