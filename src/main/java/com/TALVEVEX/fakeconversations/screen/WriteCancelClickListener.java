/*
 * Cancel handler for the write screen; cancelling behaves exactly like pressing back on the
 * activity.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class WriteCancelClickListener implements View.OnClickListener {
	final Flam_Write_Message_Activity_Bana activity;

	WriteCancelClickListener(Flam_Write_Message_Activity_Bana activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
    	activity.onBackPressed();
    }
}
