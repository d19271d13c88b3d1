/*
 * Discard handler for the message editor: it deletes the draft being edited from the database,
 * clears the shared current message and opens the write screen.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;
import app.ads.ChatDatabase;
import app.chat.state.AppState;

class EditDiscardClickListener implements View.OnClickListener {
	final Flam_Edit_Message_Activity_Bana activity;

	EditDiscardClickListener(Flam_Edit_Message_Activity_Bana activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
    	ChatDatabase db = ChatDatabase.getInstance(activity.getApplicationContext());
    	// Cancel draft
    	db.deleteMessage(AppState.currentMessage.getId());
    	// This has to follow the delete, which reads the id from it; a second click afterwards
    	// would fail because currentMessage is then null.
    	AppState.currentMessage = null;
    	// Flow kembali ke activity Flam_Write_Message_Activity_Bana
		// Create the Intent
		Intent intent = new Intent(activity, Flam_Write_Message_Activity_Bana.class);
		// Start the new Activity
		activity.startActivity(intent);
    }
}
