/*
 * Creates a chat record as soon as the screen opens and then lets the user fill it in. onCreate
 * chooses single or group defaults from the "sohbetType" extra, inserts a draft through
 * createCurrentChat and makes it AppState.currentChat. Status toggles, the picked image and the
 * name and status fields fill fields on the activity. saveNewChat writes them onto the same chat
 * id with updateChat and opens Flam_Main_Activity_Bana. Members are contacts linked to the current
 * chat, edited through dialogs and color pickers whose listeners are small classes; the two ad
 * banners follow the activity's pause, resume and destroy.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.TALVEVEX.fakeconversations.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.ads.Chat;
import app.ads.ChatDatabase;
import app.ads.ChatType;
import app.ads.Contact;
import app.chat.state.AdBannerHelper;
import app.chat.state.AppState;
import app.chat.core.util.ImageLoadListener;
import app.chat.core.util.WindowStyle;

/**
 * The activity is its own click handler only for the four status buttons, and ContactAdapter calls
 * its ContactActionListener methods for the edit, delete and color actions on the member list.
 */
public class Flam_Add_New_Chat_Activity_Bana extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, ContactAdapter.ContactActionListener {
    /**
     * onActivityResult compares against this value, so the image picker must be started with the
     * same request code for its result to be used.
     */
    static int IMG_REQUEST = 1;
    /**
     * Input of the last dialog opened by showNameDialog; nameEditDialogInput plays the same part
     * for showNameEditDialog.
     */
    EditText nameDialogInput;
    EditText nameEdit;
    EditText nameEditDialogInput;
    ImageButton typingOffButton;
    ImageButton typingOnButton;
    ImageButton onlineOnButton;
    ImageButton onlineOffButton;
    ImageButton backButton;
    RelativeLayout backLayout;
    private AdView topBanner;
    private AdView bottomBanner;
    RelativeLayout addMemberLayout;
    private ContactAdapter userAdapter;
    ChatDatabase repo;
    private LinearLayoutManager linLayManager;
    ImageView profileImage;
    Button saveButton;
    LinearLayout groupChatLayout;
    LinearLayout singleChatLayout;
    LinearLayout topAdLayout;
    LinearLayout bottomAdLayout;
    Toolbar toolbar;
    private RecyclerView userList;
    EditText statusEdit;
    /**
     * Starting typing state; onClick switches it between this text and "yazıyor...", and it is
     * stored as-is in the chat's typing field.
     */
    String typingStatus = "yazmıyor";
    /**
     * Empty until setupSingleChat or setupGroupChat fills it in onCreate, which happens before
     * createCurrentChat reads it.
     */
    String chatType = "";
    /**
     * Starting online state; onClick switches it between this text and "çevrimiçi".
     */
    String onlineStatus = "çevrimdışı";
    /**
     * Marker for no picked image: saveNewChat replaces it with the default profile mipmap URI, and
     * onActivityResult never stores a path equal to it.
     */
    String imagePath = "kayityok";

    /**
     * Rename dialog for an existing contact, prefilled with its name; colorHex is only handed on
     * to GroupRenameListener together with the contact and the dialog.
     */
    private void showNameEditDialog(Contact contact, String colorHex) {
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        builder.title("" + getResources().getString(R.string.flam_dialog_pick_user_name_bana));
        builder.customView(R.layout.flam_custom_dialog_view_bana, false);
        builder.positiveText("" + getResources().getString(R.string.flam_save_big_bana));
        builder.positiveColor(Color.parseColor("#FF4081"));
        builder.titleColor(Color.parseColor("#3F51B5"));
        com.afollestad.materialdialogs.MaterialDialog dialog = builder.show();
        // The field is overwritten on each call, so it always holds the input of the most recent
        // rename dialog.
        this.nameEditDialogInput = (EditText) dialog.getCustomView().findViewById(R.id.ed_whasfake);
        this.nameEditDialogInput.setText(contact.getName());
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new GroupRenameListener(this, contact, colorHex, dialog));
    }

    void showColorPicker(String color, Contact contact) {
        com.thebluealliance.spectrum.SpectrumDialog.Builder builder = new com.thebluealliance.spectrum.SpectrumDialog.Builder(getApplicationContext());
        builder.setColors(R.array.colori_gruppi_utenti);
        // "#" is prepended to the stored color, so "ffe51c23" becomes "#ffe51c23"; a value
        // Color.parseColor cannot read throws IllegalArgumentException.
        builder.setSelectedColor(Color.parseColor("#" + contact.getColor()));
        // With dismiss-on-select off, tapping a swatch only moves the selection and the dialog
        // stays open for an explicit answer.
        builder.setDismissOnColorSelected(false);
        builder.setOutlineWidth(2);
        builder.setOnColorSelectedListener(new ContactColorPickListener(this, contact));
        builder.build().show(getSupportFragmentManager(), "dialog_demo_2");
    }

    /**
     * Color picker for a new contact with the given name, starting on ffe51c23, whatever color
     * holds. NewContactColorListener receives the name.
     */
    void showNameColorPicker(String name, String color) {
        com.thebluealliance.spectrum.SpectrumDialog.Builder builder = new com.thebluealliance.spectrum.SpectrumDialog.Builder(getApplicationContext());
        builder.setColors(R.array.colori_gruppi_utenti);
        builder.setSelectedColor(Color.parseColor("#ffe51c23"));
        builder.setDismissOnColorSelected(false);
        builder.setOutlineWidth(2);
        builder.setOnColorSelectedListener(new NewContactColorListener(this, name));
        builder.build().show(getSupportFragmentManager(), "dialog_demo_2");
    }

    /**
     * Name dialog prefilled with the given text; its confirm button goes to
     * NewGroupConfirmListener with this activity and the dialog, and the input is kept in
     * nameDialogInput.
     */
    void showNameDialog(String name) {
        com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        dialogBuilder.title(getResources().getString(R.string.flam_dialog_pick_user_name_bana));
        dialogBuilder.customView(R.layout.flam_custom_dialog_view_bana, false);
        dialogBuilder.positiveText("" + getResources().getString(R.string.flam_save_big_bana));
        dialogBuilder.positiveColor(Color.parseColor("#FF4081"));
        dialogBuilder.titleColor(Color.parseColor("#3F51B5"));
        com.afollestad.materialdialogs.MaterialDialog alertDialog = dialogBuilder.show();
        this.nameDialogInput = (EditText) alertDialog.getCustomView().findViewById(R.id.ed_whasfake);
        this.nameDialogInput.setText(name);
        alertDialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new NewGroupConfirmListener(this, alertDialog));
    }

    /**
     * Inserts a draft chat from the current field values before Save is pressed, so
     * AppState.currentChat already has an id for linking contacts and for the update in
     * saveNewChat.
     */
    private void createCurrentChat() {
        Chat c = new Chat();
        // imagePath is still "kayityok" here, and that is stored as-is; only saveNewChat swaps in
        // the default image URI.
        c.setPhoto(this.imagePath);
        c.setChatType(this.chatType);
        c.setTitle(this.nameEdit.getText().toString());
        c.setOnline(this.onlineStatus);
        c.setTyping(this.typingStatus);
        c.setStatusText(this.statusEdit.getText().toString().trim());
        c.setRead("OKUNDU");
        c.setChatDate(getString(R.string.flam_today_bana));
        this.repo.insertChat(c);
        // Takes element 0 of getAllChats as the new chat, which is right only if that list puts
        // the newest insert first; an empty list throws IndexOutOfBoundsException.
        AppState.currentChat = this.repo.getAllChats().get(0);
    }

    /**
     * Must run after setContentView and before any use of these fields; it also makes this
     * activity the click handler of the four status buttons whose ids onClick switches on.
     */
    private void bindViews() {
        this.statusEdit = (EditText) findViewById(R.id.flam_edDurum_Yazısı_bana);
        this.nameEdit = (EditText) findViewById(R.id.flam_ed_isim_bana);
        this.profileImage = (ImageView) findViewById(R.id.flam_img_profil_foto_bana);
        this.saveButton = (Button) findViewById(R.id.flam_btn_Kaydet_bana);
        this.addMemberLayout = (RelativeLayout) findViewById(R.id.flam_rl_add_new_member_bana);
        this.backButton = (ImageButton) findViewById(R.id.flam_yeni_sohbet_ekle_geri_bana);
        this.onlineOffButton = (ImageButton) findViewById(R.id.flam_img_cevrimici_off_bana);
        this.onlineOnButton = (ImageButton) findViewById(R.id.flam_img_cevrimici_on_bana);
        this.typingOffButton = (ImageButton) findViewById(R.id.flam_img_yazıyor_off_bana);
        this.typingOnButton = (ImageButton) findViewById(R.id.flam_img_yazıyor_on_bana);
        this.backLayout = (RelativeLayout) findViewById(R.id.flam_rl_sohbet_ekle_geri_bana);
        this.groupChatLayout = (LinearLayout) findViewById(R.id.flam_ll_group_chat_bana);
        this.singleChatLayout = (LinearLayout) findViewById(R.id.flam_ll_single_chat_bana);
        this.topAdLayout = (LinearLayout) findViewById(R.id.flam_ad_View_yeni_sohbet_ekle_bana);
        this.bottomAdLayout = (LinearLayout) findViewById(R.id.flam_ad_View_yeni_sohbet_ekle_bana2);
        this.userList = (RecyclerView) findViewById(R.id.flam_rvUsers_bana);
        this.onlineOnButton.setOnClickListener(this);
        this.onlineOffButton.setOnClickListener(this);
        this.typingOffButton.setOnClickListener(this);
        this.typingOnButton.setOnClickListener(this);
        // repo is only set here, so createCurrentChat and onDelete depend on bindViews having run.
        this.repo = ChatDatabase.getInstance(getApplicationContext());
    }

    /**
     * Writes the form onto the draft made in onCreate: id and type come from AppState.currentChat,
     * so the update targets that chat instead of adding one through insertChat.
     */
    final void saveNewChat() {
        // matches("") on the trimmed text is true only for an empty string, so a name of spaces
        // stops here with a toast and nothing is saved.
        if (this.nameEdit.getText().toString().trim().matches("")) {
            Toast.makeText(getApplicationContext(), getString(R.string.flam_enter_name_warning_bana), Toast.LENGTH_LONG).show();
            return;
        }
        ChatDatabase db = ChatDatabase.getInstance(getApplicationContext());
        Chat cht = new Chat();
        if (this.imagePath.toString().trim().equals("kayityok")) {
            cht.setPhoto(Uri.parse("android.resource://" + getPackageName() + "/"
                    + R.mipmap.flam_profil_defauld_bana).toString());
        } else {
            cht.setPhoto(this.imagePath);
        }
        cht.setId(AppState.currentChat.getId());
        cht.setChatType(AppState.currentChat.getChatType());
        cht.setTitle(this.nameEdit.getText().toString());
        cht.setOnline(this.onlineStatus);
        cht.setTyping(this.typingStatus);
        cht.setStatusText(this.statusEdit.getText().toString().trim());
        cht.setRead("OKUNDU");
        // Read flag and date are reset to "OKUNDU" and the today string, the same values the draft
        // received.
        cht.setChatDate(getString(R.string.flam_today_bana));
        db.updateChat(cht);
        AppState.currentChat = cht;
        // The fields are cleared and Flam_Main_Activity_Bana is started, but this activity is not
        // finished here.
        this.statusEdit.setText("");
        this.nameEdit.setText("");
        startActivity(new Intent(this, Flam_Main_Activity_Bana.class));
    }

    private void setupGroupChat() {
        // The enum's int value is stored as text, e.g. a value of 2 becomes "2".
        this.chatType = String.valueOf(ChatType.FLAM_GROUP_BANA.getValue());
        this.nameEdit.setText(getResources().getString(R.string.flam_default_group_name_bana));
        this.groupChatLayout.setVisibility(View.VISIBLE);
    }

    private void setupSingleChat() {
        // Mirror of setupGroupChat for a one-person chat: single type, default user name and the
        // single-chat section.
        this.chatType = String.valueOf(ChatType.FLAM_SINGLE_BANA.getValue());
        this.nameEdit.setText(getResources().getString(R.string.flam_default_user_name_bana));
        this.singleChatLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEdit(Contact contact) {
        showNameEditDialog(contact, contact.getColor());
    }

    @Override
    public void onDelete(Contact contact) {
        // Deletes by contact id, then rebuilds the whole list, because refreshUserList makes a new
        // adapter instead of updating the old one.
        this.repo.deleteContact(contact.getId());
        refreshUserList();
    }

    @Override
    public void onColorChange(Contact contact) {
        showColorPicker(contact.getColor(), contact);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results, and picks without a path (no cursor, no row, no path column
        // or a null value), leave imagePath unchanged.
        if (requestCode == IMG_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // "_data" is the media store's file path column; getColumnIndex gives -1 when the
            // provider's result lacks it.
            String[] projection = {"_data"};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            // column stays -1 when there is no cursor or no first row, so getString never runs on
            // a null or empty cursor.
            int column = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(projection[0]) : -1;
            String path = column != -1 ? cursor.getString(column) : null;
            if (cursor != null) {
                cursor.close();
            }
            // The path is kept for saving, while Glide loads the preview from the uri itself.
            if (path != null && !path.trim().equals("kayityok")) {
                this.imagePath = path;
                com.bumptech.glide.DrawableRequestBuilder request = Glide.with(getApplicationContext()).load(uri);
                request.placeholder(R.mipmap.flam_profil_defauld_bana);
                request.dontAnimate();
                request.thumbnail(0.5f);
                request.bitmapTransform(new ImageLoadListener(getApplicationContext()));
                // ALL caches both the source image and the transformed result on disk.
                request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                request.into(this.profileImage);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Opens Flam_Main_Activity_Bana first, then the default back handling finishes this
        // activity.
        startActivity(new Intent(this, Flam_Main_Activity_Bana.class));
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each tap sets the opposite state and swaps which image of the pair is visible: tapping
        // the online-off image sets "çevrimiçi", shows the on image and hides the off one, so the
        // next tap lands on the on image and reverts. Other ids do nothing.
        switch (view.getId()) {
            case R.id.flam_img_cevrimici_off_bana: {
                this.onlineStatus = "çevrimiçi";
                this.onlineOnButton.setVisibility(View.VISIBLE);
                this.onlineOffButton.setVisibility(View.INVISIBLE);
                return;
            }
            case R.id.flam_img_cevrimici_on_bana: {
                this.onlineStatus = "çevrimdışı";
                this.onlineOnButton.setVisibility(View.INVISIBLE);
                this.onlineOffButton.setVisibility(View.VISIBLE);
                return;
            }
            case R.id.flam_img_yazıyor_off_bana: {
                this.typingStatus = "yazıyor...";
                this.typingOffButton.setVisibility(View.INVISIBLE);
                this.typingOnButton.setVisibility(View.VISIBLE);
                return;
            }
            case R.id.flam_img_yazıyor_on_bana: {
                this.typingStatus = "yazmıyor";
                this.typingOffButton.setVisibility(View.VISIBLE);
                this.typingOnButton.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flam_yeni_sohbet_ekle_bana);
        WindowStyle.apply(getWindow(), getResources());
        this.toolbar = (Toolbar) findViewById(R.id.toolbar_yeni_sohbet_ekle);
        setSupportActionBar(this.toolbar);
        bindViews();
        // The helpers return the loaded banners, which are kept in the fields that the lifecycle
        // methods pause, resume and destroy; a null field is skipped there.
        this.topBanner = AdBannerHelper.loadTopBanner(getApplicationContext(), this.topBanner, this.topAdLayout);
        this.bottomBanner = AdBannerHelper.loadBottomBanner(getApplicationContext(), this.bottomBanner, this.bottomAdLayout);
        // Extras must be present or this throws NullPointerException, and a missing "sohbetType"
        // key reads as 0; any value other than FLAM_SINGLE_BANA's takes the group setup.
        if (getIntent().getExtras().getInt("sohbetType") == ChatType.FLAM_SINGLE_BANA.getValue()) {
            setupSingleChat();
        } else {
            setupGroupChat();
        }
        // Runs after the type setup so the draft gets the chosen chatType and the default name.
        createCurrentChat();
        this.profileImage.setOnClickListener(new PickImageClickListener(this));
        this.backButton.setOnClickListener(new AddNewChatBackClickListener(this));
        this.backLayout.setOnClickListener(new AddNewChatCancelClickListener(this));
        this.saveButton.setOnClickListener(new AddNewChatSaveClickListener(this));
        this.addMemberLayout.setOnClickListener(new AddNewChatAddMemberClickListener(this));
    }

    @Override
    public void onDestroy() {
        if (this.topBanner != null) {
            this.topBanner.destroy();
        }
        if (this.bottomBanner != null) {
            this.bottomBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.topBanner != null) {
            this.topBanner.pause();
        }
        if (this.bottomBanner != null) {
            this.bottomBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs before the banners resume, the reverse of onPause, where the banners
        // pause before super.
        super.onResume();
        if (this.topBanner != null) {
            this.topBanner.resume();
        }
        if (this.bottomBanner != null) {
            this.bottomBanner.resume();
        }
    }

    @SuppressLint("WrongConstant")
    public void refreshUserList() {
        // Builds a new layout manager and adapter on each call, listing the current chat's
        // contacts.
        this.linLayManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Needs AppState.currentChat to be set, and the cast holds only if getContactsOfChat
        // returns an ArrayList; any other List type throws ClassCastException.
        ArrayList<Contact> users = (ArrayList) ChatDatabase.getInstance(getApplicationContext()).getContactsOfChat(AppState.currentChat.getId());
        this.userAdapter = new ContactAdapter(getApplicationContext(), users);
        this.userAdapter.setListener(this);
        this.userList.setLayoutManager(this.linLayManager);
        // Tells RecyclerView that changes to the contents don't change its size, which saves
        // layout passes.
        this.userList.setHasFixedSize(true);
        this.userList.setAdapter(this.userAdapter);
    }
}
