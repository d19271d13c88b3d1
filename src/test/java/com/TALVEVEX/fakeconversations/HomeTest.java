/*
 * Tests the home screen's tabs, its editable app name and the rate prompt. The prompt follows a
 * launch count kept in the apprater shared preferences. Each built home activity counts one
 * launch, the dialog appears from the fifteenth, and any of its three buttons stops it on later
 * launches. The positive button opens the store app's page, or the web store page when no store
 * app can handle the request.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {
    /**
     * Web store page that the fallback test registers a resolving activity for; it is the only
     * such URI.
     */
    private static final String WEB_PAGE =
            "https://play.google.com/store/apps/details?id=com.example.fakeconversations";

    private Flam_Main_Activity_Bana home() {
        return Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup().get();
    }

    @Test
    public void showsThreeTabsAndTheStoredNameWhichTheDialogEdits() {
        Flam_Main_Activity_Bana home = home();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("CHATS", tabs.getTabAt(0).getText().toString());
        assertEquals("STATUS", tabs.getTabAt(1).getText().toString());
        assertEquals("CALLS", tabs.getTabAt(2).getText().toString());
        assertEquals("Fake Conversations", text(home, R.id.txtPrankChat));

        tap(home, R.id.txtPrankChat);
        assertEquals("Fake Conversations", dialogInput().getText().toString());
        // A name of only spaces is ignored and the old name stays.
        answerDialog("  ");
        assertEquals("Fake Conversations", text(home, R.id.txtPrankChat));

        tap(home, R.id.txtPrankChat);
        answerDialog("Prank Chat");
        assertEquals("Prank Chat", text(home, R.id.txtPrankChat));
        assertEquals("Prank Chat", db.getAppName().getName());
        // A newly built home activity reads the saved name back from the database.
        assertEquals("Prank Chat", text(home(), R.id.txtPrankChat));
    }

    @Test
    public void rateDialogShowsFromTheFifteenthLaunchUntilAButtonIsPressed() {
        // Thirteen stored launches make this the fourteenth, which shows no dialog; the next
        // launch is the fifteenth and shows it.
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 13).commit();
        home();
        assertNull(latestDialog());

        home();
        MaterialDialog rate = (MaterialDialog) latestDialog();
        assertEquals("Rate this app", rate.getTitleView().getText().toString());
        tap(rate.getActionButton(DialogAction.POSITIVE));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.fakeconversations", store.getDataString());
        // Pressing rate also dismisses the prompt.
        assertTrue(!rate.isShowing());

        // Resetting Robolectric's dialog record makes latestDialog return null unless a new dialog
        // is shown.
        org.robolectric.shadows.ShadowDialog.reset();
        home();
        assertNull(latestDialog());
    }

    @Test
    public void rateFallsBackToTheWebStorePageWithoutAStoreApp() {
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 14).commit();
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse(WEB_PAGE)), browser);
        // With activity checking on, an intent that nothing resolves cannot start, so the market
        // intent fails and the web page opens instead. Fourteen stored launches make this launch
        // the fifteenth.
        org.robolectric.Shadows.shadowOf(app).checkActivities(true);
        home();
        MaterialDialog rate = (MaterialDialog) latestDialog();
        rate.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(WEB_PAGE, nextStarted().getDataString());
    }

    @Test
    public void laterAndNoThanksAlsoStopThePrompt() {
        for (DialogAction button : new DialogAction[]{DialogAction.NEUTRAL, DialogAction.NEGATIVE}) {
            // Clearing the preferences drops whatever the previous button stored; a count of 20 is
            // already past the threshold.
            app.getSharedPreferences("apprater", 0).edit().clear().putLong("launch_count", 20).commit();
            home();
            tap(((MaterialDialog) latestDialog()).getActionButton(button));
            org.robolectric.shadows.ShadowDialog.reset();
            home();
            assertNull(latestDialog());
        }
    }
}
