/*
 * Covers three screens reached from the app. The wallpaper screen is opened from the write
 * screen's options icon; it saves a gallery path or resets to "defaultImage", then returns to
 * writing. The call screen is opened from the phone icon; it shows the chat's name and a running
 * time that is driven by advancing the main looper, and its close button ends it. The notification
 * screen shows a fallback text until a "pushNotification" broadcast arrives. After that it shows
 * that message, keeps it in AppState.pushMessage for screens opened later, and stops reacting once
 * paused.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.Chat;
import app.chat.state.AppState;

import com.TALVEVEX.fakeconversations.screen.Flam_Call_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Notification_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Wall_Paper_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Write_Message_Activity_Bana;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Jobs 11 to 13: the wallpaper screen, the call screen and the notification screen.
 */
public class WallpaperCallNotificationTest extends AppTest {

    /**
     * Builds home first, then sets the chat in AppState, because the write screen is built without
     * an intent.
     */
    private Flam_Write_Message_Activity_Bana write(Chat chat) {
        Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup();
        AppState.currentChat = chat;
        return Robolectric.buildActivity(Flam_Write_Message_Activity_Bana.class).setup().get();
    }

    @Test
    public void wallpaperIsPickedSavedAndResetFromTheWriteScreen() {
        Flam_Write_Message_Activity_Bana write = write(storeChat("Alice", 1));
        // A "defaultImage" wallpaper row is already stored by the time the write screen is up.
        assertEquals("defaultImage", db.getWallPaper().getLink());
        tap(write, R.id.flam_icon_options_menu_bana);
        Flam_Wall_Paper_Activity_Bana wallpaper = follow(nextStarted(), Flam_Wall_Paper_Activity_Bana.class);
        // Picks with a path and then without one. The saved link stays the first path, so a
        // pathless result keeps the earlier choice.
        tap(wallpaper, R.id.img_duvar_kagidi);
        pickFromGallery(wallpaper, "sunset");
        tap(wallpaper, R.id.img_duvar_kagidi);
        pickWithoutPath(wallpaper);
        tap(wallpaper, R.id.flam_btn_Kaydet_bana);
        assertEquals("/sdcard/DCIM/sunset.jpg", db.getWallPaper().getLink());
        // Saving starts the write screen again.
        follow(nextStarted(), Flam_Write_Message_Activity_Bana.class);

        // A fresh wallpaper screen is built directly. Its default button sets the link back to
        // "defaultImage" and starts the write screen.
        wallpaper = Robolectric.buildActivity(Flam_Wall_Paper_Activity_Bana.class).setup().get();
        tap(wallpaper, R.id.btnDefault);
        assertEquals("defaultImage", db.getWallPaper().getLink());
        assertEquals(Flam_Write_Message_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void callScreenShowsAppNameChatNameAndCountsUpUntilClosed() {
        Flam_Write_Message_Activity_Bana write = write(storeChat("Alice", 1));
        tap(write, R.id.flam_icon_telefon_bana);
        Flam_Call_Activity_Bana call = follow(nextStarted(), Flam_Call_Activity_Bana.class);
        assertEquals("FAKE CONVERSATIONS VOICE CALL", text(call, R.id.flam_call_page_title_bana));
        assertEquals("Alice", text(call, R.id.flam_call_page_name_bana));
        // Sixty-five seconds splits into 1 minute and 5 seconds, shown as 01:05. The pattern also
        // accepts 01:06, for the extra tick mentioned below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // CountDownTimer also ticks once as it starts
        assertTrue(text(call, R.id.flam_call_page_time_bana).matches("01:0[56]"));
        tap(call, R.id.flam_call_page_close_bana);
        // The close button finishes the call screen.
        assertTrue(call.isFinishing());
    }

    @Test
    public void notificationShowsFallbackThenPushedMessages() {
        // The controller is kept so the screen can be paused later.
        ActivityController<Flam_Notification_Activity_Bana> controller =
                Robolectric.buildActivity(Flam_Notification_Activity_Bana.class).setup();
        Flam_Notification_Activity_Bana screen = controller.get();
        // Building the notification screen also starts home.
        assertEquals(Flam_Main_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());
        WebView web = screen.findViewById(R.id.vwMesaj);
        // With no pushed message yet, the web view loads the fallback text.
        assertEquals("Rate this app", shadowOf(web).getLastLoadData().data);

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(screen);
        // sendBroadcastSync delivers before returning, so the checks that follow need no looper
        // idling.
        broadcasts.sendBroadcastSync(new Intent("pushNotification").putExtra("message", "<b>New message</b>"));
        assertEquals("<b>New message</b>", shadowOf(web).getLastLoadData().data);
        assertEquals("<b>New message</b>", AppState.pushMessage);
        // A registrationComplete broadcast must be taken without changing what is shown.
        broadcasts.sendBroadcastSync(new Intent("registrationComplete"));

        // Once paused, the screen no longer takes pushed messages: "late" never reaches the web
        // view.
        controller.pause();
        broadcasts.sendBroadcastSync(new Intent("pushNotification").putExtra("message", "late"));
        assertEquals("<b>New message</b>", shadowOf(web).getLastLoadData().data);

        // A newly opened screen shows the last message received while a screen was resumed, not
        // the fallback and not the one sent while paused.
        Flam_Notification_Activity_Bana reopened = Robolectric.buildActivity(Flam_Notification_Activity_Bana.class).setup().get();
        assertEquals("<b>New message</b>", shadowOf((WebView) reopened.findViewById(R.id.vwMesaj)).getLastLoadData().data);
    }
}
