/*
 * Opens the wallpaper screen from the chat with a bare intent; the wallpaper activity receives no
 * extras from this tap.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

class WriteMessageWallpaperClickListener implements View.OnClickListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageWallpaperClickListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(
                activity, Flam_Wall_Paper_Activity_Bana.class));
    }
}
