/*
 * Exercises the write screen of a chat, opened with the chat in AppState.currentChat. Text goes
 * out through two buttons, one per side. Photo and voice messages first ask for a sender in a
 * picker dialog. Every sent message is checked as stored rows and as the adapter's row types,
 * which follow the rules in RulesTest. Groups add member lookups to the header and the sender
 * picker, and a long scrolled list checks that recycled rows show only their own ear and name. The
 * header's status and date line, and the emoji panel's typing into the message box, are covered
 * last.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.Chat;
import app.ads.Contact;
import app.ads.Message;
import app.chat.state.AppState;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.TALVEVEX.fakeconversations.screen.Flam_Edit_New_Chat_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Write_Message_Activity_Bana;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Job 9: writing messages in a chat.
 */
public class WriteMessageTest extends AppTest {

    /**
     * Sets the chat in AppState and builds the write screen, without building home first.
     */
    private Flam_Write_Message_Activity_Bana open(Chat chat) {
        AppState.currentChat = chat;
        return Robolectric.buildActivity(Flam_Write_Message_Activity_Bana.class).setup().get();
    }

    private static void type(Flam_Write_Message_Activity_Bana write, String text) {
        ((EditText) write.findViewById(R.id.flam_ed_mesaj_yaz_bana)).setText(text);
    }

    /** Taps the row of the sender picker that shows name. */
    private static void pickSender(Flam_Write_Message_Activity_Bana write, String name) {
        // Runs pending transactions so the picker that the last tap showed is attached and can be
        // found by its tag.
        write.getFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) write.getFragmentManager().findFragmentByTag("Sample Fragment");
        RecyclerView users = picker.getView().findViewById(R.id.flam_rvUsers_bana);
        // Measuring and laying out the list makes it create its row views. Without this there
        // would be no child with the name to find.
        users.measure(0, 0);
        users.layout(0, 0, 1000, 1000);
        View row = withText(users, name);
        // Walks up from the matching text view to the list's direct child, the whole row, which is
        // what gets tapped.
        while (row.getParent() != users) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    private List<Message> messages(Chat chat) {
        return db.getMessagesOfChat(chat.getId());
    }

    @Test
    public void opensFromHomeAndSendsTextPhotoAndVoiceOnBothSides() {
        Chat chat = storeChat("Alice", 1);
        Flam_Main_Activity_Bana home = Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view_sohbetler);
        // Lays out home's list so position 0 has a view holder whose row can be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Flam_Write_Message_Activity_Bana write = follow(nextStarted(), Flam_Write_Message_Activity_Bana.class);

        assertEquals("Alice", text(write, R.id.txt_isim));
        // The header's status line reads "busy" for the chat that storeChat makes.
        assertEquals("busy", text(write, R.id.flam_txt_durumu_bana));
        assertEquals("TODAY", text(write, R.id.flam_txt_bugun_bana));
        // Before anything is sent, the chat already holds one "ilkmesaj" row, shown with row type
        // 6.
        assertEquals("ilkmesaj", messages(chat).get(0).getMessage());
        RecyclerView rows = write.findViewById(R.id.recycler_view_mesajlar);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(6, rows.getAdapter().getItemViewType(0));

        type(write, "Hello");
        // Once there is text, send shows and the mic hides as INVISIBLE, which keeps its space.
        assertEquals(View.VISIBLE, write.findViewById(R.id.flam_img_send_bana).getVisibility());
        assertEquals(View.INVISIBLE, write.findViewById(R.id.flam_img_mic_bana).getVisibility());
        // The send icon stores the text on the right with user id "-1". The left button stores it
        // on the left with user id "-2" and then empties the box.
        tap(write, R.id.flam_img_send_bana);
        type(write, "Hi back");
        tap(write, R.id.flam_rl_img_send_left_bana);
        assertEquals("", text(write, R.id.flam_ed_mesaj_yaz_bana));

        // The camera asks for a sender before the gallery opens. The second, pathless pick only
        // shows a toast and stores nothing.
        tap(write, R.id.glam_img_camera_bana);
        pickSender(write, "Friend");
        pickFromGallery(write, "beach");
        tap(write, R.id.glam_img_camera_bana);
        pickSender(write, "Friend");
        pickWithoutPath(write);
        assertEquals("Photo could not be read", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The mic with sender "Me" stores a right-side voice message of "00:15".
        tap(write, R.id.flam_img_mic_bana);
        pickSender(write, "Me");

        List<Message> stored = messages(chat);
        // Five rows: the first row, two texts, one photo and one voice message.
        assertEquals(5, stored.size());
        assertEquals("Hello", stored.get(1).getMessage());
        assertEquals("right", stored.get(1).getSender());
        assertEquals("-1", stored.get(1).getUserId());
        assertEquals("Hi back", stored.get(2).getMessage());
        assertEquals("left", stored.get(2).getSender());
        assertEquals("-2", stored.get(2).getUserId());
        assertEquals("/sdcard/DCIM/beach.jpg", stored.get(3).getPhoto());
        assertEquals("left", stored.get(3).getSender());
        assertEquals("00:15", stored.get(4).getRecordDuration());
        assertEquals("right", stored.get(4).getSender());

        // The adapter shows the same five rows with types 1, 0, 2 and 5 for right text, left text,
        // left photo and right voice.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(1, rows.getAdapter().getItemViewType(1));
        assertEquals(0, rows.getAdapter().getItemViewType(2));
        assertEquals(2, rows.getAdapter().getItemViewType(3));
        assertEquals(5, rows.getAdapter().getItemViewType(4));
    }

    @Test
    public void groupSendsAsAPickedMemberOrAsksForMembers() {
        Chat group = storeChat("Team", 2);
        Flam_Write_Message_Activity_Bana write = open(group);
        // A group without members has "You" as its status line and hides the call icon.
        assertEquals("You", text(write, R.id.flam_txt_durumu_bana));
        assertEquals(View.GONE, write.findViewById(R.id.flam_icon_telefon_bana).getVisibility());
        type(write, "anyone?");
        // Sending on the left with no member to send as brings up a dialog. Its positive button
        // starts the edit screen for the chat.
        tap(write, R.id.flam_rl_img_send_left_bana);
        MaterialDialog ask = (MaterialDialog) latestDialog();
        tap(ask.getActionButton(DialogAction.POSITIVE));
        assertEquals(Flam_Edit_New_Chat_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());

        // Once Bob is linked to the group, a new screen lists him in the header, and a left send
        // goes through the picker.
        db.insertContactWithChats(new Contact("Bob", "ff0000"), new long[]{group.getId()});
        write = open(group);
        assertEquals("Bob, You", text(write, R.id.flam_txt_durumu_bana));
        type(write, "I'm here");
        tap(write, R.id.flam_rl_img_send_left_bana);
        pickSender(write, "Bob");
        // The sent message is the second stored row, after the one already there when the screen
        // opened. It carries Bob's name and colour.
        Message sent = messages(group).get(1);
        assertEquals("I'm here", sent.getMessage());
        assertEquals("left", sent.getSender());
        assertEquals("Bob", sent.getUserName());
        assertEquals("ff0000", sent.getUserColor());
    }

    @Test
    public void scrolledRowsShowOnlyTheirOwnEarsAndSenderName() {
        Chat group = storeChat("Team", 2);
        // Senders repeat in runs of two, six to a cycle: Lena twice, Tomas twice, then the user's
        // own contact twice. Indexes 0 to 3 of each cycle go on the left and 4 and 5 on the right.
        Contact[] senders = {new Contact(3, "Lena", "ff0000"), new Contact(3, "Lena", "ff0000"),
                new Contact(4, "Tomas", "0000ff"), new Contact(4, "Tomas", "0000ff"),
                new Contact(-1, "kayityok", "kayityok"), new Contact(-1, "kayityok", "kayityok")};
        // Thirty rows are more than one screen, so rows are recycled while scrolling and a stale
        // ear or name would show up.
        for (int i = 0; i < 30; i++) {
            storeMessage(group, i % 6 < 4 ? "left" : "right", "line " + i, senders[i % 6]);
        }
        // Each sender's first message of a run shows the ear, and a member's also the name line.
        scrollThrough(open(group).findViewById(R.id.recycler_view_mesajlar), -150, (position, row) -> {
            // Each run is two long, so the first message of a run is always at an even position.
            boolean first = position % 2 == 0;
            assertEquals("line " + position, ((TextView) row.findViewById(R.id.flam_txt_mesaj_yaz_bana)).getText().toString());
            assertEquals(first ? View.VISIBLE : View.INVISIBLE, row.findViewById(position % 6 < 4
                    ? R.id.flam_mesaj_yaz_left_kulak_bana : R.id.flam_mesaj_yaz_right_kulak_bana).getVisibility());
            if (position % 6 < 4) {
                TextView name = row.findViewById(R.id.flam_txt_user_name_bana);
                // The name line shows only on the first message of a member's run, and never at
                // position 0, where the sender-change check gives 0.
                assertEquals(first && position > 0 ? View.VISIBLE : View.GONE, name.getVisibility());
                if (name.getVisibility() == View.VISIBLE) {
                    assertEquals(senders[position % 6].getName(), name.getText().toString());
                }
            }
        });
    }

    @Test
    public void headerShowsTypingOrOnlineAndTheDateLineCanBeEdited() {
        Chat chat = storeChat("Alice", 1);
        chat.setTyping("yazıyor...");
        db.updateChat(chat);
        // A chat that is typing shows "typing…". With typing off and online on, the header reads
        // "online".
        assertEquals("typing…", text(open(chat), R.id.flam_txt_durumu_bana));
        chat.setTyping("yazmıyor");
        chat.setOnline("çevrimiçi");
        db.updateChat(chat);
        Flam_Write_Message_Activity_Bana write = open(chat);
        assertEquals("online", text(write, R.id.flam_txt_durumu_bana));

        // Tapping the date line opens an input prefilled with TODAY. The answer is shown on the
        // line and saved as the chat's date.
        tap(write, R.id.flam_txt_bugun_bana);
        assertEquals("TODAY", dialogInput().getText().toString());
        answerDialog("YESTERDAY");
        assertEquals("YESTERDAY", text(write, R.id.flam_txt_bugun_bana));
        assertEquals("YESTERDAY", db.getAllChats().get(0).getChatDate());
    }

    @Test
    public void emojiButtonOpensThePanelWhoseTapsTypeIntoTheBox() {
        Flam_Write_Message_Activity_Bana write = open(storeChat("Alice", 1));
        type(write, "hi ");
        EditText box = write.findViewById(R.id.flam_ed_mesaj_yaz_bana);
        // The cursor sits at 3, the end of "hi ", where the emoji is expected to go.
        box.setSelection(3);
        tap(write, R.id.img_emoji_icon);
        View panel = write.findViewById(R.id.emojis_pager);
        assertEquals(View.VISIBLE, ((View) panel.getParent()).getVisibility());
        ViewPager pager = (ViewPager) panel;
        // The panel opens on page 1.
        assertEquals(1, pager.getCurrentItem());
        // Searches every built page for the grid whose first item is the given emoji and clicks
        // that item.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.Emoji_GridView);
            if (grid.getCount() > 0 && "\uD83D\uDE00".equals(grid.getItemAtPosition(0))) {
                grid.performItemClick(null, 0, 0);
            }
        }
        assertEquals("hi \uD83D\uDE00", box.getText().toString());
        // Backspace is checked only for changing the text and keeping "hi ", not for how many
        // chars it removes.
        tap(write, R.id.emojis_backspace);
        assertNotEquals("hi \uD83D\uDE00", box.getText().toString());
        assertTrue(box.getText().toString().startsWith("hi "));

        // A second tap on the emoji icon hides the panel as GONE.
        tap(write, R.id.img_emoji_icon);
        assertEquals(View.GONE, ((View) panel.getParent()).getVisibility());
    }
}
