package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.chat.state.FirstLaunchPrefs;

import com.TALVEVEX.fakeconversations.R;

/**
 * The launcher. A first launch shows the welcome pages; skip or start opens the home screen and
 * stores that the first launch is over, so later launches open the home screen at once.
 */
public class Flam_Welcome_Activity_bana extends AppCompatActivity {
    /**
     * The text of each welcome page, in order.
     */
    final int[] pages = {R.string.flam_welcome_chats_bana, R.string.flam_welcome_messages_bana,
            R.string.flam_welcome_groups_bana};
    ViewPager pager;
    Button nextButton;
    Button skipButton;
    private TextView dotsText;
    private FirstLaunchPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new FirstLaunchPrefs(this);
        if (!prefs.isFirstTimeLaunch()) {
            openHome();
            return;
        }
        setContentView(R.layout.flam_welcome_bana);
        pager = findViewById(R.id.flam_welcome_pager_bana);
        nextButton = findViewById(R.id.flam_welcome_next_bana);
        skipButton = findViewById(R.id.flam_welcome_skip_bana);
        dotsText = findViewById(R.id.flam_welcome_dots_bana);

        pager.setAdapter(new WelcomePagerAdapter());
        pager.addOnPageChangeListener(new WelcomePageChangeListener(this));
        nextButton.setOnClickListener(new WelcomeNextClickListener(this));
        skipButton.setOnClickListener(new WelcomeButtonListener(this));
        onPageShown(0);
    }

    /**
     * The page index this many pages after the one shown.
     */
    int nextIndex(int step) {
        return pager.getCurrentItem() + step;
    }

    /**
     * Marks the shown page in the row of dots.
     */
    void onPageShown(int position) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < pages.length; i++) {
            dots.append(i == position ? "●" : "○");
        }
        dotsText.setText(dots);
    }

    void onWelcomeButtonClick() {
        finishWelcome();
    }

    void finishWelcome() {
        prefs.setFirstTimeLaunch(false);
        openHome();
    }

    private void openHome() {
        startActivity(new Intent(this, Flam_Main_Activity_Bana.class));
        finish();
    }

    /**
     * One text page per entry of pages.
     */
    private class WelcomePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = (TextView) getLayoutInflater().inflate(R.layout.flam_welcome_page_bana, container, false);
            page.setText(pages[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
