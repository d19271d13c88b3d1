/*
 * Keyboard open and close callbacks for the emoji library's EmojIconActions; both are empty, so
 * keyboard changes trigger no action here.
 */
package com.TALVEVEX.fakeconversations.screen;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;

class WriteMessageDialogListener implements EmojIconActions.KeyboardListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageDialogListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardOpen() {
    }

    @Override
    public void onKeyboardClose() {
    }
}
