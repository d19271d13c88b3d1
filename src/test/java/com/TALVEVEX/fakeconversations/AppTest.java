package com.TALVEVEX.fakeconversations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdsState;
import app.ads.Chat;
import app.ads.ChatDatabase;
import app.ads.Contact;
import app.ads.Message;
import app.chat.state.AppState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared ground for the app's tests: a fresh database and fresh process-wide state per test, as on
 * a new start of the app, and the few steps a user takes on every screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected ChatDatabase db;

    @Before
    public void freshProcess() throws Exception {
        Field instance = ChatDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppState.currentChat = null;
        AppState.currentMessage = new Message();
        AppState.pushMessage = null;
        AppState.lastScreen = 0;
        AdsState.current = null;
        app = RuntimeEnvironment.getApplication();
        db = ChatDatabase.getInstance(app);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The name box of the latest name dialog. */
    protected static android.widget.EditText dialogInput() {
        return ((com.afollestad.materialdialogs.MaterialDialog) latestDialog()).getCustomView().findViewById(R.id.ed_whasfake);
    }

    /** Types name into the latest name dialog and presses its save button. */
    protected static void answerDialog(String name) {
        dialogInput().setText(name);
        tap(((com.afollestad.materialdialogs.MaterialDialog) latestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity that the given started intent names, as Android would. */
    protected static <T extends Activity> T follow(Intent started, Class<T> type) {
        org.junit.Assert.assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** A chat stored as the new-chat screen stores it. */
    protected Chat storeChat(String title, int type) {
        Chat chat = new Chat();
        chat.setChatType(String.valueOf(type));
        chat.setTitle(title);
        chat.setPhoto("kayityok");
        chat.setOnline("çevrimdışı");
        chat.setTyping("yazmıyor");
        chat.setStatusText("busy");
        chat.setRead("OKUNDU");
        chat.setChatDate("TODAY");
        chat.setId((int) db.insertChat(chat));
        return chat;
    }

    /** A message stored as the write screen stores it. */
    protected Message storeMessage(Chat chat, String side, String text, Contact from) {
        Message m = new Message();
        m.setMessage(text);
        m.setSender(side);
        m.setSentTime("10:0" + db.getMessagesOfChat(chat.getId()).size());
        m.setDeliveryStatus("goruldu");
        m.setRecordDuration("kayityok");
        m.setPhoto("kayityok");
        m.setVoiceProfile("kayityok");
        m.setUserId("" + from.getId());
        m.setUserName(from.getName());
        m.setUserColor(from.getColor());
        m.setId((int) db.insertMessageWithChats(m, new long[]{chat.getId()}));
        return m;
    }

    protected static List<TextView> textViews(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Lays list out shorter than its rows, then scrolls it by dy a step until it can go no further,
     * handing every row on screen at each step to check with its adapter position.
     */
    protected static void scrollThrough(androidx.recyclerview.widget.RecyclerView list, int dy,
                                        java.util.function.BiConsumer<Integer, View> check) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        do {
            list.scrollBy(0, dy);
            for (int i = 0; i < list.getChildCount(); i++) {
                check.accept(list.getChildAdapterPosition(list.getChildAt(i)), list.getChildAt(i));
            }
        } while (list.canScrollVertically(dy));
    }

    /** The TextView in view's tree that shows exactly this text. */
    protected static TextView withText(View view, String text) {
        for (TextView t : textViews(view, new ArrayList<>())) {
            if (t.getText().toString().equals(text)) {
                return t;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The gallery as the pick screens query it: one picture whose file path is its _data. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                java.io.File picture = java.io.File.createTempFile(uri.getLastPathSegment(), ".jpg");
                return android.os.ParcelFileDescriptor.open(picture, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A photos app whose pictures have no file path column, only a display name. */
    public static class PathlessGallery extends Gallery {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }
    }

    /** Answers the gallery pick the activity asked for with the picture named photo. */
    protected static void pickFromGallery(Activity activity, String photo) {
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        answerPick(activity, "content://gallery/" + photo);
    }

    /** Answers the pick with a picture of the photos app that gives no file path. */
    protected static void pickWithoutPath(Activity activity) {
        Robolectric.buildContentProvider(PathlessGallery.class).create("photos");
        answerPick(activity, "content://photos/cloud");
    }

    private static void answerPick(Activity activity, String picture) {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        org.junit.Assert.assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(picture)));
        idle();
    }
}
