/*
 * Next button on the welcome pager: it moves to the page nextIndex(1) returns while that index
 * lies inside pages, and once the index reaches pages.length it finishes the welcome flow instead.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class WelcomeNextClickListener implements View.OnClickListener {
    private final Flam_Welcome_Activity_bana activity;

    WelcomeNextClickListener(Flam_Welcome_Activity_bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int next = activity.nextIndex(1);
        if (next < activity.pages.length) {
            activity.pager.setCurrentItem(next);
            return;
        }
        activity.finishWelcome();
    }
}
