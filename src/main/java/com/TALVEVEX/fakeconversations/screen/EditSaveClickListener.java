/*
 * Save handler for the message editor: it rebuilds the message held in AppState from the editor's
 * fields, writes it to the database under the same id, and then opens the write screen. The kind
 * of message is read from the stored copy, where the marker string "kayityok" marks an empty
 * field. Marker text means media: a non-marker record duration then means voice, and anything else
 * means photo. Fields that don't belong to the chosen kind are set to the marker.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;
import app.ads.ChatDatabase;
import app.ads.Message;
import app.chat.state.AppState;
import java.util.List;

class EditSaveClickListener implements View.OnClickListener {
	final Flam_Edit_Message_Activity_Bana activity;

	EditSaveClickListener(Flam_Edit_Message_Activity_Bana activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
    	ChatDatabase db = ChatDatabase.getInstance(activity.getApplicationContext());
    	// Update draft
    	Message message = new Message();
    	// Reusing the stored id makes the final updateMessage target the draft being edited.
    	// AppState.currentMessage must not be null here.
    	message.setId(AppState.currentMessage.getId());
    	message.setSender(activity.senderSide);
    	message.setSentTime(activity.sendTimeView.getText().toString());
    	message.setDeliveryStatus(activity.deliveryStatus);
    	// With no selected author, the user id, colour and name are never set on this new object,
    	// so they keep whatever a fresh Message holds.
    	if (activity.selectedAuthor != null) {
    		message.setUserId(String.valueOf(activity.selectedAuthor.getId()));
    		message.setUserColor(activity.selectedAuthor.getColor());
    		message.setUserName(activity.selectedAuthor.getName());
    	}
    	if (AppState.currentMessage.getMessage().toString().trim().equals("kayityok")) {
    		// Pesan record suara dari activity tersebut
    		if (!AppState.currentMessage.getRecordDuration().toString().trim().equals("kayityok")) {
    			message.setMessage("kayityok");
    			message.setPhoto("kayityok");
    			message.setRecordDuration(activity.recordDurationView.getText().toString());
    			// A new voice avatar is applied only when avatarMode is 1 and photoPath isn't the
    			// marker. For example, the path "/a.jpg" sets voiceProfile "/a.jpg" on every
    			// message returned for the current chat, and the edited message is then written by
    			// the update below.
    			if (!activity.photoPath.toString().trim().equals("kayityok") && Flam_Edit_Message_Activity_Bana.avatarMode == 1) {
    				// Apply new avatar to other messages in chat
    				message.setVoiceProfile(activity.photoPath);
    				List<Message> otherMessages = db.getMessagesOfChat(AppState.currentChat.getId());
    				for (Message otherMessage : otherMessages) {
    					otherMessage.setVoiceProfile(activity.photoPath);
    					db.updateMessage(otherMessage);
    				}
    			} else {
    				message.setVoiceProfile(AppState.currentMessage.getVoiceProfile());
    			}
    		} else {
    			// Pesan photo dari activity tersebut
    			String photoPath;
    			// The photo choice counts only in avatarMode 0; in any other mode, or when
    			// photoPath is the marker, the stored photo is kept.
    			if (!activity.photoPath.toString().trim().equals("kayityok") && Flam_Edit_Message_Activity_Bana.avatarMode == 0) {
    				// New choice
    				photoPath = activity.photoPath;
    			} else {
    				// Previous choice
    				photoPath = AppState.currentMessage.getPhoto();
    			}
    			message.setPhoto(photoPath);
    			message.setMessage("kayityok");
    			message.setRecordDuration("kayityok");
    			message.setVoiceProfile("kayityok");
    		}
    	} else {
    		// Pesan teks dari activity tersebut
    		message.setMessage("" + activity.messageInput.getText());
    		message.setPhoto("kayityok");
    		message.setRecordDuration("kayityok");
    		message.setVoiceProfile("kayityok");
    	}
    	db.updateMessage(message);
    	// Flow kembali ke activity Flam_Write_Message_Activity_Bana
    	Intent intent;
    	intent = new Intent(activity, Flam_Write_Message_Activity_Bana.class);
    	activity.startActivity(intent);
    }
}
