/*
 * Edits one message of the current chat. onCreate binds the views and loads two ad banners. It
 * then fills the form from AppState.currentMessage through loadMessageData and attaches listener
 * objects for save, back, discard, the three delivery icons and the send time. loadMessageData
 * shows the text, photo or voice section, chosen from the message's own fields. Picked times come
 * back through onTimeSet and picked images through onActivityResult, and both write into views
 * bound earlier. The two ad views follow the activity's pause, resume and destroy calls.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.TALVEVEX.fakeconversations.R;
import com.google.android.gms.ads.AdView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;

import app.ads.ChatDatabase;
import app.ads.ChatType;
import app.ads.Contact;
import app.chat.state.AdBannerHelper;
import app.chat.state.AppState;
import app.chat.core.state.CircleTransform;
import app.chat.state.PackageVerifier;
import app.chat.core.state.WindowStyler;

/**
 * Edits the message held in AppState.currentMessage. The static avatarMode and timeTarget are
 * shared by every instance and decide which view receives a picked image or a picked time.
 */
public class Flam_Edit_Message_Activity_Bana extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {
    /**
     * onActivityResult only acts on results whose request code equals this value, so any image
     * pick must be started with it.
     */
    public static int pickImageRequestCode = 1;
    /**
     * 0 sends a picked image to photoImage as a 100x100 preview; any other value sends it to
     * profileImage with a circle crop.
     */
    public static int avatarMode = 0;
    /**
     * 0 sends a picked time to sendTimeView; any other value sends it to recordDurationView.
     */
    static int timeTarget = 0;
    ImageView profileImage;
    ImageView backgroundView;
    RadioGroup authorGroup;
    EditText messageInput;
    Button deleteButton;
    Button saveButton;
    ImageButton notSentIcon, sentIcon, seenIcon, backButton;
    TextView sendTimeView;
    TextView recordDurationView;
    RelativeLayout backLayout;
    /**
     * These initializers run at construction, before onCreate, so AppState.currentMessage must
     * already be set or constructing the activity throws.
     */
    String deliveryStatus = AppState.currentMessage.getDeliveryStatus();
    String senderSide = AppState.currentMessage.getSender();
    Contact selectedAuthor = null;
    /**
     * Starts as the "kayityok" marker, meaning nothing has been picked. onActivityResult replaces
     * it with a file path, and both clear methods put the marker back.
     */
    String photoPath = "kayityok";
    LinearLayout textContextLayout, voiceContextLayout, photoContextLayout;
    LinearLayout topAdLayout, bottomAdLayout;
    ImageView photoImage;
    private PackageVerifier networkChecker;
    private AdView topAdView, bottomAdView;

    /**
     * Every view used later is looked up here, so this must run after setContentView and before
     * loadMessageData.
     */
    private void bindViews() {
        messageInput = (EditText) findViewById(R.id.ed_mesaj);
        sendTimeView = (TextView) findViewById(R.id.flam_txt_gonderilme_zamani_bana);
        backButton = (ImageButton) findViewById(R.id.mesaj_duzenle_geri);
        authorGroup = (RadioGroup) findViewById(R.id.flam_author_radio_group_bana);
        notSentIcon = (ImageButton) findViewById(R.id.flam_img_iletilme_durumu_yaz_gonderilmedi_bana);
        sentIcon = (ImageButton) findViewById(R.id.flam_img_iletilme_durumu_yaz_gonderildi_bana);
        seenIcon = (ImageButton) findViewById(R.id.flam_img_iletilme_durumu_yaz_goruldu_bana);
        photoImage = (ImageView) findViewById(R.id.flam_flam_img_mesaj_yaz_fotograf_bana_bana);
        recordDurationView = (TextView) findViewById(R.id.flam_txt_kayit_suresi_bana);
        saveButton = (Button) findViewById(R.id.flam_btn_Kaydet_bana);
        deleteButton = (Button) findViewById(R.id.btnSil);
        profileImage = (ImageView) findViewById(R.id.flam_img_seskayit_profil_bana);
        photoContextLayout = (LinearLayout) findViewById(R.id.flam_llfotograf_context_bana);
        textContextLayout = (LinearLayout) findViewById(R.id.flam_llmesaj_context_bana);
        voiceContextLayout = (LinearLayout) findViewById(R.id.flam_llseskayit_context_bana);
        topAdLayout = (LinearLayout) findViewById(R.id.flam_adView_mesaj_duzenle_bana);
        bottomAdLayout = (LinearLayout) findViewById(R.id.flam_adView_mesaj_duzenle_bana2);
        backLayout = (RelativeLayout) findViewById(R.id.flam_rl_mesaj_duzenle_geri_bana);
        backgroundView = (ImageView) findViewById(R.id.flam_img_mesaj_duzenle_arkaplan_bana);
    }

    /**
     * Exactly one of the three icons stays visible. Any status other than "gonderildi" or
     * "gonderilmedi" shows seenIcon.
     */
    private void updateDeliveryIcons() {
        // Compares the trimmed text, so surrounding spaces don't change the result. A null status
        // throws NullPointerException here.
        if (deliveryStatus.toString().trim().equals("gonderildi")) {
            seenIcon.setVisibility(View.INVISIBLE);
            notSentIcon.setVisibility(View.INVISIBLE);
            sentIcon.setVisibility(View.VISIBLE);
        } else if (deliveryStatus.toString().trim().equals("gonderilmedi")) {
            seenIcon.setVisibility(View.INVISIBLE);
            notSentIcon.setVisibility(View.VISIBLE);
            sentIcon.setVisibility(View.INVISIBLE);
        } else {
            seenIcon.setVisibility(View.VISIBLE);
            notSentIcon.setVisibility(View.INVISIBLE);
            sentIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds one radio button per possible author and checks the one whose id matches the message's
     * user id. getUserId() must parse as an int, or Integer.parseInt throws NumberFormatException.
     * Group chats list the chat's contacts plus "me" (id -1). Other chats list only "me" (-1) and
     * the friend (-2).
     */
    private void populateAuthorRadios() {
        // selectedAuthor is reset to an empty Contact each time the radios are rebuilt.
        selectedAuthor = new Contact();
        if (AppState.currentMessage != null) {
            if (AppState.currentChat.getChatType()
                    .equals(String.valueOf(ChatType.FLAM_GROUP_BANA.getValue()))) {
                // The cast throws ClassCastException if the returned list is not an ArrayList.
                ArrayList<Contact> contacts = (ArrayList<Contact>) ChatDatabase
                        .getInstance(getApplicationContext())
                        .getContactsOfChat(AppState.currentChat.getId());
                // "me" is appended last and the loop runs backwards, so it is added first. For
                // example, contacts [A, B] become [A, B, me] and the buttons appear as me, B, A.
                contacts.add(new Contact(-1, getResources().getString(
                        R.string.me), "000000"));
                for (int i = contacts.size() - 1; i >= 0; i--) {
                    String prefix = contacts.get(i).getName();
                    RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(
                            R.layout.flam_custom_radiobutton_bana, null);
                    radioButton.setText(prefix);
                    // The stored color must be hex digits without '#', or Color.parseColor throws
                    // IllegalArgumentException; "000000" gives black text.
                    radioButton.setTextColor(Color.parseColor("#"
                            + contacts.get(i).getColor()));
                    radioButton.setTextSize(16);
                    // The button's Contact is stored as its tag, so it can be read back from the
                    // view itself.
                    radioButton.setTag(contacts.get(i));
                    radioButton.setGravity(Gravity.LEFT);
                    radioButton.setOnCheckedChangeListener(new EditMessageSenderToggleListener(this, radioButton));
                    authorGroup.addView(radioButton);
                    // The user id is parsed again on every pass. If several contacts share it,
                    // each is checked in turn, and the RadioGroup keeps only the last one checked.
                    if (contacts.get(i).getId() == Integer
                            .parseInt(AppState.currentMessage.getUserId())) {
                        authorGroup.check(radioButton.getId());
                    }
                }
            } else {
                // Non-group chats always offer exactly two authors: "me" in black and the friend
                // in color 3F51B5.
                ArrayList<Contact> contacts = new ArrayList<Contact>();
                Contact me = new Contact(-1, getResources().getString(
                        R.string.me), "000000");
                Contact friend = new Contact(-2, getResources().getString(
                        R.string.flam_my_friend_bana), "3F51B5");
                contacts.add(me);
                contacts.add(friend);
                for (int i = 0; i < contacts.size(); i++) {
                    String prefix = contacts.get(i).getName();
                    RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(
                            R.layout.flam_custom_radiobutton_bana, null);
                    radioButton.setText(prefix);
                    radioButton.setTextColor(Color.parseColor("#" + contacts.get(i).getColor()));
                    radioButton.setTextSize(16);
                    radioButton.setTag(contacts.get(i));
                    radioButton.setGravity(Gravity.LEFT);
                    // Uses a different toggle listener class than the group branch.
                    radioButton.setOnCheckedChangeListener(new EditMessageReceiverToggleListener(this, radioButton));
                    authorGroup.addView(radioButton);
                    if (contacts.get(i).getId() == Integer
                            .parseInt(AppState.currentMessage.getUserId())) {
                        authorGroup.check(radioButton.getId());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the author radios and delivery icons first, then shows one of three sections. The
     * photo section is shown when both the text and the record duration hold the marker. The voice
     * section is shown when only the text holds it, and the text section otherwise.
     */
    private void loadMessageData() {
        populateAuthorRadios();
        updateDeliveryIcons();
        if (AppState.currentMessage != null) {
            // an empty text means the message is a photo or a voice record
            if (AppState.currentMessage.getMessage().toString().trim().equals("kayityok")) {
                // Among messages whose text is the marker, a record duration that is also the
                // marker means a photo message.
                if (AppState.currentMessage.getRecordDuration().toString().trim().equals("kayityok")) {
                    photoContextLayout.setVisibility(View.VISIBLE);
                    photoImage.setOnClickListener(new EditMessagePickSenderPhotoListener(this));
                    DrawableRequestBuilder requestManager = Glide.with(
                            getApplicationContext()).load(
                            AppState.currentMessage.getPhoto());
                    requestManager.placeholder(
                            R.drawable.flam_null_photo_add_bana);
                    // Resizes the loaded image to 100x100 pixels before fitCenter scales it into
                    // the view.
                    requestManager
                            .override(100, 100);
                    requestManager.fitCenter();
                    requestManager.into(photoImage);
                } else {
                    voiceContextLayout.setVisibility(View.VISIBLE);
                    recordDurationView.setText(AppState.currentMessage.getRecordDuration());
                    recordDurationView.setOnClickListener(new EditMessageDurationClickListener(this));
                    DrawableRequestBuilder avatarRequest;
                    // The first avatar request uses the message's voice profile when one is set,
                    // and falls back to the chat photo otherwise.
                    if (AppState.currentMessage.getVoiceProfile().toString().trim().equals("kayityok")) {
                        avatarRequest = Glide
                                .with(getApplicationContext()).load(AppState.currentChat.getPhoto());
                        avatarRequest.placeholder(
                                R.mipmap.flam_profil_defauld_bana);
                        avatarRequest.dontAnimate();
                        avatarRequest.thumbnail(0.5f);
                        avatarRequest.bitmapTransform(
                                new CircleTransform(getApplicationContext()));
                    } else {
                        avatarRequest = Glide
                                .with(getApplicationContext()).load(AppState.currentMessage.getVoiceProfile());
                        avatarRequest.placeholder(
                                R.mipmap.flam_profil_defauld_bana);
                        avatarRequest.dontAnimate();
                        avatarRequest.thumbnail(0.5f);
                        avatarRequest.bitmapTransform(
                                new CircleTransform(getApplicationContext()));
                    }
                    // The disk cache setting applies to whichever request the branch above built.
                    avatarRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                    avatarRequest.into(profileImage);

                    // A second request is then sent into the same profileImage, and Glide replaces
                    // the earlier one on that target. Any sender other than "left" shows the voice
                    // profile and makes the avatar tappable; "left" shows the chat photo with
                    // clicks turned off.
                    if (!AppState.currentMessage.getSender().toString().trim().equals("left")) {
                        DrawableRequestBuilder senderAvatar = Glide
                                .with(getApplicationContext()).load(AppState.currentMessage.getVoiceProfile());
                        senderAvatar.placeholder(
                                R.mipmap.flam_profil_defauld_bana);
                        senderAvatar.dontAnimate();
                        senderAvatar.thumbnail(0.5f);
                        senderAvatar.bitmapTransform(
                                new CircleTransform(getApplicationContext()));
                        senderAvatar.diskCacheStrategy(DiskCacheStrategy.ALL);
                        senderAvatar.into(profileImage);
                        profileImage.setOnClickListener(new EditMessagePickReceiverPhotoListener(this));
                    } else {
                        // No click listener is set in this branch, so the avatar stays
                        // non-clickable.
                        profileImage.setClickable(false);
                        DrawableRequestBuilder receiverProfile = Glide
                                .with(getApplicationContext()).load(AppState.currentChat.getPhoto());
                        receiverProfile.placeholder(
                                R.mipmap.flam_profil_defauld_bana);
                        receiverProfile.dontAnimate();
                        receiverProfile.thumbnail(0.5f);
                        receiverProfile.bitmapTransform(
                                new CircleTransform(getApplicationContext()));
                        receiverProfile.diskCacheStrategy(DiskCacheStrategy.ALL);
                        receiverProfile.into(profileImage);
                    }
                }
            } else {
                textContextLayout.setVisibility(View.VISIBLE);
            }
        }
        // When isValidPackage returns false, the background view is painted blue.
        networkChecker = new PackageVerifier();
        if (!networkChecker.isValidPackage(getApplicationContext())) {
            backgroundView.setBackgroundColor(Color.BLUE);
        }
        // For photo and voice messages the text field shows the "kayityok" marker itself, because
        // that is the stored text.
        messageInput.setText("" + AppState.currentMessage.getMessage());
        sendTimeView.setText(AppState.currentMessage.getSentTime());
    }

    @Override
    public void onTimeSet(TimePickerDialog dialog, int hour, int minute,
                                          int second) {
        // Pads hours and minutes to two digits and ignores seconds; for example, 9:5 becomes
        // "09:05".
        String hourText = "" + hour;
        String minuteText = "" + minute;
        if (hour < 10) {
            hourText = "0" + hour;
        }
        if (minute < 10) {
            minuteText = "0" + minute;
        }
        String displayTime = hourText + ":" + minuteText;
        if (timeTarget == 0) {
            sendTimeView.setText(displayTime);
        } else {
            recordDurationView.setText(displayTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and results without data are ignored.
        if ((requestCode == pickImageRequestCode) && (resultCode == RESULT_OK)
                && (null != intent)) {
            Uri selectedImageUri = intent.getData();
            // "_data" is the MediaStore column that holds the file path of the picked item.
            String[] filePathColumn = {"_data"};
            Cursor cursor = getContentResolver().query(selectedImageUri,
                    filePathColumn, null, null, null);
            // The index stays -1 when there is no cursor, no first row, or no "_data" column, so
            // no path is read.
            int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
            String path = columnIndex != -1 ? cursor.getString(columnIndex) : null;
            if (cursor != null) {
                cursor.close();
            }
            // A pick without a path (no cursor, no row, no "_data" column or a null value) leaves
            // photoPath and both images unchanged.
            if (path != null && !path.trim().equals("kayityok")) {
                // The path is only stored for saving. Both previews below load from the content
                // Uri, not from this path.
                this.photoPath = path;
                if (Flam_Edit_Message_Activity_Bana.avatarMode == 0) {
                    DrawableRequestBuilder requestManager = Glide
                            .with(getApplicationContext()).load(selectedImageUri);
                    requestManager.placeholder(
                            R.drawable.flam_null_photo_add_bana);
                    requestManager.override(100, 100);
                    requestManager.fitCenter();
                    requestManager.into(photoImage);
                } else {
                    DrawableRequestBuilder requestManager = Glide
                            .with(getApplicationContext()).load(selectedImageUri);
                    requestManager.placeholder(
                            R.mipmap.flam_profil_defauld_bana);
                    requestManager
                            .dontAnimate();
                    requestManager
                            .thumbnail(0.5f);
                    requestManager
                            .bitmapTransform(new CircleTransform(getApplicationContext()));
                    requestManager.diskCacheStrategy(DiskCacheStrategy.ALL);
                    requestManager.into(profileImage);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flam_mesaj_duzenle_bana);
        WindowStyler.applyStatusBarStyle(getWindow(), getResources());
        bindViews();
        // The helper's return value is kept so the banner can be paused, resumed and destroyed
        // later.
        topAdView = AdBannerHelper.loadTopBanner(getApplicationContext(), topAdView, topAdLayout);
        bottomAdView = AdBannerHelper.loadBottomBanner(getApplicationContext(), bottomAdView, bottomAdLayout);
        // loadMessageData runs after bindViews, so every view it fills already exists.
        loadMessageData();
        saveButton.setOnClickListener(new EditSaveClickListener(this));
        backButton.setOnClickListener(new EditBackClickListener(this));
        backLayout.setOnClickListener(new EditBackResetClickListener(this));
        deleteButton.setOnClickListener(new EditDiscardClickListener(this));
        seenIcon.setOnClickListener(new EditMessageSentClickListener(this));
        sentIcon.setOnClickListener(new EditMessageNotSentClickListener(this));
        notSentIcon.setOnClickListener(new EditMessageSeenClickListener(this));
        sendTimeView.setOnClickListener(new EditMessageTimeClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Each ad view is released only if one was stored, before the activity itself is torn
        // down.
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ads are paused before super.onPause, and onResume resumes them after super.onResume,
        // mirroring the lifecycle order.
        if (topAdView != null) {
            topAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (topAdView != null) {
            topAdView.resume();
        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
    }

    /**
     * Drops an unsaved picked photo: the next save keeps the message's own photo.
     */
    void clearMessagePreview() {
        // photoPath is shared with the voice avatar, so clearing here also drops an avatar picked
        // before.
        photoPath = "kayityok";
        photoImage.setImageResource(R.drawable.flam_null_photo_add_bana);
    }

    /**
     * Drops an unsaved picked voice avatar: the next save keeps the message's own avatar.
     */
    void clearProfilePhotoPreview() {
        // photoPath is the same field that clearMessagePreview resets, so either clear drops
        // whichever image was picked last.
        photoPath = "kayityok";
        profileImage.setImageResource(R.mipmap.flam_profil_defauld_bana);
    }
}
