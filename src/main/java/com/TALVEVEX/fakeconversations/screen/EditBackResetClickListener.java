/*
 * Back handler for the message editor: it runs the activity's normal back behaviour, then clears
 * the profile photo preview.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class EditBackResetClickListener implements View.OnClickListener {
	final Flam_Edit_Message_Activity_Bana activity;

	EditBackResetClickListener(Flam_Edit_Message_Activity_Bana activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
    	activity.onBackPressed();
    	activity.clearProfilePhotoPreview();
    }
}
