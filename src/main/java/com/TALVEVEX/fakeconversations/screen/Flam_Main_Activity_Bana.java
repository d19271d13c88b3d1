/*
 * Main screen of the app. It shows a three-tab pager of chat list, status and calls fragments, and
 * a header whose app name comes from ChatDatabase, with a default name stored when none exists. An
 * update dialog, driven by AdsState.current, can block the screen. onCreate also checks for the
 * rate dialog, and each onResume loads ads. Back leaves the app rather than returning to an
 * earlier screen.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdsLoader;
import app.ads.AdsState;
import app.ads.AppInfo;
import app.ads.ChatDatabase;
import app.ads.NetworkChecker;
import app.chat.state.AppState;
import app.chat.state.RateHelper;
import fake.chat.core.util.ThemeHelper;

import com.TALVEVEX.fakeconversations.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Flam_Main_Activity_Bana extends AppCompatActivity {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabs;
    private TextView nameText;
    TextView appNameText;

    public void setupViewPager(ViewPager viewPager) {
        // Pages and tab titles appear in the order they are added: chats at 0, status at 1 and
        // calls at 2.
        SectionsPagerAdapter fragmentPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        fragmentPagerAdapter.addFragment(new ChatListFragment(), getResources().getString(R.string.flam_chats_bana));
        fragmentPagerAdapter.addFragment(new AboutFragment(), getResources().getString(R.string.flam_status_bana));
        fragmentPagerAdapter.addFragment(new CallsFragment(), getResources().getString(R.string.flam_calls_bana));
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // Moves the task to the background, then finishes this activity and those below it in the
        // task that share its affinity.
        moveTaskToBack(true);
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flam_activity_main_bana);

        ThemeHelper.applyMainTheme(getWindow(), getResources());

        RateHelper.checkAndShowRateDialog(Flam_Main_Activity_Bana.this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabs = findViewById(R.id.tabs);
        // The adapter is set before the tabs are linked, so the tabs take their titles from
        // getPageTitle, and tab 0 exists because three pages were added.
        tabs.setupWithViewPager(viewPager);
        tabs.getTabAt(0).select();

        loadAppName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at start.
        AdsLoader.load(getApplicationContext());
    }


    public void loadAppName() {
        // The update dialog check runs first, each time the header is built.
        showUpdateDialog();

        // Marks home as the last screen each time the home screen builds its header.
        AppState.lastScreen = 0;

        appNameText = findViewById(R.id.txtPrankChat);

        ChatDatabase store = ChatDatabase.getInstance(Flam_Main_Activity_Bana.this);
        NetworkChecker networkHelper = new NetworkChecker();

        // When getAppName returns null, the application_name table is cleared and the default name
        // is inserted, then read back for display.
        if (store.getAppName() != null) {
            appNameText.setText("" + store.getAppName().getName());
        } else {
            // no name stored yet: reset the table and store the default name
            store.deleteRows("application_name");
            store.insertAppName(new AppInfo("Fake Conversations"));
            appNameText.setText("" + store.getAppName().getName());
        }

        // Tapping the app name hands the same store to EditChatClickListener.
        appNameText.setOnClickListener(new EditChatClickListener(Flam_Main_Activity_Bana.this, store));

        if (!networkHelper.isConnected(getApplicationContext())) {
            nameText.setText("kayityok");
        }
    }


    public void showUpdateDialog() {
        if (AdsState.current != null) {
            // The dialog shows only when a current ads state exists, its force-update flag is
            // anything but "false" after trimming (for example "true" or ""), and an update bundle
            // id is set.
            if (!AdsState.current.getForceUpdate().trim().equals("false")) {
                if (AdsState.current.getUpdateBundleId() == null) {
                    return;
                }

                com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
                dialogBuilder.title("" + getResources().getString(R.string.flam_update_title_bana));
                dialogBuilder.customView(R.layout.flam_custom_update_dialog_view_bana, true);
                dialogBuilder.positiveText("" + getResources().getString(R.string.flam_update_button_bana));

                dialogBuilder.positiveColor(Color.parseColor("#005048"));
                dialogBuilder.titleColor(Color.parseColor("#000000"));
                // The dialog is not cancelable, so back presses and outside taps don't close it,
                // and the positive button's listener receives the dialog.
                dialogBuilder.cancelable(false);

                com.afollestad.materialdialogs.MaterialDialog mdDialog = dialogBuilder.show();
                mdDialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new StoreLinkClickListener(Flam_Main_Activity_Bana.this, mdDialog));
            }
        }
    }

    /**
     * Keeps fragments and titles in two lists aligned by index. addFragment is the only writer, so
     * position i selects the same page in getItem and getPageTitle.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> fragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }
    }
}
