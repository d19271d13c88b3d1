/*
 * Opens the chat edit screen from the long-press dialog, then closes the dialog.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

class OpenEditChatListener implements View.OnClickListener {
    /**
     * Supplies the adapter's context for starting the screen and the dialog to close.
     */
    final ChatLongClickListener owner;

    OpenEditChatListener(ChatLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Opens the chat edit screen, then closes the long-press dialog.
        this.owner.adapter.context.startActivity(new Intent(this.owner.adapter.context, Flam_Edit_New_Chat_Activity_Bana.class));
        // Runs after startActivity, so the dialog closes once the new screen has been requested.
        this.owner.dialog.cancel();
    }
}
