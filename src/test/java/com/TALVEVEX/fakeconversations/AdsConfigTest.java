/*
 * Each test copies stubs/ads.json to a temp file, serves it on port 3001 and may edit the copy
 * before a home screen starts. It then checks AdsState.current and the cards on the pager's pages
 * 1 and 2. AppTest's @Before runs first, so the config starts as null.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import adsconfig.AdsConfigServer;
import app.ads.AdsState;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Job 4: the ads config comes from the stand-in server that ads.endpoint (pom.xml) points at.
 */
public class AdsConfigTest extends AppTest {
    /**
     * A per-test copy, so edits never touch stubs/ads.json.
     */
    private Path file;
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        file = Files.createTempFile("ads", ".json");
        // Copies the stub so each test can edit it without changing the original.
        Files.copy(Path.of("stubs/ads.json"), file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The port is fixed at 3001, the one the app is expected to fetch from.
        server = AdsConfigServer.start(3001, file);
    }

    @After
    public void stop() {
        // Frees port 3001 for the next test's server.
        server.stop(0);
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper so that posted
     * results are applied. It returns even if no config arrived, so callers assert on
     * AdsState.current themselves.
     */
    private Flam_Main_Activity_Bana homeWithConfig() throws InterruptedException {
        Flam_Main_Activity_Bana home = Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup().get();
        for (int i = 0; i < 100 && AdsState.current == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return home;
    }

    /** The CALLS card as this app's entry in stubs/ads.json fills it, and the link it opens. */
    private void assertCallsCardFilled(Flam_Main_Activity_Bana home) {
        // The views with suffix 2 belong to the CALLS card on pager page 2.
        assertEquals("Download", text(home, R.id.txtTitle2));
        assertEquals("Call Maker", text(home, R.id.txtName2));
        assertEquals("Fake incoming calls on a timer", text(home, R.id.txtDesc2));
        tap(home, R.id.rlDownload2);
        // nextStarted pops the intent that the tap started.
        assertEquals("https://example.com/call-maker", nextStarted().getDataString());
    }

    @Test
    public void keepsThisAppsEntryAndShowsItsCardsAndUpdateDialog() throws Exception {
        // Inserts an entry that has only an ads_id before the first array element, so [{...}]
        // becomes [{"ads_id": "no-bundle"},{...}]. This checks that an entry without a bundle id
        // is passed over.
        Files.writeString(file, Files.readString(file).replaceFirst("\\[", "[{\"ads_id\": \"no-bundle\"},"));
        Flam_Main_Activity_Bana home = homeWithConfig();
        assertNotNull(AdsState.current);
        assertEquals("com.example.fakeconversations", AdsState.current.getBundleId());

        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Idling lets the page's fragment be created and filled before its views are read.
        idle();
        assertEquals("Chat Stories", text(home, R.id.txtName));
        assertEquals("Write whole stories as chats", text(home, R.id.txtDesc));
        tap(home, R.id.rlDownload);
        assertEquals("https://example.com/chat-stories", nextStarted().getDataString());

        pager.setCurrentItem(2);
        idle();
        assertCallsCardFilled(home);

        // A second home screen starts with the config already loaded. The latest dialog is then
        // expected to be the update dialog.
        Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup();
        MaterialDialog update = (MaterialDialog) latestDialog();
        assertEquals("Update available", update.getTitleView().getText().toString());
        tap(update.getActionButton(DialogAction.POSITIVE));
        Intent store = nextStarted();
        assertEquals("market://details?id=com.example.fakeconversations.v2", store.getDataString());

        // Robolectric now throws ActivityNotFoundException for intents that no activity resolves,
        // so each download tap falls into the toast branch.
        shadowOf(app).checkActivities(true);
        tap(home, R.id.rlDownload);
        // The toast count covers the whole test, so it goes from 1 to 2, one per tap.
        assertEquals(1, ShadowToast.shownToastCount());
        tap(home, R.id.rlDownload2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsCardIsFilledOnEveryVisitFromChats() throws Exception {
        // The first home screen only loads the config. The one checked below is built after it is
        // already set.
        homeWithConfig();
        Flam_Main_Activity_Bana home = Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        for (int visit = 0; visit < 2; visit++) {
            // Going from chats to calls twice checks that the card is refilled on each return, not
            // just on first creation.
            tabs.getTabAt(0).select();
            idle();
            tabs.getTabAt(2).select();
            idle();
            assertCallsCardFilled(home);
        }
    }

    @Test
    public void adsAvailableFalseLeavesTheCardsAsTheyAre() throws Exception {
        // The text must match the stub's spacing exactly; otherwise the file stays unchanged and
        // the "false" assertion fails.
        Files.writeString(file, Files.readString(file).replace("\"ads_available\": \"true\"", "\"ads_available\": \"false\""));
        Flam_Main_Activity_Bana home = homeWithConfig();
        assertEquals("false", AdsState.current.getAdsAvailable());
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idle();
        // The card keeps its layout text, and its name is left empty.
        assertEquals("Fake Conversations", text(home, R.id.txtTitle));
        assertEquals("", text(home, R.id.txtName));
        tap(home, R.id.rlDownload);
        // null means the tap started no activity.
        assertNull(nextStarted());
        pager.setCurrentItem(2);
        idle();
        assertEquals("", text(home, R.id.txtTitle2));
        tap(home, R.id.rlDownload2);
        assertNull(nextStarted());
    }

    @Test
    public void noEntryForThisBundleOrNoServiceLeavesNoConfig() throws Exception {
        // The replacement includes the closing quote, so only the exact bundle id changes. The
        // update target, which continues with ".v2", is left alone.
        Files.writeString(file, Files.readString(file).replace("com.example.fakeconversations\"", "com.example.elsewhere\""));
        homeWithConfig();
        assertNull(AdsState.current);
        server.stop(0);
        // The old server is stopped first because the new one needs the same port. It serves a
        // file that does not exist.
        server = AdsConfigServer.start(3001, file.resolveSibling("missing.json"));
        homeWithConfig();
        assertNull(AdsState.current);
    }
}
