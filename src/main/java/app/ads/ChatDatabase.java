/*
 * Stores chats, messages and contacts in one SQLite file, plus app name and wall paper tables of
 * which only the first row is read, behind a shared instance from getInstance. Messages and
 * contacts attach to chats only through the two link tables, so inserts write the row and then one
 * link per chat id, and reads of a chat's messages or contacts join row, chat and link. Deletes
 * cascade by hand: deleteChat removes a chat's messages and contacts before the chat row, and
 * deleteContact removes messages by their user_id text. Contact edits are copied into each
 * matching message's name and color.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.chat.state.AppState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatDatabase extends SQLiteOpenHelper {

    /**
     * Shared by getInstance: built on the first call with that call's Context and returned
     * unchanged afterwards, whatever Context later calls pass.
     */
    private static ChatDatabase instance = null;

    /**
     * SQLiteOpenHelper calls onUpgrade when this is higher than the version stored in the file,
     * and onUpgrade drops every table together with its data.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * The file name; changing it starts a new empty database rather than upgrading the old one.
     */
    private static final String DATABASE_NAME = "whats_joke_sqlite_database_one";

    //TABLOLAR
    private static final String TABLE_MESSAGE = "mesajlar";
    /**
     * The link tables pair ids of rows in these tables without foreign keys, so every delete has
     * to clear the matching link rows itself.
     */
    private static final String TABLE_CHAT = "sohbetler";
    private static final String TABLE_CONTACT = "kisiler";
    private static final String TABLE_MESSAGE_CHAT = "mesajlar_sohbetlar";
    private static final String TABLE_CONTACT_CHAT = "kisiler_sohbetler";

    /**
     * deleteRows compares its argument with the literal "application_name", which equals this
     * value, so renaming this table means changing both.
     */
    private static final String TABLE_NAME = "application_name";
    private static final String TABLE_WALL_PAPER = "duvar_kagidi";

    // SOHBETLER SÜTUNLARI
    private static String colon_chatDate = "sohbet_tarihi";

    //KİŞİLER SÜTUNLARI
    private static String colon_ad = "ad";
    private static String colon_color = "color";

    // APP NAME / WALL PAPER SÜTUNLARI
    private static String colon_name = "name";
    private static String colon_link = "link";

    // COMMAN
    private static String KEY_ID = "id";


    // MESAJLAR SÜTUNLARI
    private static String colon_message = "mesaj";
    /**
     * The joins in getMessagesOfChat and getContactsOfChat read message and contact fields by
     * column name, so each name read there exists in only one of the joined tables; id and
     * created_at exist in every table, and the joins read id by position.
     */
    private static String colon_sender = "kim_gonderdi";
    private static String colon_userColor = "user_color";

    // SOHBETLER SÜTUNLARI
    private static String colon_chatType = "sohbet_type";
    private static String colon_title = "isim";
    private static String colon_photo = "fotograg";


    // ORTAK SÜTUNLAR
    private static String colon_sentTime = "gonderilme_zamani";
    private static String colon_deliveryStatus = "iletilme_durumu";
    private static String colon_fotograf = "send_fotograf";
    private static String colon_kayitSuresi = "kayit_suresi";
    private static String colon_profil = "seskayit_profil";
    private static String colon_userId = "user_id";
    private static String colon_userName = "user_name";
    private static String colon_Online = "cevrim_ici";
    private static String colon_statusText = "durum_yazisi";
    private static String colon_typing = "yaziyor";
    private static String colon_read = "okundumu";

    /**
     * Contacts have no chat column; they belong to chats only through kisiler_sohbetler rows, and
     * messages refer to a contact only through user_id text.
     */
    private static final String CREATE_TABLE_CONTACT = "CREATE TABLE "
            + TABLE_CONTACT + "("
            + KEY_ID + " INTEGER PRIMARY KEY ,"
            + colon_ad + " TEXT,"
            + colon_color + " TEXT,"
            + "created_at DATETIME" + ")";

    /**
     * Each row joins one message id to one chat id. The names mesaj_id and sohbet_id are repeated
     * as literals in the inserts, joins and deletes below, so they must stay identical.
     */
    private static final String CREATE_TABLE_MESSAGE_CHAT_LINK = "CREATE TABLE "
            + TABLE_MESSAGE_CHAT + "("
            + KEY_ID + " INTEGER PRIMARY KEY ,"
            + "mesaj_id INTEGER,"
            + "sohbet_id INTEGER,"
            + "created_at DATETIME" + ")";

    /**
     * created_at is set once by insertChat and is the sort key of getAllChats, so neither chatDate
     * nor later updates change the list order.
     */
    private static final String CREATE_TABLE_CHAT = "CREATE TABLE "
            + TABLE_CHAT + "("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + colon_chatType + " TEXT,"
            + colon_title + " TEXT,"
            + colon_photo + " TEXT,"
            + colon_Online + " TEXT,"
            + colon_typing + " TEXT,"
            + colon_statusText + " TEXT,"
            + colon_read + " TEXT,"
            + colon_chatDate + " TEXT,"
            + "created_at DATETIME" + ")";

    /**
     * No chat column here either: a message reaches a chat only through mesajlar_sohbetlar, so one
     * message row can sit in several chats.
     */
    private static final String CREATE_TABLE_MESSAGE = "CREATE TABLE "
            + TABLE_MESSAGE + "("
            + KEY_ID + " INTEGER PRIMARY KEY ,"
            + colon_message + " TEXT,"
            + colon_sender + " TEXT,"
            + colon_sentTime + " TEXT,"
            + colon_deliveryStatus + " TEXT,"
            + colon_fotograf + " TEXT,"
            + colon_kayitSuresi + " TEXT,"
            + colon_profil + " TEXT,"
            + colon_userId + " TEXT,"
            + colon_userName + " TEXT,"
            + colon_userColor + " TEXT,"
            + "created_at DATETIME" + ")";

    /**
     * Each row joins one contact id to one chat id. kisi_id and sohbet_id are repeated as literals
     * in insertContactChatLink, getContactsOfChat and the deletes.
     */
    private static final String CREATE_TABLE_CONTACT_CHAT_LINK = "CREATE TABLE "
            + TABLE_CONTACT_CHAT + "("
            + KEY_ID + " INTEGER PRIMARY KEY ,"
            + "kisi_id INTEGER,"
            + "sohbet_id INTEGER,"
            + "created_at DATETIME" + ")";

    /**
     * getWallPaper and getAppName read only the first row of these two tables and use no ORDER BY,
     * so with more than one row which value they return is not fixed.
     */
    private static final String CREATE_WALL_PAPER = "CREATE TABLE "
            + TABLE_WALL_PAPER + "("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + colon_link + " TEXT,"
            + "created_at DATETIME" + ")";

    private static final String CREATE_APP_NAME = "CREATE TABLE "
            + TABLE_NAME + "("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + colon_name + " TEXT,"
            + "created_at DATETIME" + ")";

    /**
     * Only records name and version; SQLiteOpenHelper opens the file, calling onCreate or
     * onUpgrade as needed, on the first getReadableDatabase or getWritableDatabase call.
     */
    public ChatDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static ChatDatabase getInstance(Context context) {
        if(instance == null) {
            instance = new ChatDatabase(context);
        }

        return instance;
    }

    /**
     * Fixed-width, zero-padded fields with the largest unit first make text order match time
     * order, which getAllChats relies on when sorting created_at; rows written in the same second
     * tie, and their order is then not fixed.
     */
    private String date() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    // UPDATE CONTACT TABLE
    public int updateContact(Contact contact) {

        // Writes name and color only; created_at keeps its insert time.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(colon_ad, contact.getName());
        values.put(colon_color, contact.getColor());

        // Matches by contact id, so the Contact must carry the id of a stored row; the count of
        // changed rows is not used.
        db.update(TABLE_CONTACT, values, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getId()) });

        // kişinin iletileri bulunur
        List<Message> messages = getMessagesByUserId(String.valueOf(contact.getId()));

        // Each message whose user_id equals the contact id as text, e.g. contact 7 matches user_id
        // "7", takes the new name and color and is saved in full by updateMessage, so every other
        // field is written back as it was read.
        for(Message message : messages){
            // mesaj kişinin yeni adı ve rengiyle update edilir
            message.setUserColor(contact.getColor());
            message.setUserName(contact.getName());
            updateMessage(message);
        }


        // Returns 1 whatever the update counts were.
        return 1;

    }

    // UPDATE MESSAGE TABLE
    public int updateMessage(Message message) {

        // Overwrites every message column from the object, so a field left null becomes NULL in
        // the row; created_at is not touched.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(colon_message, message.getMessage());
        values.put(colon_sender, message.getSender());
        values.put(colon_sentTime, message.getSentTime());
        values.put(colon_deliveryStatus, message.getDeliveryStatus());
        values.put(colon_fotograf, message.getPhoto());
        values.put(colon_kayitSuresi, message.getRecordDuration());
        values.put(colon_profil, message.getVoiceProfile());
        values.put(colon_userId, message.getUserId());
        values.put(colon_userName, message.getUserName());
        values.put(colon_userColor, message.getUserColor());

        // Returns the number of rows changed: 1, or 0 when no message has this id.
        return db.update(TABLE_MESSAGE, values, KEY_ID + " = ?",
                new String[] { String.valueOf(message.getId()) });
    }

    // INSERT CONTACT CHAT LINK TABLE
    public long insertContactChatLink(long kisi_id, long sohbet_id)
    {
        // Adds one link without checking that either id exists or that the pair is new; linking
        // the same pair twice makes getContactsOfChat return that contact twice. Returns the link
        // row id, or -1 when the insert fails.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("kisi_id", kisi_id);
        values.put("sohbet_id", sohbet_id);
        values.put("created_at",date());
        return db.insert(TABLE_CONTACT_CHAT, null, values);
    }

    // INSERT APPLICATION NAME TABLE
    public long insertAppName(AppInfo appInfo)
    {
        // Adds a row rather than replacing one; see the first-row note on CREATE_WALL_PAPER for
        // what getAppName then returns.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(colon_name, appInfo.getName());
        values.put("created_at",date());
        return db.insert(TABLE_NAME, null, values);
    }

    // INSERT WALL PAPER TABLE
    public long insertWallPaper(WallPaper wallPaper)
    {
        // Adds a row rather than replacing one, just as insertAppName does.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(colon_link, wallPaper.getLink());
        values.put("created_at",date());
        return db.insert(TABLE_WALL_PAPER, null, values);
    }


    // INSERT CONTACT TABLE METHOD

    public long insertContactWithChats(Contact kisi, long chats[])
    {
        // kişi
        SQLiteDatabase db = this.getWritableDatabase();

        // The contact row goes in first because each link below needs its new id; Contact.getId is
        // ignored, and an empty chats array leaves the contact in no chat.
        ContentValues values = new ContentValues();
        values.put(colon_ad, kisi.getName());
        values.put(colon_color, kisi.getColor());
        values.put("created_at",date());

        long kisi_id = db.insert(TABLE_CONTACT, null, values);

        // Links are written one at a time, with no check that the chat ids exist.
        for (long sohbet_id : chats) {
            insertContactChatLink(kisi_id, sohbet_id);
        }

        return kisi_id;
    }


    // INSERT MESSAGE TABLE METHOD

    public long insertMessageWithChats(Message message, long chats[])
    {

        // mesaj
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(colon_message, message.getMessage());
        values.put(colon_sender, message.getSender());
        values.put(colon_sentTime, message.getSentTime());
        values.put(colon_deliveryStatus, message.getDeliveryStatus());
        values.put(colon_fotograf, message.getPhoto());
        values.put(colon_kayitSuresi, message.getRecordDuration());
        values.put(colon_profil, message.getVoiceProfile());
        values.put(colon_userId, message.getUserId());
        values.put(colon_userName, message.getUserName());
        values.put(colon_userColor, message.getUserColor());
        values.put("created_at",date());
        // The new row id returned here is what each link row and the caller receive; the passed
        // Message keeps whatever id it had.
        long mesaj_id = db.insert(TABLE_MESSAGE, null, values);

        // One link per entry, so a message can belong to several chats and getMessagesOfChat
        // returns it for each of them.
        for (long sohbet_id : chats) {
            insertMessageChatLink(mesaj_id, sohbet_id);
        }

        return mesaj_id;
    }

    // INSERT CHAT TABLE METHOD
    public long insertChat(Chat sohbet)
    {
        // sohbet
        SQLiteDatabase db = this.getWritableDatabase();
        // Chat.getId is ignored; the returned id, or -1 if the insert fails, is what later link
        // inserts and updates need.
        ContentValues values = new ContentValues();
        values.put(colon_chatType, sohbet.getChatType());
        values.put(colon_title, sohbet.getTitle());
        values.put(colon_photo, sohbet.getPhoto());
        values.put(colon_Online, sohbet.getOnline());
        values.put(colon_statusText, sohbet.getStatusText());
        values.put(colon_typing, sohbet.getTyping());
        values.put(colon_read, sohbet.getRead());
        values.put(colon_chatDate, sohbet.getChatDate());
        values.put("created_at",date());
        long sohbet_id = db.insert(TABLE_CHAT, null, values);
        return sohbet_id;
    }

    // GET APPLICATION NAME TABLE
    public AppInfo getAppName()
    {
        // Returns null when the table is empty; otherwise it returns the first row the query
        // yields.
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery =  "SELECT  * FROM " + TABLE_NAME ;
        Cursor c = db.rawQuery(selectQuery, null);
        AppInfo appInfo = null;

        if (c != null)
        {
            if (c.moveToFirst())
            {
                appInfo = new AppInfo();
                appInfo.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                appInfo.setName(c.getString(c.getColumnIndex(colon_name)));
            }
            c.close();
        }

        return appInfo;
    }

    // GET TABLE CONTACT TABLE
    public List<Contact> getContactsOfChat(int sohbet_id) {
        List<Contact> kisiler = new ArrayList<Contact>();
        // sohbet_id is an int, so the concatenated SQL text is only digits and perhaps a minus
        // sign. The result is empty when the chat has no contact links. Each table has an id
        // column; td's comes first.
        String selectQuery = "SELECT  * FROM "
                + TABLE_CONTACT + " td, " + TABLE_CHAT + " tg, " + TABLE_CONTACT_CHAT
                + " tt WHERE tg." + KEY_ID + " = '" + sohbet_id + "'" + " AND tg." + KEY_ID
                + " = tt.sohbet_id" + " AND td." + KEY_ID + " = tt.kisi_id";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        // Each result row is one link row, so the list has one entry per link, not one per
        // distinct contact.
        if (c.moveToFirst()) {
            do {
                Contact person = new Contact();
                person.setId(c.getInt(0));
                person.setName(c.getString(c.getColumnIndex(colon_ad)));
                person.setColor(c.getString(c.getColumnIndex(colon_color)));
                kisiler.add(person);
            } while (c.moveToNext());
        }
        // The cursor is closed before returning, also when no row matched.
        c.close();

        return kisiler;
    }

    // DELETE TABLE CONTACT CHAT LINKS
    public void deleteContactChatLinks(long kisi_id) {
        // Removes this contact's links to every chat but leaves the contact and chat rows, so the
        // contact no longer appears in any getContactsOfChat result.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CONTACT_CHAT, "kisi_id = ?",
                new String[] { String.valueOf(kisi_id) });
    }

    // DELETE CHAT TABLE
    public void deleteChat(Chat sohbet, boolean has_links) {
        SQLiteDatabase db = this.getWritableDatabase();
        // With has_links false, only the chat row is deleted; its messages, contacts and both
        // kinds of link rows stay in the database.
        if (has_links)
        {

            // Both lookups join through the chat row, so they must run before that row is deleted
            // at the end; deleting it first would make them return empty lists.
            List<Message> mesajlar = getMessagesOfChat(sohbet.getId());

            for (Message mesaj : mesajlar) {
                deleteMessage(mesaj.getId());
                System.out.println("delete yeni sohbet mesajları" + mesaj);
            }
            for (Message mesaj : mesajlar) {
                deleteMessageChatLinks(mesaj.getId());
                System.out.println("delete birlesik mesajları" + mesaj);
            }

            // Every contact linked to this chat is deleted outright, even one also linked to other
            // chats, and deleteContact then removes the messages whose user_id is its id from all
            // chats.
            List<Contact> kisiler = getContactsOfChat(sohbet.getId());
            for (Contact kisi : kisiler) {
                // deleteContact also removes messages whose user_id matches this contact and
                // resets AppState.currentContact.
                deleteContact(kisi.getId());
            }
            for (Contact kisi : kisiler) {
                deleteContactChatLinks(kisi.getId());
            }
        }
        db.delete(TABLE_CHAT, KEY_ID + " = ?",
                new String[] { String.valueOf(sohbet.getId()) });
    }

    // DELETE TABLES
    public void deleteRows(String name)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Compares the trimmed name with two fixed literals; any other value deletes nothing, and
        // a null name throws NullPointerException.
        if (name.toString().trim().equals("application_name"))
        {
            // Deletes every row; the table itself stays.
            db.delete(TABLE_NAME, null,null);
        }
        else if  (name.toString().trim().equals("flam_duvar_kagidi_bana"))
        {
            db.delete(TABLE_WALL_PAPER, null,null);
        }
    }

    // UPDATE APP NAME TABLE
    public int updateAppName(AppInfo appInfo) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(colon_name, appInfo.getName());
        // Matches by appInfo's id, normally the one getAppName returned; returns the number of
        // rows changed.
        return db.update(TABLE_NAME, values, KEY_ID + " = ?",
                new String[] { String.valueOf(appInfo.getId()) });
    }

    // UPDATE WALL PAPER TABLE
    public int updateWallPaper(WallPaper wallPaper) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(colon_link, wallPaper.getLink());
        // Uses the same id match as updateAppName, with the id that getWallPaper returned.
        return db.update(TABLE_WALL_PAPER, values, KEY_ID + " = ?",
                new String[] { String.valueOf(wallPaper.getId()) });
    }

    // UPDATE CHAT TABLE
    public int updateChat(Chat sohbet) {

        // Overwrites all value columns, so unset fields become NULL; created_at is left alone, so
        // the chat keeps its place in getAllChats.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(colon_chatType, sohbet.getChatType());
        values.put(colon_title, sohbet.getTitle());
        values.put(colon_photo, sohbet.getPhoto());
        values.put(colon_Online, sohbet.getOnline());
        values.put(colon_statusText, sohbet.getStatusText());
        values.put(colon_typing, sohbet.getTyping());
        values.put(colon_read, sohbet.getRead());
        values.put(colon_chatDate, sohbet.getChatDate());

        return db.update(TABLE_CHAT, values, KEY_ID + " = ?",
                new String[] { String.valueOf(sohbet.getId()) });
    }

    // INSERT MESSAGE CHAT LINKS
    public long insertMessageChatLink(long mesaj_id, long sohbet_id)
    {
        // Like insertContactChatLink, this checks nothing, and a repeated pair makes
        // getMessagesOfChat return the message twice.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("mesaj_id", mesaj_id);
        values.put("sohbet_id", sohbet_id);
        values.put("created_at",date());
        return db.insert(TABLE_MESSAGE_CHAT, null, values);
    }



    // GET WALL PAPER TABLE
    public WallPaper getWallPaper()
    {
        // Returns null on an empty table and otherwise the first row, as getAppName does.
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery =  "SELECT  * FROM " + TABLE_WALL_PAPER;

        Cursor c = db.rawQuery(selectQuery, null);
        WallPaper wallPaper = null;

        if (c != null)
        {
            if (c.moveToFirst()) {
                wallPaper = new WallPaper();
                wallPaper.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                wallPaper.setLink(c.getString(c.getColumnIndex(colon_link)));
            }
            c.close();
        }

        return wallPaper;
    }

    // GET ALL MESSAGES OF CHAT
    public List<Message> getMessagesOfChat(int sohbet_id) {
        List<Message> messages = new ArrayList<>();
        // Same three-way join as getContactsOfChat, again with an int concatenated in. There is no
        // ORDER BY, so message order is not fixed. Each table has an id column; td's comes first.
        String selectQuery = "SELECT  * FROM "
                + TABLE_MESSAGE + " td, " + TABLE_CHAT + " tg, " + TABLE_MESSAGE_CHAT
                + " tt WHERE tg." + KEY_ID + " = '" + sohbet_id + "'" + " AND tg." + KEY_ID
                + " = tt.sohbet_id" + " AND td." + KEY_ID + " = tt.mesaj_id";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                Message message = new Message();
                message.setId(c.getInt(0));
                message.setMessage((c.getString(c.getColumnIndex(colon_message))));
                message.setSender(c.getString(c.getColumnIndex(colon_sender)));
                message.setSentTime(c.getString(c.getColumnIndex(colon_sentTime)));
                message.setDeliveryStatus(c.getString(c.getColumnIndex(colon_deliveryStatus)));
                message.setPhoto(c.getString(c.getColumnIndex(colon_fotograf)));
                message.setRecordDuration(c.getString(c.getColumnIndex(colon_kayitSuresi)));
                message.setVoiceProfile(c.getString(c.getColumnIndex(colon_profil)));
                message.setUserId(c.getString(c.getColumnIndex(colon_userId)));
                message.setUserName(c.getString(c.getColumnIndex(colon_userName)));
                message.setUserColor(c.getString(c.getColumnIndex(colon_userColor)));
                messages.add(message);

                System.out.println("birleşik mesajlar sohbetler " + message);
            } while (c.moveToNext());
        }
        c.close();
        return messages;
    }

    // GET ALL MESSAGES BY USER ID
    public List<Message> getMessagesByUserId(String userId) {
        List<Message> messages = new ArrayList<>();
        // a null id matches no row
        if (userId == null) {
            return messages;
        }
        // Callers pass a contact id as text, which is compared as text.
        String selectQuery = "SELECT  * FROM " + TABLE_MESSAGE + " WHERE " + colon_userId + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // The id goes in as a bound argument rather than as concatenated text.
        Cursor c = db.rawQuery(selectQuery, new String[] { userId });
        if (c.moveToFirst()) {
            do {
                Message message = new Message();
                // With a single table, id is unambiguous and can be read by name, unlike in the
                // joins.
                message.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                message.setMessage((c.getString(c.getColumnIndex(colon_message))));
                message.setSender(c.getString(c.getColumnIndex(colon_sender)));
                message.setSentTime(c.getString(c.getColumnIndex(colon_sentTime)));
                message.setDeliveryStatus(c.getString(c.getColumnIndex(colon_deliveryStatus)));
                message.setPhoto(c.getString(c.getColumnIndex(colon_fotograf)));
                message.setRecordDuration(c.getString(c.getColumnIndex(colon_kayitSuresi)));
                message.setVoiceProfile(c.getString(c.getColumnIndex(colon_profil)));
                message.setUserId(c.getString(c.getColumnIndex(colon_userId)));
                message.setUserName(c.getString(c.getColumnIndex(colon_userName)));
                message.setUserColor(c.getString(c.getColumnIndex(colon_userColor)));
                messages.add(message);

            } while (c.moveToNext());
        }
        c.close();
        return messages;
    }


    // DELETE TABLE MESSAGE CHAT LINKS
    public void deleteMessageChatLinks(long mesaj_id) {
        // Removes this message's links to every chat but not the message row.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MESSAGE_CHAT, "mesaj_id = ?",
                new String[] { String.valueOf(mesaj_id) });
    }

    // GET ALL CHATS
    public List<Chat> getAllChats() {
        List<Chat> chats = new ArrayList<Chat>();
        // Newest first by insert time; an empty table gives an empty list.
        String selectQuery = "SELECT  * FROM " + TABLE_CHAT + " ORDER BY created_at DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                Chat doc = new Chat();
                doc.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                doc.setChatType(c.getString(c.getColumnIndex(colon_chatType)));
                doc.setTitle(c.getString(c.getColumnIndex(colon_title)));
                doc.setPhoto(c.getString(c.getColumnIndex(colon_photo)));
                doc.setOnline(c.getString(c.getColumnIndex(colon_Online)));
                doc.setStatusText(c.getString(c.getColumnIndex(colon_statusText)));
                doc.setTyping(c.getString(c.getColumnIndex(colon_typing)));
                doc.setRead(c.getString(c.getColumnIndex(colon_read)));
                doc.setChatDate(c.getString(c.getColumnIndex(colon_chatDate)));
                chats.add(doc);
            } while (c.moveToNext());
        }
        c.close();

        return chats;
    }

    // DELETE CONTACT
    public void deleteContact(long kisi_id) {
        // The steps are: the contact row, then its contact-link rows, then messages whose user_id
        // equals the contact id, then message-link rows with those message ids.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CONTACT, KEY_ID + " = ?",
                new String[]{String.valueOf(kisi_id)});

        db.delete(TABLE_CONTACT_CHAT, "kisi_id = ?",
                new String[]{String.valueOf(kisi_id)});

        // Messages are found by user_id text rather than through the contact row, so this still
        // finds them after that row is gone, and removes them from every chat.
        List<Message> messages = getMessagesByUserId(String.valueOf(kisi_id));

        // Each deleteMessage call also clears that message's links and AppState.currentMessage.
        for(Message message : messages)
        {
            deleteMessage(message.getId());
        }

        for (Message message : messages)
        {
            deleteMessageChatLinks(message.getId());
        }

        // AppState.currentContact is reset on every call, even if no row matched.
        AppState.currentContact = null;

    }

    // DELETE MESSAGE
    public void deleteMessage(long mesaj_id)
    {
        // This removes the message row and its message-link rows.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MESSAGE, KEY_ID + " = ?",
                new String[]{String.valueOf(mesaj_id)});

        db.delete(TABLE_MESSAGE_CHAT, "mesaj_id = ?",
                new String[]{String.valueOf(mesaj_id)});
        System.out.println("delete mesaj" + mesaj_id);

        // AppState.currentMessage is reset on every call, including each call made from deleteChat
        // and deleteContact.
        AppState.currentMessage = null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLiteOpenHelper calls this only when the database file is new, so editing these
        // statements changes nothing in an existing file unless DATABASE_VERSION is raised.
        sqLiteDatabase.execSQL(CREATE_TABLE_MESSAGE);
        sqLiteDatabase.execSQL(CREATE_TABLE_CHAT);
        sqLiteDatabase.execSQL(CREATE_TABLE_CONTACT);
        sqLiteDatabase.execSQL(CREATE_TABLE_MESSAGE_CHAT_LINK);
        sqLiteDatabase.execSQL(CREATE_TABLE_CONTACT_CHAT_LINK);
        sqLiteDatabase.execSQL(CREATE_APP_NAME);
        sqLiteDatabase.execSQL(CREATE_WALL_PAPER);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops all seven tables, losing every stored row, then rebuilds them through onCreate;
        // oldVersion and newVersion are not consulted.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACT);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE_CHAT);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACT_CHAT);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_WALL_PAPER);
        onCreate(sqLiteDatabase);
    }
}
