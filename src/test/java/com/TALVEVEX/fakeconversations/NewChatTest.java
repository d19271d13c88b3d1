/*
 * Drives the home screen's two ways of starting a chat, and the new-chat form they open, through
 * Robolectric. Tapping the empty-list text or a speed-dial item starts the form with an int
 * "sohbetType" extra: 1 for a single chat, 2 for a group. Saving the form stores the chat and
 * starts home again, which then lists it. A READ_EXTERNAL_STORAGE gate sits in front of both entry
 * points, so most tests grant it on the app shadow before building home. One test leaves it
 * ungranted and hands the permission result to home's fragment directly.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Chat;
import app.chat.state.AppState;

import com.TALVEVEX.fakeconversations.screen.Flam_Add_New_Chat_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 5: a new chat from the empty-list text or the speed dial.
 */
public class NewChatTest extends AppTest {

    /**
     * Builds and starts a fresh home each call, so a chat saved later shows only in a home started
     * after the save.
     */
    private Flam_Main_Activity_Bana home() {
        return Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup().get();
    }

    @Test
    public void emptyListTextOpensASingleChatFormWhoseSaveListsTheChat() {
        // The grant has to come before home is built; without it the tap below starts a permission
        // request instead of the form, as the denied test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Flam_Main_Activity_Bana home = home();
        // No chat is stored yet, so the empty-list text is showing and can be tapped.
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_sohbet_bos).getVisibility());
        tap(home, R.id.txt_sohbet_bos);

        Intent started = nextStarted();
        // The extra's default here is 0, so a missing extra fails the check instead of passing for
        // 1.
        assertEquals(1, started.getIntExtra("sohbetType", 0));
        Flam_Add_New_Chat_Activity_Bana form = follow(started, Flam_Add_New_Chat_Activity_Bana.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.flam_ll_single_chat_bana).getVisibility());
        // The form prefills "My Friend" for a single chat. The blank-name test finds a chat with
        // that title stored without any save, so a chat row exists from the moment the form opens.
        assertEquals("My Friend", text(form, R.id.flam_ed_isim_bana));
        ((EditText) form.findViewById(R.id.flam_ed_isim_bana)).setText("Alice");
        ((EditText) form.findViewById(R.id.flam_edDurum_Yazısı_bana)).setText("at work");
        // Tapping the two off icons turns online and typing on; the saved row then holds
        // "çevrimiçi" and "yazıyor..." instead of the off values.
        tap(form, R.id.flam_img_cevrimici_off_bana);
        tap(form, R.id.flam_img_yazıyor_off_bana);
        assertEquals(View.VISIBLE, form.findViewById(R.id.flam_img_cevrimici_on_bana).getVisibility());
        // The photo is picked twice, first with a gallery path and then without one. The saved
        // photo is still the first path, so a pathless result must leave the earlier choice in
        // place.
        tap(form, R.id.flam_img_profil_foto_bana);
        pickFromGallery(form, "alice");
        tap(form, R.id.flam_img_profil_foto_bana);
        pickWithoutPath(form);
        tap(form, R.id.flam_btn_Kaydet_bana);

        // Exactly one chat after saving shows the save updated the row made when the form opened
        // instead of adding a second one.
        List<Chat> chats = db.getAllChats();
        assertEquals(1, chats.size());
        Chat chat = chats.get(0);
        assertEquals("Alice", chat.getTitle());
        assertEquals("at work", chat.getStatusText());
        assertEquals("çevrimiçi", chat.getOnline());
        assertEquals("yazıyor...", chat.getTyping());
        // The chat type is stored as the string "1", although the extra carried the int 1.
        assertEquals("1", chat.getChatType());
        assertEquals("/sdcard/DCIM/alice.jpg", chat.getPhoto());

        // Saving starts home again, and that new instance lists the chat under its new title.
        Flam_Main_Activity_Bana after = follow(nextStarted(), Flam_Main_Activity_Bana.class);
        RecyclerView list = after.findViewById(R.id.recycler_view_sohbetler);
        assertEquals(1, list.getAdapter().getItemCount());
        withText(list, "Alice");
    }

    @Test
    public void speedDialOpensNewChatAndNewGroupForms() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Flam_Main_Activity_Bana home = home();
        FabSpeedDial dial = home.findViewById(R.id.fab_dialog);
        // Child 1 of the dial is the button that opens it and child 0 the layout of items. In each
        // item, child 1 is the part that gets tapped: item 1 starts a group form and item 0 a
        // single-chat form.
        tap(dial.getChildAt(1));
        LinearLayout items = (LinearLayout) dial.getChildAt(0);
        assertEquals(View.VISIBLE, items.getVisibility());
        withText(items, "New chat");
        tap(((LinearLayout) items.getChildAt(1)).getChildAt(1));
        Intent started = nextStarted();
        assertEquals(2, started.getIntExtra("sohbetType", 0));
        Flam_Add_New_Chat_Activity_Bana form = follow(started, Flam_Add_New_Chat_Activity_Bana.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.flam_ll_group_chat_bana).getVisibility());
        assertEquals("My Group", text(form, R.id.flam_ed_isim_bana));
        // Opening a group form already puts a chat of type "2" into AppState.currentChat, before
        // any save.
        assertEquals("2", AppState.currentChat.getChatType());

        // The dial is opened again before tapping item 0, which starts the form with type 1.
        tap(dial.getChildAt(1));
        tap(((LinearLayout) items.getChildAt(0)).getChildAt(1));
        assertEquals(1, nextStarted().getIntExtra("sohbetType", 0));
    }

    @Test
    public void deniedPermissionToastsAndOpensNothing() {
        // With nothing granted, the tap starts a permission request and not the form.
        Flam_Main_Activity_Bana home = home();
        tap(home, R.id.txt_sohbet_bos);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // The result callback is called by hand on home's first fragment. Request codes 1 and 2
        // are each denied there.
        Fragment chats = home.getSupportFragmentManager().getFragments().get(0);
        chats.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        chats.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Both denials end on the same toast, and no screen is started.
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // A grant for code 1, the code used here for the empty-list path, then starts the
        // single-chat form with type 1.
        chats.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, nextStarted().getIntExtra("sohbetType", 0));
    }

    @Test
    public void blankNameWarnsAndSavesNothing() {
        // The form is built directly with type 1, with no home and no permission grant.
        Flam_Add_New_Chat_Activity_Bana form = Robolectric.buildActivity(Flam_Add_New_Chat_Activity_Bana.class,
                new Intent().putExtra("sohbetType", 1)).setup().get();
        ((EditText) form.findViewById(R.id.flam_ed_isim_bana)).setText("   ");
        // A name of only spaces counts as blank, so the check runs on trimmed text.
        tap(form, R.id.flam_btn_Kaydet_bana);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the row made when the form opened with its prefilled title.
        assertEquals("My Friend", db.getAllChats().get(0).getTitle());
        // No home is started after a refused save.
        assertNull(nextStarted());
    }
}
