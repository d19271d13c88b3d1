/*
 * Opens a MaterialDialog for editing the app name, with its input pre-filled from
 * database.getAppName(). The Save button gets a SaveTextClickListener, which receives this
 * listener, the input and the dialog so it can store the name and close the dialog.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import app.ads.ChatDatabase;

import com.TALVEVEX.fakeconversations.R;

class EditChatClickListener implements View.OnClickListener {

    final Flam_Main_Activity_Bana activity;
    final ChatDatabase database;

    EditChatClickListener(Flam_Main_Activity_Bana activity, ChatDatabase database) {
        this.activity = activity;
        this.database = database;
    }

    @Override
    public void onClick(View view) {
        com.afollestad.materialdialogs.MaterialDialog.Builder b = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
        b.title(""+activity.getResources().getString(R.string.flam_edit_bana));
        b.customView(R.layout.flam_custom_dialog_view_bana, true);
        b.positiveText(""+activity.getResources().getString(R.string.flam_save_big_bana));
        b.positiveColor(Color.parseColor("#FF4081"));
        b.titleColor(Color.parseColor("#3F51B5"));
        com.afollestad.materialdialogs.MaterialDialog dialog = b.show();

        // The custom view exists only once the dialog is built by show(), so the input is looked
        // up afterwards.
        final EditText input = (EditText)dialog.getCustomView().findViewById(R.id.ed_whasfake);
        input.setText(""+database.getAppName().getName());

        // SaveTextClickListener reaches the activity through this listener's activity field.
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new SaveTextClickListener(this,input, dialog));

    }
}
