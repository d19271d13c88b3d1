/*
 * Ignores scroll events and reacts only to page selection. It reports the selected page to the
 * activity, then on the last page labels the next button with the start text and hides skip; any
 * earlier page restores the next text and shows skip.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.TALVEVEX.fakeconversations.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    private final Flam_Welcome_Activity_bana activity;

    WelcomePageChangeListener(Flam_Welcome_Activity_bana activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.onPageShown(position);
        // With 3 pages, position 2 is the last page; swiping back to position 1 switches the
        // button back to the next text.
        if (position == activity.pages.length - 1) {
            activity.nextButton.setText(activity.getString(R.string.flam_start_bana));
            activity.skipButton.setVisibility(View.GONE);
        } else {
            activity.nextButton.setText(activity.getString(R.string.flam_next_bana));
            activity.skipButton.setVisibility(View.VISIBLE);
        }
    }
}
