/*
 * Back button handler for the write screen that simply delegates to the activity's own back
 * behaviour.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class WriteBackClickListener implements View.OnClickListener {
	final Flam_Write_Message_Activity_Bana activity;

	WriteBackClickListener(Flam_Write_Message_Activity_Bana activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
    	activity.onBackPressed();
    }
}
