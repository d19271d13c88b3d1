/*
 * Pins down the rules that the screen tests build on, calling the database and the message adapter
 * directly and without any screen. The database keeps chats, contacts and messages apart and links
 * them through chat links. Those links decide what each chat query returns and what each delete
 * takes with it. The adapter tests give expected row types and sender-change flags index by index.
 * The call timer's split is checked with small worked values.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ads.AppInfo;
import app.ads.Chat;
import app.ads.Contact;
import app.ads.Message;
import app.ads.WallPaper;

import com.TALVEVEX.fakeconversations.screen.Flam_Call_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.MessageListAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The rules the jobs rest on: the database's joins and cascades, the message list's row types and
 * sender changes, the call timer's split.
 */
public class RulesTest extends AppTest {
    /**
     * Id -1 with "kayityok" for both name and colour marks the user's own side. The write tests
     * find right-side messages stored with user id "-1".
     */
    private static final Contact ME = new Contact(-1, "kayityok", "kayityok");

    @Test
    public void joinsKeepEachChatsMessagesAndContactsApart() {
        // Each of the two chats gets its own contact and message, and each query must return only
        // its own chat's rows.
        Chat a = storeChat("A", 2);
        Chat b = storeChat("B", 2);
        // insertContactWithChats links the new contact to every chat id in the array and returns
        // the new contact's id.
        db.insertContactWithChats(new Contact("Ann", "ff0000"), new long[]{a.getId()});
        db.insertContactWithChats(new Contact("Ben", "00ff00"), new long[]{b.getId()});
        storeMessage(a, "right", "to A", ME);
        storeMessage(b, "right", "to B", ME);
        assertEquals("to A", db.getMessagesOfChat(a.getId()).get(0).getMessage());
        assertEquals(1, db.getMessagesOfChat(b.getId()).size());
        assertEquals("Ben", db.getContactsOfChat(b.getId()).get(0).getName());
        assertEquals(1, db.getContactsOfChat(a.getId()).size());
    }

    @Test
    public void deletingAChatWithLinksTakesItsMessagesAndMembersOnly() {
        Chat a = storeChat("A", 2);
        Chat b = storeChat("B", 1);
        long ann = db.insertContactWithChats(new Contact("Ann", "ff0000"), new long[]{a.getId()});
        // The returned id is a long, but Contact takes an int, hence the cast.
        storeMessage(a, "left", "from Ann", new Contact((int) ann, "Ann", "ff0000"));
        storeMessage(b, "right", "kept", ME);

        // With the flag true, deleting A also removes A's messages and members. B and its message
        // stay.
        db.deleteChat(a, true);
        List<Chat> left = db.getAllChats();
        assertEquals(1, left.size());
        assertEquals("B", left.get(0).getTitle());
        assertEquals(0, db.getMessagesOfChat(a.getId()).size());
        assertEquals(0, db.getContactsOfChat(a.getId()).size());
        // The lookup by user id also comes back empty, so Ann's message row is gone, not just its
        // link to A.
        assertEquals(0, db.getMessagesByUserId(String.valueOf(ann)).size());
        assertEquals("kept", db.getMessagesOfChat(b.getId()).get(0).getMessage());
    }

    @Test
    public void contactChangesReachTheirMessagesAndDeletesTakeThem() {
        Chat group = storeChat("Team", 2);
        long ann = db.insertContactWithChats(new Contact("Ann", "ff0000"), new long[]{group.getId()});
        long ben = db.insertContactWithChats(new Contact("Ben", "00ff00"), new long[]{group.getId()});
        storeMessage(group, "left", "one", new Contact((int) ann, "Ann", "ff0000"));
        storeMessage(group, "left", "two", new Contact((int) ben, "Ben", "00ff00"));
        storeMessage(group, "left", "three", new Contact((int) ann, "Ann", "ff0000"));

        // The same id is passed with a new name and colour. Every message read back by Ann's id
        // carries the new values, while Ben's message keeps his.
        db.updateContact(new Contact((int) ann, "Anna", "0000ff"));
        for (Message m : db.getMessagesByUserId(String.valueOf(ann))) {
            assertEquals("Anna", m.getUserName());
            assertEquals("0000ff", m.getUserColor());
        }
        assertEquals("Ben", db.getMessagesByUserId(String.valueOf(ben)).get(0).getUserName());

        // Deleting Ann takes messages "one" and "three" and her membership, leaving "two" and Ben.
        db.deleteContact(ann);
        List<Message> left = db.getMessagesOfChat(group.getId());
        assertEquals(1, left.size());
        assertEquals("two", left.get(0).getMessage());
        assertEquals(Arrays.asList("Ben"), names(db.getContactsOfChat(group.getId())));
    }

    @Test
    public void aMessageOrContactInTwoChatsKeepsItsIdAndEachDeleteTakesItsOwnLinks() {
        Chat a = storeChat("A", 2);
        Chat b = storeChat("B", 2);
        // One insert links Ann to both chats.
        long ann = db.insertContactWithChats(new Contact("Ann", "ff0000"), new long[]{a.getId(), b.getId()});
        long ben = db.insertContactWithChats(new Contact("Ben", "00ff00"), new long[]{b.getId()});
        Message shared = storeMessage(a, "right", "to both", ME);
        // The existing message is linked to B without a new row, so B lists the same id as A.
        db.insertMessageChatLink(shared.getId(), b.getId());
        Message later = storeMessage(b, "right", "to B", ME);
        // Ids are sorted before comparing because the query's order is not part of the rule.
        assertEquals(Arrays.asList(shared.getId(), later.getId()),
                db.getMessagesOfChat(b.getId()).stream().map(Message::getId).sorted().collect(Collectors.toList()));
        assertEquals(Arrays.asList((int) ann, (int) ben),
                db.getContactsOfChat(b.getId()).stream().map(Contact::getId).sorted().collect(Collectors.toList()));

        // Deleting the later message leaves the shared one in B.
        db.deleteMessage(later.getId());
        assertEquals("to both", db.getMessagesOfChat(b.getId()).get(0).getMessage());
        assertEquals(1, db.getMessagesOfChat(b.getId()).size());
        db.deleteContact(ben);
        assertEquals(Arrays.asList("Ann"), names(db.getContactsOfChat(b.getId())));
        // These two calls drop every chat link of Ann and of the shared message. Afterwards A has
        // no contacts and neither chat has messages, which the sum of the three counts, zero,
        // confirms.
        db.deleteContactChatLinks(ann);
        db.deleteMessageChatLinks(shared.getId());
        assertEquals(0, db.getContactsOfChat(a.getId()).size() + db.getMessagesOfChat(a.getId()).size()
                + db.getMessagesOfChat(b.getId()).size());
    }

    /**
     * Collects names in the order the query returned them.
     */
    private static List<String> names(List<Contact> contacts) {
        List<String> names = new ArrayList<>();
        for (Contact c : contacts) {
            names.add(c.getName());
        }
        return names;
    }

    @Test
    public void appNameAndWallpaperRowsAreReadBackAndUpdatedById() {
        // With no row stored, getAppName gives null.
        assertNull(db.getAppName());
        db.insertAppName(new AppInfo("First"));
        AppInfo name = db.getAppName();
        name.setName("Second");
        // The row read back keeps its id, so the update matches it and reports 1 changed row.
        assertEquals(1, db.updateAppName(name));
        assertEquals("Second", db.getAppName().getName());
        // Before any wallpaper row is inserted, an update changes 0 rows.
        assertEquals(0, db.updateWallPaper(new WallPaper("unsaved")));
        db.insertWallPaper(new WallPaper("defaultImage"));
        WallPaper paper = db.getWallPaper();
        paper.setLink("/sdcard/a.jpg");
        db.updateWallPaper(paper);
        assertEquals("/sdcard/a.jpg", db.getWallPaper().getLink());
        // deleteRows takes a table name and empties that table, after which getWallPaper gives
        // null.
        db.deleteRows("flam_duvar_kagidi_bana");
        assertNull(db.getWallPaper());
    }

    /**
     * Builds an unsaved message with only the fields the adapter reads. The rows below pass
     * "kayityok" for the fields their kind does not use.
     */
    private static Message message(String side, String text, String photo, String duration, String user) {
        Message m = new Message();
        m.setSender(side);
        m.setMessage(text);
        m.setPhoto(photo);
        m.setRecordDuration(duration);
        m.setUserName(user);
        return m;
    }

    @Test
    public void rowTypesFollowKindSideAndLength() {
        // Twenty characters is the longest text that still gets the short row types. One more
        // character moves it to the long types.
        String twenty = "12345678901234567890";
        List<Message> rows = new ArrayList<>(Arrays.asList(
                message("ilkmesaj", "ilkmesaj", "ilkmesaj", "ilkmesaj", "ilkmesaj"),
                message("left", twenty, "kayityok", "kayityok", "A"),
                message("right", twenty, "kayityok", "kayityok", "kayityok"),
                message("left", "kayityok", "/p.jpg", "kayityok", "A"),
                message("right", "kayityok", "/p.jpg", "kayityok", "kayityok"),
                message("left", "kayityok", "kayityok", "00:15", "A"),
                message("right", "kayityok", "kayityok", "00:15", "kayityok"),
                message("left", twenty + "1", "kayityok", "kayityok", "A"),
                message("right", twenty + "1", "kayityok", "kayityok", "kayityok")));
        MessageListAdapter adapter = new MessageListAdapter(app, rows);
        for (int i = 0; i < rows.size(); i++) {
            // Expected types by row: the all-"ilkmesaj" row is 6. Twenty-character text is 0 on
            // the left and 1 on the right. Photos are 2 and 3, voice rows with a duration are 4
            // and 5, and 21-character text is 7 and 8.
            assertEquals(new int[]{6, 0, 1, 2, 3, 4, 5, 7, 8}[i], adapter.getItemViewType(i));
        }
    }

    @Test
    public void senderChangesMarkNewGroupsOfBubbles() {
        // "Ann " differs from "Ann" only by a trailing space. The expected flags treat them as the
        // same sender.
        List<Message> rows = Arrays.asList(
                message("left", "a", "kayityok", "kayityok", "Ann"),
                message("left", "b", "kayityok", "kayityok", "Ann "),
                message("left", "c", "kayityok", "kayityok", "Ben"),
                message("right", "d", "kayityok", "kayityok", "kayityok"),
                message("right", "e", "kayityok", "kayityok", "kayityok"),
                message("left", "f", "kayityok", "kayityok", "Ben"));
        MessageListAdapter adapter = new MessageListAdapter(app, rows);
        // The arrays hold one slot more than there are rows, so index 6, one past the end, is
        // probed too and must give 0.
        int[] left = new int[rows.size() + 1];
        int[] right = new int[rows.size() + 1];
        for (int i = 0; i <= rows.size(); i++) {
            left[i] = adapter.isSenderChange(rows, i);
            right[i] = adapter.isRightSenderChange(rows, i);
        }
        // Left flags are 1 only where a left row follows a different sender: index 2 (Ann to Ben)
        // and index 5 (right rows to Ben). Index 0 gives 0. Right flags mark index 3 only, the
        // first right row after left ones.
        assertArrayEquals(new int[]{0, 0, 1, 0, 0, 1, 0}, left);
        assertArrayEquals(new int[]{0, 0, 0, 1, 0, 0, 0}, right);
        // A null list gives 0 instead of throwing.
        assertEquals(0, adapter.isSenderChange(null, 1));
    }

    @Test
    public void callTimeSplitsIntoMinutesAndSeconds() {
        // 125 seconds gives 2 minutes 5 seconds, and 59 seconds gives 0 and 59. For 3725 the
        // minutes come out as 62 rather than wrapping into hours.
        assertArrayEquals(new int[]{2, 5}, Flam_Call_Activity_Bana.splitMinutesSeconds(125));
        assertArrayEquals(new int[]{62, 5}, Flam_Call_Activity_Bana.splitMinutesSeconds(3725));
        assertArrayEquals(new int[]{0, 59}, Flam_Call_Activity_Bana.splitMinutesSeconds(59));
    }
}
