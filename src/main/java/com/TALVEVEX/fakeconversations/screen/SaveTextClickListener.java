/*
 * Saves the app name typed into the dialog from EditChatClickListener. It reads the stored
 * AppInfo, writes the new name back through ChatDatabase and copies it into the main activity's
 * appNameText. The dialog closes whether or not anything was saved.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;
import android.widget.EditText;

import app.ads.AppInfo;
import app.ads.ChatDatabase;

class SaveTextClickListener implements View.OnClickListener {

    final EditChatClickListener parent;
    final EditText input;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    SaveTextClickListener(EditChatClickListener parent, EditText input, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.parent = parent;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The database instance is fetched again here from the activity, rather than taken from
        // parent's database field.
        ChatDatabase chatStore = ChatDatabase.getInstance(parent.activity);
        AppInfo app = chatStore.getAppName();

        // Blank input leaves both the stored name and appNameText unchanged. Non-blank input is
        // saved without trimming.
        if( !input.getText().toString().trim().equals("") ) {
            app.setName("" + input.getText());

            chatStore.updateAppName(app);

            parent.activity.appNameText.setText(""+input.getText().toString());
        }

        dialog.cancel();
    }
}
