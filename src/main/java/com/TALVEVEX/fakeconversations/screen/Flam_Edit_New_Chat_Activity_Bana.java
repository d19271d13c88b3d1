/*
 * Edits the chat held in AppState.currentChat. onCreate binds the views, loads banner ads and
 * shows the single-chat or group-chat section according to the chat's stored type. For groups it
 * also fills a member list from ChatDatabase, and then it copies the title, status, photo, typing
 * state and online state into the views. The typing and online buttons toggle state fields through
 * onClick, and a gallery pick updates imagePath and the preview. Member rows call back into
 * onEdit, onDelete and onColorChange, while saving, deleting the chat and navigation are handled
 * by listener objects that receive this activity.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Chat;
import app.ads.ChatDatabase;
import app.ads.ChatType;
import app.ads.Contact;
import app.chat.state.AdBannerHelper;
import app.chat.state.AppState;
import fake.chat.core.util.CircleTransform;
import fake.chat.core.util.ThemeHelper;

import com.bumptech.glide.Glide;

import com.TALVEVEX.fakeconversations.R;
import com.google.android.gms.ads.AdView;
import com.thebluealliance.spectrum.SpectrumDialog;

import java.util.ArrayList;

/**
 * Screen for editing the chat held in AppState.currentChat: title, status, photo, typing and online
 * flags, and for group chats the member list. It also receives row actions from ContactAdapter.
 */
public class Flam_Edit_New_Chat_Activity_Bana extends AppCompatActivity
        implements
        View.OnClickListener,
        ContactAdapter.ContactActionListener {

    Toolbar toolbar;
    EditText statusEdit;
    EditText nameEdit;
    ImageView profileImage;

    Button saveButton;
    Button deleteButton;

    ImageButton backButton;
    RelativeLayout backLayout;

    RelativeLayout addMemberLayout;

    LinearLayout singleChatLayout;
    LinearLayout groupChatLayout;

    ImageButton onlineOnButton;
    ImageButton onlineOffButton;

    ImageButton typingOnButton;
    ImageButton typingOffButton;

    EditText dialogEdit;
    EditText dialogNameEdit;

    private AdView topAd;
    private AdView bottomAd;
    LinearLayout adLayout;
    LinearLayout adLayout2;

    ChatDatabase chatStore;

    /**
     * onActivityResult accepts a result only when its request code equals this value.
     */
    public static int imageRequestCode = 1;

    // "kayityok" marks that no image has been picked yet
    String imagePath = "kayityok";
    /**
     * Field initializers run before onCreate, so AppState.currentChat must already be set when this
     * activity is created. Both states are read once here, and onClick changes only these local
     * copies.
     */
    String typingState = AppState.currentChat.getTyping();
    String onlineState = AppState.currentChat.getOnline();

    private RecyclerView usersRecycler;
    private LinearLayoutManager layoutManager;

    private ContactAdapter usersAdapter;

    @SuppressLint("WrongConstant")
    public void setupUserList() {
        // Each call builds a new layout manager and adapter, so calling it again after a change
        // reloads every member from the database instead of patching single rows.
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false);

        // The cast throws ClassCastException unless the returned list is an ArrayList.
        ArrayList<Contact> users = (ArrayList<Contact>) ChatDatabase.getInstance(getApplicationContext()).getContactsOfChat(AppState.currentChat.getId());

        usersAdapter = new ContactAdapter(getApplicationContext(), users);
        // With this activity as listener, row actions in the list come back to onEdit, onDelete
        // and onColorChange.
        usersAdapter.setListener(this);
        usersRecycler.setLayoutManager(layoutManager);
        usersRecycler.setHasFixedSize(true);
        usersRecycler.setAdapter(usersAdapter);
    }

    @Override
    public void onEdit(Contact user) {
        // The contact's own stored color is passed through, so ConfirmNameClickListener receives
        // it alongside the contact.
        showNameDialog(user, user.getColor());
    }

    @Override
    public void onDelete(Contact user) {
        // The contact is removed from the database first and the list is then rebuilt from it, so
        // the screen shows what is stored.
        chatStore.deleteContact(user.getId());
        setupUserList();
    }

    @Override
    public void onColorChange(Contact user) {
        showColorPicker(user.getColor(), user);
    }

    /**
     * The color argument is not read here. The initial selection comes from contact.getColor(),
     * which must be hex digits without a leading '#'. For example, "ff4081" becomes "#ff4081". Any
     * other form makes parseColor throw IllegalArgumentException.
     */
    void showColorPicker(String color, Contact contact) {
        SpectrumDialog.Builder builder = new SpectrumDialog.Builder(getApplicationContext());
        builder.setColors(R.array.colori_gruppi_utenti);
        builder.setSelectedColor(Color.parseColor("#" + contact.getColor()));
        builder.setDismissOnColorSelected(false);
        builder.setOutlineWidth(2);
        builder.setOnColorSelectedListener(new ColorSelectedListener(Flam_Edit_New_Chat_Activity_Bana.this, contact));
        // Both color pickers are shown under the same fragment tag.
        builder.build().show(getSupportFragmentManager(), "dialog_demo_2");
    }

    /**
     * The initial selection is always "#ffe51c23", whatever color holds. name goes only to
     * ColorPickListener.
     */
    void showGroupColorPicker(String name, String color) {
        SpectrumDialog.Builder builder = new SpectrumDialog.Builder(getApplicationContext());
        builder.setColors(R.array.colori_gruppi_utenti);
        builder.setSelectedColor(Color.parseColor("#ffe51c23"));
        builder.setDismissOnColorSelected(false);
        builder.setOutlineWidth(2);
        builder.setOnColorSelectedListener(new ColorPickListener(Flam_Edit_New_Chat_Activity_Bana.this, name));
        builder.build().show(getSupportFragmentManager(), "dialog_demo_2");
    }

    private void showNameDialog(Contact contact, String color) {
        // Builds the rename dialog for one member, with its name field prefilled with the
        // contact's current name.
        com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        dialogBuilder.title("" + getResources().getString(R.string.flam_dialog_pick_user_name_bana));
        dialogBuilder.customView(R.layout.flam_custom_dialog_view_bana, false);
        dialogBuilder.positiveText("" + getResources().getString(R.string.flam_save_big_bana));
        dialogBuilder.positiveColor(Color.parseColor("#FF4081"));
        dialogBuilder.titleColor(Color.parseColor("#3F51B5"));

        // show() builds and displays the dialog in one step, and the custom view and the positive
        // button are reached through the returned instance.
        com.afollestad.materialdialogs.MaterialDialog mdDialog = dialogBuilder.show();
        View dialogView = mdDialog.getCustomView();

        // dialogNameEdit is a field, so each new dialog replaces the reference left by the
        // previous one.
        dialogNameEdit = dialogView.findViewById(R.id.ed_whasfake);
        dialogNameEdit.setText(contact.getName());

        // The positive button gets its own listener, which is handed the contact, its color and
        // the dialog.
        mdDialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new ConfirmNameClickListener(Flam_Edit_New_Chat_Activity_Bana.this, contact, color, mdDialog));
    }

    /**
     * Same dialog as showNameDialog, but prefilled with the name argument and stored in
     * dialogEdit.
     */
    void showEditNameDialog(String name) {
        com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        dialogBuilder.title("" + getResources().getString(R.string.flam_dialog_pick_user_name_bana));
        dialogBuilder.customView(R.layout.flam_custom_dialog_view_bana, false);
        dialogBuilder.positiveText("" + getResources().getString(R.string.flam_save_big_bana));
        dialogBuilder.positiveColor(Color.parseColor("#FF4081"));
        dialogBuilder.titleColor(Color.parseColor("#3F51B5"));

        com.afollestad.materialdialogs.MaterialDialog mdDialog = dialogBuilder.show();
        View dialogView = mdDialog.getCustomView();

        dialogEdit = dialogView.findViewById(R.id.ed_whasfake);
        dialogEdit.setText(name);

        // This listener receives only the activity and the dialog, not the name.
        mdDialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new NameConfirmClickListener(Flam_Edit_New_Chat_Activity_Bana.this, mdDialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews runs any findViewById call.
        setContentView(R.layout.flam_yeni_sohbet_duzenle_bana);

        ThemeHelper.applySecondaryTheme(getWindow(), getResources());

        toolbar = findViewById(R.id.toolbar_yeni_sohbet_ekle);
        setSupportActionBar(toolbar);

        // bindViews runs before the ad helpers and the listener setup below, because those use the
        // views and fields it assigns.
        bindViews();

        // The helpers return the AdView they created, and keeping it in these fields lets onPause,
        // onResume and onDestroy reach it.
        topAd = AdBannerHelper.loadTopBanner(getApplicationContext(), topAd, adLayout);
        bottomAd = AdBannerHelper.loadBottomBanner(getApplicationContext(), bottomAd, adLayout2);

        // The chat type is stored as text and parsed here, so a non-numeric value makes parseInt
        // throw NumberFormatException. Only the single-chat type gets the single layout, and every
        // other value is treated as a group whose members are loaded.
        if (Integer.parseInt(AppState.currentChat.getChatType()) == ChatType.FLAM_SINGLE_BANA.getValue()) {
            showSingleChat();
        } else {
            showGroupChat();
            setupUserList();
        }

        // Runs after the section is chosen, because the title, status, photo and state views are
        // filled the same way for either kind of chat.
        loadContactData();

        // Each listener object is given this activity.
        profileImage.setOnClickListener(new ProfileImageClickListener(Flam_Edit_New_Chat_Activity_Bana.this));
        backButton.setOnClickListener(new BackPressListener(Flam_Edit_New_Chat_Activity_Bana.this));
        backLayout.setOnClickListener(new BackNavListener(Flam_Edit_New_Chat_Activity_Bana.this));
        deleteButton.setOnClickListener(new EditChatDeleteClickListener(Flam_Edit_New_Chat_Activity_Bana.this));
        saveButton.setOnClickListener(new SaveChatClickListener(Flam_Edit_New_Chat_Activity_Bana.this));
        addMemberLayout.setOnClickListener(new AddMemberClickListener(Flam_Edit_New_Chat_Activity_Bana.this));
    }

    private void loadContactData() {
        Chat chat = AppState.currentChat;
        if (chat != null) {
            nameEdit.setText(chat.getTitle());
            statusEdit.setText(AppState.currentChat.getStatusText());

            // Only an exact match after trimming selects a typing button. For example, " yazmıyor
            // " shows the off button, while any other text shows no typing button here.
            if (typingState.toString().trim().equals("yazıyor...")) {
                typingOnButton.setVisibility(View.VISIBLE);
            } else if (typingState.toString().trim().equals("yazmıyor")) {
                typingOffButton.setVisibility(View.VISIBLE);
            }

            if (onlineState.toString().trim().equals("çevrimiçi")) {
                onlineOnButton.setVisibility(View.VISIBLE);
            } else if (onlineState.toString().trim().equals("çevrimdışı")) {
                onlineOffButton.setVisibility(View.VISIBLE);
            } else {
                typingOffButton.setVisibility(View.VISIBLE);
                onlineOffButton.setVisibility(View.VISIBLE);
            }

            // The stored photo is loaded with the default profile image as placeholder, a
            // half-size thumbnail first and a circular crop, and it is cached on disk in both
            // source and transformed form.
            com.bumptech.glide.DrawableRequestBuilder requestManager = Glide.with(getApplicationContext()).load(AppState.currentChat.getPhoto());
            requestManager.placeholder(R.mipmap.flam_profil_defauld_bana).dontAnimate().thumbnail(0.5f).bitmapTransform(new CircleTransform(getApplicationContext())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(profileImage);
        }
    }

    private void showSingleChat() {
        singleChatLayout.setVisibility(LinearLayout.VISIBLE);
    }

    private void showGroupChat() {
        groupChatLayout.setVisibility(LinearLayout.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and results without data are ignored.
        if (requestCode == imageRequestCode && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();

            // Asks the media provider for the file path column of the picked item.
            String[] filePath = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(uri, filePath, null, null, null);
            // getColumnIndex returns -1 for a missing column, and the same -1 stands for no cursor
            // or no first row, so the single check below covers all three cases.
            int column_index = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePath[0]) : -1;
            String path = column_index != -1 ? cursor.getString(column_index) : null;
            if (cursor != null) {
                // The cursor is closed before the path is used, because the path string has
                // already been copied out.
                cursor.close();
            }

            // A pick without a path (no cursor, no row, no path column or a null value) keeps
            // imagePath and the preview as they were.
            if (path != null && !path.trim().equals("kayityok")) {
                // imagePath keeps the file path, while the preview is loaded from the content Uri.
                imagePath = path;
                com.bumptech.glide.DrawableRequestBuilder requestManager = Glide.with(getApplicationContext()).load(uri);
                requestManager.placeholder(R.mipmap.flam_profil_defauld_bana).dontAnimate().thumbnail(0.5f).bitmapTransform(new CircleTransform(getApplicationContext())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(profileImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The two buttons of each pair act as one toggle: tapping the visible one sets the
        // opposite state and swaps which button shows. For example, tapping the typing off button
        // sets typingState to "yazıyor..." and shows the typing on button. INVISIBLE keeps the
        // hidden button's space in the layout.
        switch (v.getId()) {
            case R.id.flam_img_yazıyor_off_bana:
                typingState = "yazıyor...";
                typingOffButton.setVisibility(View.INVISIBLE);
                typingOnButton.setVisibility(View.VISIBLE);
                break;
            case R.id.flam_img_yazıyor_on_bana:
                typingState = "yazmıyor";
                typingOffButton.setVisibility(View.VISIBLE);
                typingOnButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.flam_img_cevrimici_off_bana:
                onlineState = "çevrimiçi";
                onlineOnButton.setVisibility(View.VISIBLE);
                onlineOffButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.flam_img_cevrimici_on_bana:
                onlineState = "çevrimdışı";
                onlineOnButton.setVisibility(View.INVISIBLE);
                onlineOffButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPause() {
        // Banners are paused before the superclass call, and the null checks skip a banner field
        // that holds nothing.
        if (topAd != null) {
            topAd.pause();
        }

        if (bottomAd != null) {
            bottomAd.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // Banners are resumed after the superclass call, the reverse of the order in onPause.
        super.onResume();

        if (topAd != null) {
            topAd.resume();
        }

        if (bottomAd != null) {
            bottomAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banners are destroyed before the activity itself is torn down.
        if (topAd != null) {
            topAd.destroy();
        }

        if (bottomAd != null) {
            bottomAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Every id must exist in the layout set in onCreate, because the calls below and in onCreate
     * dereference the found views.
     */
    private void bindViews() {
        statusEdit = findViewById(R.id.flam_edDurum_Yazısı_bana);
        nameEdit = findViewById(R.id.flam_ed_isim_bana);
        profileImage = findViewById(R.id.flam_img_profil_foto_bana);
        saveButton = findViewById(R.id.flam_btn_Kaydet_bana);
        deleteButton = findViewById(R.id.btnSil);
        addMemberLayout = findViewById(R.id.flam_rl_add_new_member_bana);
        onlineOffButton = findViewById(R.id.flam_img_cevrimici_off_bana);
        onlineOnButton = findViewById(R.id.flam_img_cevrimici_on_bana);
        typingOffButton = findViewById(R.id.flam_img_yazıyor_off_bana);
        typingOnButton = findViewById(R.id.flam_img_yazıyor_on_bana);
        backButton = findViewById(R.id.yeni_sohbet_duzenle_geri);
        backLayout = findViewById(R.id.rl_sohbet_duzenle_geri);
        groupChatLayout = findViewById(R.id.flam_ll_group_chat_bana);
        singleChatLayout = findViewById(R.id.flam_ll_single_chat_bana);
        adLayout = findViewById(R.id.flam_ad_View_yeni_sohbet_duzenle_bana);
        adLayout2 = findViewById(R.id.flam_ad_View_yeni_sohbet_duzenle_bana2);
        usersRecycler = findViewById(R.id.flam_rvUsers_bana);

        // Only the four state buttons use this activity's onClick, and the other controls get
        // separate listener objects in onCreate.
        onlineOnButton.setOnClickListener(this);
        onlineOffButton.setOnClickListener(this);
        typingOffButton.setOnClickListener(this);
        typingOnButton.setOnClickListener(this);

        // chatStore is needed by onDelete, so this must run before any member row can be
        // tapped.
        chatStore = ChatDatabase.getInstance(getApplicationContext());
    }

}
