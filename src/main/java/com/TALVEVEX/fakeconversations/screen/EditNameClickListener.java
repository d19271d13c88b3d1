package com.TALVEVEX.fakeconversations.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.TALVEVEX.fakeconversations.R;

import app.chat.state.AppState;

/**
 * Opens a dialog prefilled with the current chat's date. The typed value is saved through
 * NameSaveListener.
 */
class EditNameClickListener implements View.OnClickListener {
    final Flam_Write_Message_Activity_Bana activity;

    EditNameClickListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        c.b.a.l.a_2 dialogBuilder = new c.b.a.l.a_2(this.activity);
        dialogBuilder.e(this.activity.getResources().getString(R.string.flam_edit_bana));
        dialogBuilder.a(R.layout.flam_custom_dialog_view_bana, true);
        dialogBuilder.d(this.activity.getResources().getString(R.string.flam_save_big_bana));
        dialogBuilder.f(Color.parseColor("#FF4081"));
        dialogBuilder.i(Color.parseColor("#3F51B5"));
        c.b.a.l dialog = dialogBuilder.c();
        EditText nameInput = (EditText) dialog.l().findViewById(R.id.ed_whasfake);
        // String concatenation turns a null date into the text "null".
        nameInput.setText("" + AppState.adManager.getChatDate());
        // NameSaveListener does the saving and also closes the dialog.
        dialog.a(c.b.a.c_2.POSITIVE).setOnClickListener(new NameSaveListener(this, nameInput, dialog));
    }
}
