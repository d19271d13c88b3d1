/*
 * Shows the messages of AppState.currentChat in a list and saves new text, voice and photo
 * messages to that chat through ChatDatabase. onCreate loads the stored messages, seeds a
 * placeholder when there are none, binds the header from the chat and hands each button to a
 * listener class built with this activity. Each save path fills a Message from fixed values, the
 * input and currentUser, saves it only while currentUser is non-null, inserts it under the chat's
 * id and reloads the list from the database. onResume reloads the messages and the group header
 * and starts interstitial loading; a message click stores the message in AppState.currentMessage
 * before showing the ad or opening the edit screen.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.app.FragmentManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TALVEVEX.fakeconversations.R;

import com.bumptech.glide.Glide;

import app.ads.AdsLoader;
import app.ads.AdsState;
import app.ads.ChatDatabase;
import app.ads.ChatType;
import app.ads.Contact;
import app.ads.Message;
import app.ads.WallPaper;
import app.chat.state.AppState;
import app.chat.state.PackageVerifier;
import app.chat.core.state.ProfileImageTransform;
import app.chat.core.state.WindowStyler;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.io.FileDescriptor;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Flam_Write_Message_Activity_Bana extends AppCompatActivity implements MessageListAdapter.OnItemClickListener {

    Toolbar toolbar;
    ImageButton backButton, optionsButton, phoneButton, videoButton;
    TextView nameText, statusText, todayText;
    RelativeLayout messageInputLayout, backLayout, optionsLayout, sendLayout;
    EmojiconEditText messageEditText;
    ImageView cameraButton, fileButton, sendButton, micButton, wallpaperImage, profileImage,backgroundView;
    /**
     * Built in onCreate over the messages list; each reload after that replaces its data through
     * updateMessages with a fresh read from ChatDatabase.
     */
    MessageListAdapter adapter = null;
    public RecyclerView.LayoutManager layoutManager = null;
    public RecyclerView recyclerView = null;

    /**
     * Written as the sender of every message saved here. sendVoiceMessage looks for earlier
     * "right" voice messages to copy a voice profile, and nothing in this class changes this
     * value.
     */
    String messageSide = "right";
    /**
     * Matched in onActivityResult to pick out the result of the gallery request started by
     * pickImage.
     */
    private static int pickImageRequestCode = 1; //url için istek kodu

    //EMOJİ
    EmojIconActions emojiPopup;
    View inputLayout;
    ImageView emojiIcon;

    /**
     * Stays null unless loadAds finds ad settings with an interstitial unit id; onItemClick checks
     * for null before using it.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd; //Reklam küçük sayfa için
    private com.google.android.gms.ads.AdRequest adRequest; //Reklam için istek

    /**
     * Holds the file path read back from the gallery result, or "kayityok" when none was found;
     * onActivityResult saves a photo message only when it differs from "kayityok".
     */
    String photoPath = "kayityok";
    /**
     * Filled in onCreate from the database; its size sets the scroll target both there and in each
     * reload.
     */
    List<Message> messages = null;
    /**
     * Every save path writes a message only while this is non-null, taking the user id, name and
     * color from it.
     */
    Contact currentUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, since every findViewById there looks inside it.
        setContentView(R.layout.flam_mesaj_yaz_bana);
        //NOTIFICATION BAR
        WindowStyler.applyStyle(getWindow(), getResources());
        // bindViews sets the toolbar field, so it has to run before setSupportActionBar.
        bindViews();
        setSupportActionBar(toolbar);

        //LISTEYI TANIMLA
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_mesajlar);

        //ADAPTER TANIMLA
        messages = new ArrayList<Message>();

        if (AppState.currentChat != null) {
            ChatDatabase db = ChatDatabase.getInstance(getApplicationContext());
            messages = db.getMessagesOfChat(AppState.currentChat.getId());
            // A chat with no stored messages gets one placeholder with "ilkmesaj" in each text
            // field and the current HH:mm time. It goes to the database only; the in-memory list
            // stays empty here, and the placeholder shows once refreshMessages reads the chat
            // again, as onResume does after onCreate.
            if (messages.size() == 0) {
                Message placeholder = new Message();
                placeholder.setMessage("ilkmesaj");
                placeholder.setSender("ilkmesaj");
                placeholder.setSentTime(formatTime());
                placeholder.setDeliveryStatus("ilkmesaj");
                placeholder.setRecordDuration("ilkmesaj");
                placeholder.setPhoto("ilkmesaj");
                placeholder.setVoiceProfile("ilkmesaj");
                placeholder.setUserId("ilkmesaj");
                placeholder.setUserName("ilkmesaj");
                placeholder.setUserColor("ilkmesaj");
                ChatDatabase.getInstance(getApplicationContext()).insertMessageWithChats(placeholder, new long[]{AppState.currentChat.getId()});
            }
        }

        //ADAPTER BAGLA
        adapter = new MessageListAdapter(getApplicationContext(), messages);
        adapter.setOnItemClickListener(this);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        // Scrolling is set only when more than one message is loaded: five messages scroll to
        // position 4, while zero or one stay at the top.
        if (messages.size() > 1) {
            layoutManager.scrollToPosition(messages.size() - 1);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //TOOLBAR IDLERINI SETLE
        if (AppState.currentChat != null) {
            // The header reads the current chat, so it is bound only when one is set.
            bindChatHeader();
        }


        //Emoji Ekleme
        inputLayout = findViewById(R.id.flam_lineer_mesaj_yaz_bana);
        emojiIcon = (ImageView) findViewById(R.id.img_emoji_icon);
        emojiPopup = new EmojIconActions(this, inputLayout, messageEditText, emojiIcon);
        emojiPopup.setIconsIds(R.drawable.flam_icon_keyboard_bana, R.drawable.flam_smiley_icon_bana);
        emojiPopup.ShowEmojIcon();
        emojiPopup.setKeyboardListener(new WriteMessageDialogListener(this));

        //TOOLBAR TUSLARINI FONKSIYON TANIMLA
        sendButton.setOnClickListener(new WriteMessageDefaultRightClickListener(this));
        sendLayout.setOnClickListener(new WriteMessageChatPickClickListener(this));
        micButton.setOnClickListener(new WriteMicClickListener(this));
        cameraButton.setOnClickListener(new WritePhotoButtonClickListener(this));
        fileButton.setOnClickListener(new WriteMessagePhotoClickListener(this));
        backButton.setOnClickListener(new WriteBackClickListener(this));
        backLayout.setOnClickListener(new WriteCancelClickListener(this));
        todayText.setOnClickListener(new EditNameClickListener(this));
        messageEditText.addTextChangedListener(new WriteMessageTextWatcher(this));
        optionsButton.setOnClickListener(new WriteMessageWallpaperClickListener(this));
        optionsLayout.setOnClickListener(new WriteMessageWallpaperOpenListener(this));
        phoneButton.setOnClickListener(new WriteMessageCallClickListener(this));
        videoButton.setOnClickListener(new WriteMessageEditChatListener(this));

    }


    /**
     * Must run after setContentView; it fills every view field used by the rest of the class.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.flam_toolbar_mesajyaz_bana);
        backButton = (ImageButton) findViewById(R.id.mesaj_yaz_geri);
        optionsButton = (ImageButton) findViewById(R.id.flam_icon_options_menu_bana);
        phoneButton = (ImageButton) findViewById(R.id.flam_icon_telefon_bana);
        videoButton = (ImageButton) findViewById(R.id.flam_icon_video_bana);
        nameText = (TextView) findViewById(R.id.txt_isim);
        statusText = (TextView) findViewById(R.id.flam_txt_durumu_bana);
        todayText = (TextView) findViewById(R.id.flam_txt_bugun_bana);
        messageInputLayout = (RelativeLayout) findViewById(R.id.flam_lineer_mesaj_yaz_bana);
        backLayout = (RelativeLayout) findViewById(R.id.flam_rl_mesaj_yaz_geri_bana);
        optionsLayout = (RelativeLayout) findViewById(R.id.glam_rl_icon_options_menu_Bana);
        sendLayout = (RelativeLayout) findViewById(R.id.flam_rl_img_send_left_bana);
        profileImage = (ImageView) findViewById(R.id.flam_img_fotograf_tool_Bana);
        messageEditText = (EmojiconEditText) findViewById(R.id.flam_ed_mesaj_yaz_bana);
        cameraButton = (ImageView) findViewById(R.id.glam_img_camera_bana);
        fileButton = (ImageView) findViewById(R.id.flam_img_fileChooser_bana);
        sendButton = (ImageView) findViewById(R.id.flam_img_send_bana);
        micButton = (ImageView) findViewById(R.id.flam_img_mic_bana);
        wallpaperImage = (ImageView) findViewById(R.id.falam_imgMesajDuvar_bana);
        // backgroundView and wallpaperImage are the same view, so the blue background set in
        // bindChatHeader is drawn behind the wallpaper image.
        backgroundView = wallpaperImage;
        // AppState.lastScreen is set to 1, this screen, every time the views are bound.
        AppState.lastScreen = 1;

    }


    //******** ODA KAYITLI MESAJLARI GÖSTER ********//
    public void refreshMessages() {
        // Does nothing when no chat is current.
        if (AppState.currentChat != null) {
            ChatDatabase db = ChatDatabase.getInstance(getApplicationContext());
            // The adapter gets a fresh list from the database, so messages saved by any path since
            // the last load appear.
            adapter.updateMessages(db.getMessagesOfChat(AppState.currentChat.getId()));
            // Clearing the child views and the recycled pool, then installing a new layout manager
            // and setting the adapter again, makes every row get built anew instead of being
            // reused.
            recyclerView.removeAllViews();
            recyclerView.getRecycledViewPool().clear();
            layoutManager = new LinearLayoutManager(getApplicationContext());
            if (messages.size() > 1) {
                layoutManager.scrollToPosition(messages.size() - 1);
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    //******** ODA KAYITLI GRUP KULLANICILARINI GÖSTER ********//
    public void refreshGroupMembers() {
        // AppState.currentChat must be set before this runs, because it is read without a null
        // check. Only group chats are touched: call and video are hidden, and the status lists
        // member names followed by the "you" string. Members A and B give "A, B, " plus that
        // string. With no members, the status is just that string.
        if (AppState.currentChat.getChatType().equals(ChatType.FLAM_GROUP_BANA.getValue() + "")) {
            phoneButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            ChatDatabase tempDb = ChatDatabase.getInstance(getApplicationContext());
            ArrayList<Contact> selectedUsers = (ArrayList<Contact>) tempDb.getContactsOfChat(AppState.currentChat.getId());

            if (selectedUsers.size() == 0) {
                statusText.setText("" + getResources().getString(R.string.flam_you));
            } else {
                StringBuilder sb = new StringBuilder();
                for (Contact s : selectedUsers) {
                    sb.append(s.getName() + ", ");
                }
                statusText.setText("" + sb.toString() + "" + getResources().getString(R.string.flam_you));
            }
        }
    }


    /**
     * Saves the edit text as one message under the current chat, then reloads the list and resets
     * the input row. The reload and reset run even when currentUser is null and nothing was saved.
     */
    final void sendTextMessage() {
        ChatDatabase db = ChatDatabase.getInstance(getApplicationContext());

        // EĞER KULLANICI TAMAMEN SİLİNMEDİYSE
        if (currentUser != null) {


            Message mesajGonder = new Message();
            mesajGonder.setMessage(messageEditText.getText().toString());
            mesajGonder.setSender(messageSide);
            mesajGonder.setSentTime(formatTime());
            // The delivery status is fixed to "goruldu". "kayityok" in record duration, photo and
            // voice profile marks a plain text message; sendVoiceMessage treats any record
            // duration other than "kayityok" as a voice message.
            mesajGonder.setDeliveryStatus("goruldu");
            mesajGonder.setRecordDuration("kayityok");
            mesajGonder.setPhoto("kayityok");
            mesajGonder.setVoiceProfile("kayityok");
            // The id is stored as text, so contact id 7 becomes "7".
            mesajGonder.setUserId("" + currentUser.getId());
            mesajGonder.setUserName(currentUser.getName());
            mesajGonder.setUserColor(currentUser.getColor());

            //SOHBETE KAYDET
            db.insertMessageWithChats(mesajGonder, new long[]{AppState.currentChat.getId()});

        }

        //DUZGUN MI DIYE KONTROL ET
        System.out.println("gelen" + "  yeni sohbet:" + AppState.currentChat);
        System.out.println("gelen" + "  yeni birlesik sohbet:" + db.getMessagesOfChat(AppState.currentChat.getId()));

        //ODA MESAJLARINI GÖSTER
        refreshMessages();

        // Resets the input row: the text is cleared, camera, file and mic are shown and send is
        // hidden. INVISIBLE keeps the send button's space in the layout, while GONE takes
        // sendLayout out of it.
        messageEditText.setText("");
        cameraButton.setVisibility(View.VISIBLE);
        fileButton.setVisibility(View.VISIBLE);
        micButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.INVISIBLE);
        sendLayout.setVisibility(View.GONE);


    }


    //******** SESLİ MESAJ GÖNDER ********//

    final void sendVoiceMessage() {
        // Works on its own ChatDatabase instance instead of getInstance, for the read of old
        // messages, the insert and the reload.
        ChatDatabase db = new ChatDatabase(getApplicationContext());

        // EĞER KULLANICI TAMAMEN SİLİNMEDİYSE
        if (currentUser != null) {

            Message mesajGonder = new Message();
            mesajGonder.setMessage("kayityok");
            mesajGonder.setSender(messageSide);
            mesajGonder.setSentTime(formatTime());
            mesajGonder.setDeliveryStatus("goruldu");
            mesajGonder.setPhoto("kayityok");
            // The duration is always "00:15" and no audio is recorded or stored; the message text
            // stays "kayityok".
            mesajGonder.setRecordDuration("00:15");
            mesajGonder.setVoiceProfile("kayityok");
            mesajGonder.setUserId("" + currentUser.getId());
            mesajGonder.setUserName(currentUser.getName());
            mesajGonder.setUserColor(currentUser.getColor());

            //SAĞ TARAFTAKİ SESLİ MESAJLARIN SES PROFİLİNİ KULLAN
            for (Message eskiMesaj : db.getMessagesOfChat(AppState.currentChat.getId())) {
                if (eskiMesaj != null && !eskiMesaj.getRecordDuration().toString().trim().equals("kayityok")
                        && eskiMesaj.getSender().toString().trim().equals("right")) {
                    mesajGonder.setVoiceProfile(eskiMesaj.getVoiceProfile());
                }
            }

            //SOHBETE KAYDET
            db.insertMessageWithChats(mesajGonder, new long[]{AppState.currentChat.getId()});
        }

        //ODA MESAJLARINI GÖSTER
        if (AppState.currentChat != null) {
            // Same reload steps as refreshMessages, but through this method's own database
            // instance.
            adapter.updateMessages(db.getMessagesOfChat(AppState.currentChat.getId()));
            recyclerView.removeAllViews();
            recyclerView.getRecycledViewPool().clear();
            layoutManager = new LinearLayoutManager(getApplicationContext());
            if (messages.size() > 1) {
                layoutManager.scrollToPosition(messages.size() - 1);
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }



    //******** FOTO SEC PENCERESINI AÇ ********//

    final void pickImage() {
        // Opens the gallery picker; the chosen image comes back to onActivityResult under request
        // code 1.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, pickImageRequestCode);
        // The input reset and list reload run straight away, before anything is picked; the photo
        // message itself is saved later in onActivityResult, which reloads again.
        messageEditText.setText("");
        cameraButton.setVisibility(View.VISIBLE);
        fileButton.setVisibility(View.VISIBLE);
        micButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.INVISIBLE);
        sendLayout.setVisibility(View.GONE);

        // ODANDAN YENI MESAJLAR YÜKLENIYOR
        ChatDatabase db = ChatDatabase.getInstance(getApplicationContext());
        // AppState.currentChat is read here without a null check, so it must be set.
        adapter.updateMessages(db.getMessagesOfChat(AppState.currentChat.getId()));
        recyclerView.removeAllViews();
        recyclerView.getRecycledViewPool().clear();
        layoutManager = new LinearLayoutManager(getApplicationContext());
        if (messages.size() > 1) {
            layoutManager.scrollToPosition(messages.size() - 1);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }



    //******** RESIM OPTION SECENEKLERINI AÇ ********//

    final void showOptionsDialog(int position) {
        // Uses the framework FragmentManager from android.app, not the AndroidX one, to show the
        // dialog fragment.
        FragmentManager fm = getFragmentManager();
        final UserSelectDialogFragment dialogFragment = new UserSelectDialogFragment();
        dialogFragment.setStyle(UserSelectDialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        Bundle bundle = new Bundle();
        // The fragment gets "isMe" set to true through its arguments.
        bundle.putBoolean("isMe", true);
        dialogFragment.setArguments(bundle);

        // The listener receives this activity, the clicked position and the fragment itself.
        dialogFragment.setListener(new WriteMessageMediaChoiceListener(this, position, dialogFragment));

        dialogFragment.show(fm, "Sample Fragment");
    }


    //******** MESAJ ÖZELLİK DÜZENLE SAYFASINI AÇ ********//

    final void openEditMessage() {
        // Nothing is put in the intent; the clicked message is available only through
        // AppState.currentMessage, set in onItemClick.
        Intent myIntent = new Intent(Flam_Write_Message_Activity_Bana.this, Flam_Edit_Message_Activity_Bana.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent);
    }

    //******** ODADAN ÇIK ********//

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish this screen; it starts the main screen on
        // top of it instead.
        Intent intent = new Intent(Flam_Write_Message_Activity_Bana.this, Flam_Main_Activity_Bana.class);
        startActivity(intent);
    }

    //******** MESAJA UZUN TIKLA ********//
    @Override
    public void onItemClick(Message clickedEditMessage) {
        //MESAJ NESNESİNI PAYLAŞ
        AppState.currentMessage = clickedEditMessage;
        //REKLAMI GÖSTER VE DEVAM ET
        if (interstitialAd != null) {
            // The clicked message is left in AppState.currentMessage for the edit screen. The edit
            // screen opens here only when there is no ad or interstitialAd.isLoaded() is false.
            // Otherwise this method doesn't open it.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                openEditMessage();
            }
        } else {
            openEditMessage();
        }
    }

    //******** VIEW LARI AYARLA ********//
    private void bindChatHeader(){

        if (AppState.currentChat != null) {
            // The chat type is stored as text, so the group value is turned into a string before
            // comparing.
            if (AppState.currentChat.getChatType().equals(ChatType.FLAM_GROUP_BANA.getValue() + "")) {
                //EĞER GRUPSA
                refreshGroupMembers();
            } else {

                // A non-group chat's status takes the first match: the typing string when
                // getTyping is "yazıyor...", else the chat's own trimmed status text when
                // getOnline isn't "çevrimiçi", else the online string.
                if (AppState.currentChat.getTyping().toString().trim().equals("yazıyor...")) {
                    statusText.setText("" + getResources().getString(R.string.flam_typing2_bana));
                } else if (!AppState.currentChat.getOnline().toString().trim().equals("çevrimiçi")) {
                    statusText.setText("" + AppState.currentChat.getStatusText().toString().trim());
                } else {
                    statusText.setText("" + getResources().getString(R.string.flam_online_bana));
                }
            }

            // An empty status text hides the status view; any other text shows it.
            if (statusText.getText().equals("")) {
                statusText.setVisibility(View.GONE);
            } else {
                statusText.setVisibility(View.VISIBLE);
            }
            todayText.setText("" + AppState.currentChat.getChatDate());
        }


        //LISANS GEÇERLİ MİDİYE ONAYLA
        PackageVerifier pv = new PackageVerifier();
        // When isValidPackage returns false the wallpaper view's background turns blue; the rest
        // of the header is bound either way.
        if (!pv.isValidPackage(getApplicationContext())) {
            backgroundView.setBackgroundColor(Color.BLUE);
        }

        // The title and the profile photo read AppState.currentChat directly, so a current chat is
        // required here.
        nameText.setText(AppState.currentChat.getTitle().toString());
        nameText.setOnClickListener(new WriteMessageEditChatOpenListener(this));
        statusText.setOnClickListener(new WriteMessageEditChatStartListener(this));
        //PROFIL RESMİ YÜKLE
        com.bumptech.glide.DrawableRequestBuilder profileRequest = Glide.with(getApplicationContext())
                .load(AppState.currentChat.getPhoto());
        profileRequest.dontAnimate();
        profileRequest.thumbnail(0.5f);
        profileRequest.transform(
                new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new ProfileImageTransform(getApplicationContext())}
        );
        profileRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        profileRequest.placeholder(R.mipmap.flam_profil_defauld_bana);
        profileRequest.into(profileImage);

        //TEMA RESMİ YÜKLE
        com.bumptech.glide.DrawableRequestBuilder glideRequest = null;
        ChatDatabase db = ChatDatabase.getInstance(getApplicationContext());
        // Three wallpaper cases: a stored link other than "defaultImage" is loaded as given;
        // "defaultImage" loads the bundled background; with no stored wallpaper the table's rows
        // are deleted and a "defaultImage" row is inserted, so the next bind takes the second
        // case.
        if (db.getWallPaper() != null) {
            if (!db.getWallPaper().getLink().toString().trim().equals("defaultImage")) {
                glideRequest = Glide.with(this)
                        .load(db.getWallPaper().getLink());
            } else {
                glideRequest = Glide.with(this)
                        .load(R.drawable.flam_mesaj_yazbg_bana);
            }
        } else {
            db.deleteRows("flam_duvar_kagidi_bana");
            db.insertWallPaper(new WallPaper("defaultImage"));
            glideRequest = Glide.with(this)
                    .load(R.drawable.flam_mesaj_yazbg_bana);
        }
        // The bundled background is the placeholder in every case, and centerCrop fills the view
        // with the image.
        glideRequest.placeholder(R.drawable.flam_mesaj_yazbg_bana);
        glideRequest.dontAnimate();
        glideRequest.centerCrop();
        glideRequest.thumbnail(0.5f);
        glideRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        glideRequest.into(wallpaperImage);
        profileImage.setOnClickListener(new WriteMessageEditChatLaunchListener(this));
    }


    /**
     * Translates the view from an offset equal to its x to that offset minus two widths over 500
     * ms: x 10 and width 100 run from 10 to -190. fillAfter is false, so the view snaps back and
     * stays visible.
     */
    public void flam_slideToLeft(View view) {

        TranslateAnimation animate = new TranslateAnimation(
                view.getX(),                 // fromXDelta
                -view.getWidth() * 2 + view.getX(),    // toXDelta
                0,                 // fromYDelta
                0);
        animate.setDuration(500);
        animate.setFillAfter(false);
        view.startAnimation(animate);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the view two widths right over 200 ms, so width 100 ends 200 to the right; visibility
     * turns INVISIBLE at once, and fillAfter false leaves no lasting offset.
     */
    public void flam_slideToRight(View view) {

        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                view.getWidth() * 2,// toXDelta
                0,                 // fromYDelta
                0);
        animate.setDuration(200);
        animate.setFillAfter(false);
        view.startAnimation(animate);
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Formats the current time as "yyyy/MM/dd HH:mm:ss", keeps the part after the space and
     * returns hours and minutes: a time of 14:05:33 gives "14:05". Messages therefore store only
     * the time of day.
     */
    private String formatTime() {

        SimpleDateFormat c = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance();

        System.out.println("gelen" + " tarih" + c.format(calendar.getTime()));
        String[] tempTime = c.format(calendar.getTime()).split(" ");
        String[] timeSlices = tempTime[1].split(":");
        return timeSlices[0] + ":" + timeSlices[1];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the gallery request with RESULT_OK and a non-null intent goes on; a cancelled pick
        // does nothing.
        if (requestCode == pickImageRequestCode) {
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    return;
                } else {
                    Uri uri = intent.getData();

                    //FOTOGRAFI VERITABANI

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    // No cursor, no row, no path column or a null value leaves no path: "kayityok".
                    int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
                    String path = columnIndex != -1 ? cursor.getString(columnIndex) : null;
                    photoPath = path != null ? path : "kayityok";

                    if (cursor != null) {
                        cursor.close();
                    }

                    try {
                        // The decoded bitmap isn't kept. If reading the Uri throws, the save and
                        // the reload are both skipped and a toast says the photo could not be read.
                        readBitmap(uri);
                        // Without a path no message is saved and a toast is shown, but the list is
                        // still reloaded below.
                        if (!photoPath.toString().trim().equals("kayityok")) {
                            // EĞER KULLANICI TAMAMEN SİLİNMEDİYSE
                            if (currentUser != null) {
                                //KAYIT İÇİN DEĞERLERİ AL
                                Message mesajGonder = new Message();
                                mesajGonder.setMessage("kayityok");
                                mesajGonder.setSender(messageSide);
                                mesajGonder.setSentTime(formatTime());
                                mesajGonder.setDeliveryStatus("goruldu");
                                mesajGonder.setPhoto(photoPath);
                                mesajGonder.setRecordDuration("kayityok");
                                mesajGonder.setVoiceProfile("kayityok");
                                mesajGonder.setUserId("" + currentUser.getId());
                                mesajGonder.setUserName(currentUser.getName());
                                mesajGonder.setUserColor(currentUser.getColor());

                                ChatDatabase db = ChatDatabase.getInstance(getApplicationContext());
                                db.insertMessageWithChats(mesajGonder, new long[]{AppState.currentChat.getId()});

                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.flam_photo_bana) + " " + getResources().getString(R.string.flam_allow_to_ask_bana), Toast.LENGTH_SHORT).show();
                        }
                        //MESAJLARI OKU
                        refreshMessages();

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.flam_photo_bana) + " " + getResources().getString(R.string.flam_allow_to_ask_bana), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private void loadAds() {

        if (AdsState.current != null) {
            // Ads load only when AdsState.current is set, its availability isn't the text "false"
            // after trimming and an interstitial unit id is present; any other availability value,
            // empty included, counts as on.
            if ((!AdsState.current.getAdsAvailable().trim().equals("false"))) {

                //Küçük GALERİ REKLAMI YÜKLE
                if (AdsState.current.getAdsInterstitial() != null) {
                    interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
                    adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    interstitialAd.setAdUnitId(AdsState.current.getAdsInterstitial());
                    interstitialAd.loadAd(adRequest);
                    // The ad listener is attached after loadAd and receives this activity.
                    interstitialAd.setAdListener(new WriteMessageAdListener(this));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Messages and the group header are reloaded every time the screen returns. The group
        // refresh needs AppState.currentChat to be set.
        super.onResume();
        //MESAJLARI OKU
        refreshMessages();
        refreshGroupMembers();
        AdsLoader.load(getApplicationContext());
        loadAds();
    }

    /**
     * Opens the Uri read-only, decodes it and closes the descriptor. BitmapFactory returns null
     * for data it can't decode, while a Uri that can't be opened throws, which onActivityResult
     * catches.
     */
    private Bitmap readBitmap(Uri selectedImage) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(selectedImage, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Shows the add-members layout in a dialog with one positive button; its listener gets this
     * activity and the shown dialog, attached after show() because show() is what returns the
     * dialog.
     */
    final void showAddMembersDialog() {
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        builder.customView(R.layout.flam_custom_dialog_add_members_bana, true);
        builder.positiveText("" + getResources().getString(R.string.flam_add_group_user_bana));
        builder.positiveColor(Color.parseColor("#FF4081"));

        com.afollestad.materialdialogs.MaterialDialog dialog = builder.show();
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new WriteMessageConfirmListener(this, dialog));
    }

}
