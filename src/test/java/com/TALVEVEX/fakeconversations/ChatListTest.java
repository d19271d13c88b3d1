/*
 * Drives the home screen's chat list under Robolectric. Each test stores chats and messages
 * through the shared database helpers, then builds a fresh home activity and reads the views of
 * one card. The assertions pin several rules: how a card chooses among seven preview layouts by
 * the last message's kind and side, and when a sender prefix appears. They also cover the time and
 * trailing incoming count a card shows, and what the three long-press dialog buttons do to the
 * stored chat. Every lookup goes through card(), so a card always reflects the database at that
 * moment.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Chat;
import app.ads.Contact;
import app.ads.Message;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.TALVEVEX.fakeconversations.screen.Flam_Edit_New_Chat_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 7: the chat cards of the home list and their long-press options.
 */
public class ChatListTest extends AppTest {
    /**
     * In these tests id -1 marks the user's own messages on the right and id -2 the other party's
     * messages on the left.
     */
    private static final Contact ME = new Contact(-1, "kayityok", "kayityok");
    private static final Contact FRIEND = new Contact(-2, "kayityok", "kayityok");

    private View card(String title) {
        // A new home activity per call binds the list from the database as it is now, not from an
        // earlier binding.
        Flam_Main_Activity_Bana home = Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view_sohbetler);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these calls. Every card
        // searched must fit inside the 2000-pixel height, because positions outside the laid-out
        // area have no holder either.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) card.findViewById(R.id.txt_isim)).getText().toString().equals(title)) {
                return card;
            }
        }
        // Failing with the title shows which card was missing instead of handing null back to the
        // test.
        throw new AssertionError("no card " + title);
    }

    private static int visibility(View card, int id) {
        return card.findViewById(id).getVisibility();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsLastMessageTimeAndTrailingIncomingCountAndLongPressActs() {
        // Type 1 chats show no sender prefix even for incoming messages, which the empty name
        // field checked below confirms.
        Chat chat = storeChat("Alice", 1);
        // OKUNMADI makes the unread badge and the mark-as-read action apply, but the list only
        // sees it once written back with updateChat.
        chat.setRead("OKUNMADI");
        db.updateChat(chat);
        // Only incoming messages after the last outgoing one are counted. Here that is the last
        // two, so the badge reads 2 and the first hi is not counted.
        storeMessage(chat, "left", "hi", FRIEND);
        storeMessage(chat, "right", "hello", ME);
        storeMessage(chat, "left", "are you there?", FRIEND);
        storeMessage(chat, "left", "ok?", FRIEND);
        // A second chat is stored so that, after Alice is deleted, the test can name the chat that
        // remains.
        storeChat("Bob", 1);

        View card = card("Alice");
        assertEquals(View.VISIBLE, visibility(card, R.id.flam_rl_txt_sohbet_mesaj_left_bana));
        assertEquals("ok?", text(card, R.id.flam_txt_sohbet_mesaj_mesaj_left_bana));
        assertEquals("", text(card, R.id.flam_txt_sohbet_mesaj_mesaj_left_user_name_bana));
        // The fourth stored message is expected at 10:03, so the card shows the time of the last
        // message.
        assertEquals("10:03", text(card, R.id.txt_saat));
        assertEquals("2", text(card, R.id.txt_okunmadi_sayisi));
        assertEquals(View.VISIBLE, visibility(card, R.id.rl_sohbet_okunmadi));

        card.performLongClick();
        MaterialDialog options = (MaterialDialog) latestDialog();
        assertEquals("MARK AS READ", options.getActionButton(DialogAction.NEUTRAL).getText().toString());
        // Mark as read hides the badge on this same card view and greys the time to #757575. It
        // also stores OKUNDU for the chat and restarts the home activity.
        tap(options.getActionButton(DialogAction.NEUTRAL));
        assertEquals(View.INVISIBLE, visibility(card, R.id.rl_sohbet_okunmadi));
        assertEquals(Color.parseColor("#757575"), ((TextView) card.findViewById(R.id.txt_saat)).getCurrentTextColor());
        assertEquals("OKUNDU", db.getAllChats().stream().filter(c -> c.getId() == chat.getId()).findFirst().get().getRead());
        assertEquals(Flam_Main_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());

        // The rebuilt card still hides the badge, so the read state came from the database and not
        // only from the old view.
        card = card("Alice");
        assertEquals(View.INVISIBLE, visibility(card, R.id.rl_sohbet_okunmadi));
        card.performLongClick();
        // The negative button opens the edit screen for the long-pressed chat.
        tap(((MaterialDialog) latestDialog()).getActionButton(DialogAction.NEGATIVE));
        assertEquals(Flam_Edit_New_Chat_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());

        card("Alice").performLongClick();
        // The positive button deletes the chat along with its messages, leaving Bob as the only
        // chat.
        tap(((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals(1, db.getAllChats().size());
        assertEquals("Bob", db.getAllChats().get(0).getTitle());
        assertEquals(0, db.getMessagesOfChat(chat.getId()).size());
    }

    @Test
    public void scrolledCardsShowOnlyTheirOwnChatsPreview() {
        // Ana's name becomes the "Ana: " prefix on incoming previews in the group chats below.
        Contact ana = new Contact(7, "Ana", "ff0000");
        int[] previews = {R.id.flam_rl_txt_mesajyok_yaziyor_bana, R.id.flam_rl_txt_sohbet_mesaj_left_bana,
                R.id.flam_rl_txt_sohbet_mesaj_right_bana, R.id.flam_rl_txt_sohbet_fotograf_left_bana,
                R.id.flam_rl_txt_sohbet_fotograf_right_bana, R.id.flam_rl_txt_sohbet_seskayit_left_bana,
                R.id.flam_rl_txt_sohbet_seskayit_right_bana};
        // Only the three incoming previews have a sender name field; zero marks kinds without one
        // and is skipped in the checks.
        int[] prefixes = {0, R.id.flam_txt_sohbet_mesaj_mesaj_left_user_name_bana, 0,
                R.id.flam_txt_sohbet_mesaj_foto_left_user_name_bana, 0,
                R.id.flam_txt_sohbet_mesaj_mic_left_user_name_bana, 0};
        // Chat i's last message is of kind i % 7, as in previews: none (one message only), then
        // text, photo and voice, left (from Ana) and right in turn.
        for (int i = 0; i < 40; i++) {
            // Type 2 chats show the sender prefix. Each chat starts with one incoming message, so
            // a last message on the right leaves a trailing count of 0 and one on the left leaves
            // 2.
            Chat chat = storeChat("Chat " + i, 2);
            storeMessage(chat, "left", "hello " + i, ana);
            int kind = i % 7;
            if (kind > 0) {
                // For i = 12 the kind is 5: the message is on the left from Ana with text
                // kayityok, no photo and duration 00:15. The card must therefore show the left
                // voice preview with "Ana: " and a count of 2.
                Message last = storeMessage(chat, kind % 2 == 1 ? "left" : "right", kind < 3 ? "hi " + i : "kayityok", kind % 2 == 1 ? ana : ME);
                last.setPhoto(kind == 3 || kind == 4 ? "/sdcard/DCIM/" + i + ".jpg" : "kayityok");
                last.setRecordDuration(kind > 4 ? "00:15" : "kayityok");
                db.updateMessage(last);
            }
        }
        Flam_Main_Activity_Bana home = Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup().get();
        // Forty cards do not fit at once, so scrolling makes the list rebind recycled holders.
        // Checking all seven previews on every card catches a holder that kept a layout from the
        // chat it showed before.
        scrollThrough(home.findViewById(R.id.recycler_view_sohbetler), 150, (position, card) -> {
            // Titles are "Chat " followed by the number, so skipping five characters yields i.
            int i = Integer.parseInt(text(card, R.id.txt_isim).substring(5));
            for (int kind = 0; kind < 7; kind++) {
                assertEquals("Chat " + i + " preview " + kind, kind == i % 7 ? View.VISIBLE : View.GONE, visibility(card, previews[kind]));
                if (prefixes[kind] != 0) {
                    assertEquals(kind == i % 7 ? "Ana: " : "", text(card, prefixes[kind]));
                }
            }
            // Chats with a single message (kind 0) show no time and no count; the others show the
            // second message's time, 10:01.
            assertEquals(i % 7 == 0 ? "" : "10:01", text(card, R.id.txt_saat));
            assertEquals(i % 7 == 0 ? "" : i % 7 % 2 == 1 ? "2" : "0", text(card, R.id.txt_okunmadi_sayisi));
        });
    }

    @Test
    public void previewFollowsTheLastMessagesKindSideAndSender() {
        Chat group = storeChat("Team", 2);
        long bob = db.insertContactWithChats(new Contact("Bob", "ff0000"), new long[]{group.getId()});
        Contact member = new Contact((int) bob, "Bob", "ff0000");
        storeMessage(group, "right", "hello", ME);
        storeMessage(group, "left", "hey all", member);
        View card = card("Team");
        assertEquals("Bob: ", text(card, R.id.flam_txt_sohbet_mesaj_mesaj_left_user_name_bana));
        assertEquals("1", text(card, R.id.txt_okunmadi_sayisi));

        Message photo = storeMessage(group, "right", "kayityok", ME);
        photo.setDeliveryStatus("gonderildi");
        photo.setPhoto("/sdcard/DCIM/a.jpg");
        db.updateMessage(photo);
        card = card("Team");
        assertEquals(View.VISIBLE, visibility(card, R.id.flam_rl_txt_sohbet_fotograf_right_bana));
        assertEquals(View.GONE, visibility(card, R.id.flam_rl_txt_sohbet_mesaj_left_bana));
        assertEquals("0", text(card, R.id.txt_okunmadi_sayisi));

        Message voice = storeMessage(group, "left", "kayityok", member);
        voice.setRecordDuration("00:15");
        db.updateMessage(voice);
        card = card("Team");
        assertEquals(View.VISIBLE, visibility(card, R.id.flam_rl_txt_sohbet_seskayit_left_bana));
        assertEquals("Bob: ", text(card, R.id.flam_txt_sohbet_mesaj_mic_left_user_name_bana));
        assertEquals(View.GONE, visibility(card, R.id.flam_rl_txt_sohbet_fotograf_right_bana));

        Chat quiet = storeChat("Quiet", 1);
        storeMessage(quiet, "left", "only one", FRIEND);
        View quietCard = card("Quiet");
        assertEquals(View.VISIBLE, visibility(quietCard, R.id.flam_rl_txt_mesajyok_yaziyor_bana));
        assertEquals(View.GONE, visibility(quietCard, R.id.flam_rl_txt_sohbet_mesaj_left_bana));
        assertTrue(text(quietCard, R.id.txt_saat).isEmpty());
    }
}
