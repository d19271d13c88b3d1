/*
 * Passes a click on the welcome button to the activity's onWelcomeButtonClick, holding only a
 * reference to that activity.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class WelcomeButtonListener implements View.OnClickListener {
    final Flam_Welcome_Activity_bana activity;

    WelcomeButtonListener(Flam_Welcome_Activity_bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onWelcomeButtonClick();
    }
}
