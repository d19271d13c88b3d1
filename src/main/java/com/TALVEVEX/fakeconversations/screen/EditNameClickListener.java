/*
 * Builds the MaterialDialog on a Flam_Write_Message_Activity_Bana and passes its text field, the
 * dialog and this listener to DateSaveListener, which reaches the activity through the field
 * below.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.TALVEVEX.fakeconversations.R;

import app.chat.state.AppState;

/**
 * Opens a dialog prefilled with the current chat's date. The typed value is saved through
 * DateSaveListener.
 */
class EditNameClickListener implements View.OnClickListener {
    /**
     * DateSaveListener reads this for its database context and to update todayText.
     */
    final Flam_Write_Message_Activity_Bana activity;

    EditNameClickListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this.activity);
        dialogBuilder.title(this.activity.getResources().getString(R.string.flam_edit_bana));
        // true wraps the custom view in a scroll view, unlike the dialogs in
        // Flam_Add_New_Chat_Activity_Bana, which pass false.
        dialogBuilder.customView(R.layout.flam_custom_dialog_view_bana, true);
        dialogBuilder.positiveText(this.activity.getResources().getString(R.string.flam_save_big_bana));
        dialogBuilder.positiveColor(Color.parseColor("#FF4081"));
        dialogBuilder.titleColor(Color.parseColor("#3F51B5"));
        // show() builds and displays the dialog in one step, so the custom view exists and can be
        // searched right after.
        com.afollestad.materialdialogs.MaterialDialog dialog = dialogBuilder.show();
        EditText dateInput = (EditText) dialog.getCustomView().findViewById(R.id.ed_whasfake);
        // Prefixing "" turns a null date into the text "null"; AppState.currentChat must be set or
        // this line throws.
        dateInput.setText("" + AppState.currentChat.getChatDate());
        // DateSaveListener does the saving and also closes the dialog.
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new DateSaveListener(this, dateInput, dialog));
    }
}
