/*
 * Click handler that starts the wallpaper activity with an extra-free intent, the same navigation
 * the other wallpaper listener in this package performs.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.view.View;

class WriteMessageWallpaperOpenListener implements View.OnClickListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageWallpaperOpenListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(
                activity, Flam_Wall_Paper_Activity_Bana.class));
    }
}
