/*
 * Exercises the chat edit screen reached in two ways. From the write screen, saving returns there;
 * opened directly with AppState.currentChat set, saving and deleting go to home. The tests fill
 * fields and tap the online, typing and photo controls. They then read the stored chat and the
 * next started intent to check what was written and where the app went.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import app.ads.Chat;
import app.ads.Contact;
import app.chat.state.AppState;

import com.TALVEVEX.fakeconversations.screen.Flam_Edit_New_Chat_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Write_Message_Activity_Bana;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: editing a chat from the write screen or from home.
 */
public class EditChatTest extends AppTest {

    @Test
    public void editFromTheWriteScreenSavesAndReturnsThere() {
        Chat chat = storeChat("Alice", 1);
        // The edit screen takes the chat to edit from AppState.currentChat, so it must be set
        // before the write screen is built.
        AppState.currentChat = chat;
        Flam_Write_Message_Activity_Bana write = Robolectric.buildActivity(Flam_Write_Message_Activity_Bana.class).setup().get();
        tap(write, R.id.txt_isim);
        Flam_Edit_New_Chat_Activity_Bana edit = follow(nextStarted(), Flam_Edit_New_Chat_Activity_Bana.class);
        assertEquals("Alice", text(edit, R.id.flam_ed_isim_bana));
        // A stored chat starts with the status text busy, and the two off icons show it as neither
        // online nor typing.
        assertEquals("busy", text(edit, R.id.flam_edDurum_Yazısı_bana));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.flam_img_cevrimici_off_bana).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.flam_img_yazıyor_off_bana).getVisibility());

        ((EditText) edit.findViewById(R.id.flam_ed_isim_bana)).setText("Alicia");
        ((EditText) edit.findViewById(R.id.flam_edDurum_Yazısı_bana)).setText("asleep");
        // The online tap turns online on. The two typing taps turn typing on and back off, so the
        // saved typing value is yazmıyor.
        tap(edit, R.id.flam_img_cevrimici_off_bana);
        tap(edit, R.id.flam_img_yazıyor_off_bana);
        tap(edit, R.id.flam_img_yazıyor_on_bana);
        tap(edit, R.id.flam_img_profil_foto_bana);
        pickFromGallery(edit, "alicia");
        // A second pick that has no path must not replace the first, so the saved photo stays
        // alicia.jpg.
        tap(edit, R.id.flam_img_profil_foto_bana);
        pickWithoutPath(edit);
        tap(edit, R.id.flam_btn_Kaydet_bana);

        Chat saved = db.getAllChats().get(0);
        assertEquals("Alicia", saved.getTitle());
        assertEquals("asleep", saved.getStatusText());
        assertEquals("çevrimiçi", saved.getOnline());
        assertEquals("yazmıyor", saved.getTyping());
        assertEquals("/sdcard/DCIM/alicia.jpg", saved.getPhoto());
        // Saving also stores the chat as OKUNDU.
        assertEquals("OKUNDU", saved.getRead());
        Flam_Write_Message_Activity_Bana back = follow(nextStarted(), Flam_Write_Message_Activity_Bana.class);
        assertEquals("Alicia", text(back, R.id.txt_isim));
        // The write screen shows the stored online value as online.
        assertEquals("online", text(back, R.id.flam_txt_durumu_bana));
    }

    @Test
    public void editFromHomeRefusesABlankTitleSavesToHomeAndDeletes() {
        Chat chat = storeChat("Alice", 1);
        Chat other = storeChat("Other", 1);
        Contact friend = new Contact(-2, "kayityok", "kayityok");
        storeMessage(chat, "left", "hi", friend);
        AppState.currentChat = chat;
        Flam_Edit_New_Chat_Activity_Bana edit = Robolectric.buildActivity(Flam_Edit_New_Chat_Activity_Bana.class).setup().get();
        ((EditText) edit.findViewById(R.id.flam_ed_isim_bana)).setText(" ");
        tap(edit, R.id.flam_btn_Kaydet_bana);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ((EditText) edit.findViewById(R.id.flam_ed_isim_bana)).setText("Alice B");
        tap(edit, R.id.flam_btn_Kaydet_bana);
        assertEquals(Flam_Main_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());
        // No photo was picked, so the stored kayityok value is kept; AppState.currentChat now
        // holds the saved chat.
        assertEquals("photo kept", "kayityok", AppState.currentChat.getPhoto());

        edit = Robolectric.buildActivity(Flam_Edit_New_Chat_Activity_Bana.class).setup().get();
        // The reopened screen shows the new title because the save updated AppState.currentChat.
        assertEquals("Alice B", text(edit, R.id.flam_ed_isim_bana));
        // Deleting removes this chat and its messages, keeps the other chat and returns home.
        tap(edit, R.id.btnSil);
        assertEquals(1, db.getAllChats().size());
        assertEquals(other.getId(), db.getAllChats().get(0).getId());
        assertEquals(0, db.getMessagesOfChat(chat.getId()).size());
        assertEquals(Flam_Main_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());
    }
}
