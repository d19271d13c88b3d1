/*
 * Covers the message edit screen opened by tapping a row of the write screen. openMessage sets the
 * chat, lays out the message list and follows the started intent. The tests change the text,
 * author, time, delivery status, voice duration, voice profile and photo of one message, then
 * save. They compare stored messages by position to check that the other message is unchanged, and
 * that deleting removes only the opened message.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Chat;
import app.ads.Contact;
import app.ads.Message;
import app.chat.state.AppState;

import com.TALVEVEX.fakeconversations.screen.Flam_Edit_Message_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Write_Message_Activity_Bana;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Job 10: editing a message opened from the write screen.
 */
public class EditMessageTest extends AppTest {
    /**
     * Messages from this contact open with the Me author radio checked.
     */
    private static final Contact ME = new Contact(-1, "kayityok", "kayityok");

    /** Opens the chat and taps its message at position. */
    private Flam_Edit_Message_Activity_Bana openMessage(Chat chat, int position) {
        AppState.currentChat = chat;
        Flam_Write_Message_Activity_Bana write = Robolectric.buildActivity(Flam_Write_Message_Activity_Bana.class).setup().get();
        RecyclerView rows = write.findViewById(R.id.recycler_view_mesajlar);
        rows.measure(0, 0);
        // Layout is needed before any view holder exists, and the 3000-pixel height must hold the
        // row at the requested position.
        rows.layout(0, 0, 1000, 3000);
        // Tapping a row sets AppState.currentMessage to that message and starts the edit screen.
        tap(rows.findViewHolderForAdapterPosition(position).itemView);
        return follow(nextStarted(), Flam_Edit_Message_Activity_Bana.class);
    }

    private static RadioButton radio(Flam_Edit_Message_Activity_Bana edit, String name) {
        return (RadioButton) withText(edit.findViewById(R.id.flam_author_radio_group_bana), name);
    }

    @Test
    public void changesTextAuthorTimeAndStatusOfThatMessage() {
        Chat chat = storeChat("Alice", 1);
        Message first = storeMessage(chat, "right", "hello", ME);
        Message second = storeMessage(chat, "right", "typo heer", ME);
        // Position 1 is the second stored message, which is expected at 10:01.
        Flam_Edit_Message_Activity_Bana edit = openMessage(chat, 1);
        assertEquals(second.getId(), AppState.currentMessage.getId());
        assertEquals("typo heer", text(edit, R.id.ed_mesaj));
        assertEquals("10:01", text(edit, R.id.flam_txt_gonderilme_zamani_bana));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.flam_llmesaj_context_bana).getVisibility());
        assertTrue(radio(edit, "Me").isChecked());

        ((EditText) edit.findViewById(R.id.ed_mesaj)).setText("typo here");
        // Choosing Friend stores the message on the left with user id -2.
        tap(radio(edit, "Friend"));
        // Each status tap shows the next icon: the first reveals gonderildi. The four taps in a
        // row end on gonderildi, which is the value saved.
        tap(edit, R.id.flam_img_iletilme_durumu_yaz_goruldu_bana);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.flam_img_iletilme_durumu_yaz_gonderildi_bana).getVisibility());
        tap(edit, R.id.flam_img_iletilme_durumu_yaz_gonderildi_bana);
        tap(edit, R.id.flam_img_iletilme_durumu_yaz_gonderilmedi_bana);
        tap(edit, R.id.flam_img_iletilme_durumu_yaz_goruldu_bana);
        tap(edit, R.id.flam_txt_gonderilme_zamani_bana);
        // The picker is added through a fragment transaction, which must run before the tag lookup
        // can find it. The test then calls onTimeSet directly instead of driving the dialog.
        edit.getFragmentManager().executePendingTransactions();
        TimePickerDialog picker = (TimePickerDialog) edit.getFragmentManager().findFragmentByTag("Timepickerdialog");
        assertNotNull(picker);
        edit.onTimeSet(picker, 9, 5, 0);
        // Hour 9 and minute 5 are zero-padded to 09:05.
        assertEquals("09:05", text(edit, R.id.flam_txt_gonderilme_zamani_bana));
        tap(edit, R.id.flam_btn_Kaydet_bana);

        List<Message> stored = db.getMessagesOfChat(chat.getId());
        assertEquals(2, stored.size());
        // The first message keeps its text and id at position 0, so only the opened message was
        // edited.
        assertEquals("hello", stored.get(0).getMessage());
        assertEquals(first.getId(), stored.get(0).getId());
        Message saved = stored.get(1);
        assertEquals("typo here", saved.getMessage());
        assertEquals("left", saved.getSender());
        assertEquals("-2", saved.getUserId());
        assertEquals("09:05", saved.getSentTime());
        assertEquals("gonderildi", saved.getDeliveryStatus());
        assertEquals(Flam_Write_Message_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void voiceDurationAndPhotoAreEditedAndDeleteRemovesTheMessage() {
        Chat chat = storeChat("Alice", 1);
        Message voice = storeMessage(chat, "right", "kayityok", ME);
        voice.setRecordDuration("00:15");
        db.updateMessage(voice);
        Message photo = storeMessage(chat, "left", "kayityok", new Contact(-2, "kayityok", "kayityok"));
        photo.setPhoto("/sdcard/DCIM/old.jpg");
        db.updateMessage(photo);

        Flam_Edit_Message_Activity_Bana edit = openMessage(chat, 0);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.flam_llseskayit_context_bana).getVisibility());
        // On a voice message the same picker sets the duration: hour 0 and minute 42 become 00:42.
        tap(edit, R.id.flam_txt_kayit_suresi_bana);
        edit.getFragmentManager().executePendingTransactions();
        edit.onTimeSet((TimePickerDialog) edit.getFragmentManager().findFragmentByTag("Timepickerdialog"), 0, 42, 0);
        tap(edit, R.id.flam_img_seskayit_profil_bana);
        pickFromGallery(edit, "me");
        tap(edit, R.id.flam_btn_Kaydet_bana);
        assertEquals("00:42", db.getMessagesOfChat(chat.getId()).get(0).getRecordDuration());
        assertEquals("/sdcard/DCIM/me.jpg", db.getMessagesOfChat(chat.getId()).get(0).getVoiceProfile());

        edit = openMessage(chat, 1);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.flam_llfotograf_context_bana).getVisibility());
        tap(edit, R.id.flam_flam_img_mesaj_yaz_fotograf_bana_bana);
        pickFromGallery(edit, "new");
        // A pick with no path keeps the photo chosen before it, so new.jpg is what gets stored.
        tap(edit, R.id.flam_flam_img_mesaj_yaz_fotograf_bana_bana);
        pickWithoutPath(edit);
        tap(edit, R.id.flam_btn_Kaydet_bana);
        assertEquals("/sdcard/DCIM/new.jpg", db.getMessagesOfChat(chat.getId()).get(1).getPhoto());

        edit = openMessage(chat, 1);
        // Deleting the photo message leaves only the voice message.
        tap(edit, R.id.btnSil);
        List<Message> left = db.getMessagesOfChat(chat.getId());
        assertEquals(1, left.size());
        assertEquals(voice.getId(), left.get(0).getId());
    }
}
