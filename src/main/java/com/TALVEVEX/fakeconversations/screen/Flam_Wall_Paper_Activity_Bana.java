/*
 * Picks the chat wallpaper. The stored WallPaper link from ChatDatabase seeds the static
 * selectedWallpaper. The preview shows the bundled default image for the "defaultImage" value and
 * the stored link for anything else. A gallery pick changes only the selection and the preview,
 * while save writes the selection back and the default button writes "defaultImage". Both save and
 * default then open the message writing screen.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.ChatDatabase;
import app.ads.NetworkChecker;
import app.ads.WallPaper;
import app.chat.state.Marker;
import fake.chat.core.util.ThemeHelper;
import com.bumptech.glide.Glide;

import com.TALVEVEX.fakeconversations.R;

public class Flam_Wall_Paper_Activity_Bana extends AppCompatActivity implements Marker, View.OnClickListener {

    Button defaultButton;
    Button saveButton;

    ImageButton backButton;

    RelativeLayout backLayout;

    ChatDatabase database;
    NetworkChecker networkChecker;

    Toolbar toolbar;

    /**
     * onActivityResult handles a result only when its code matches this one, which is the code
     * used to start the gallery pick.
     */
    public static int REQUEST_PICK_IMAGE = 1;

    /**
     * Static, so the value outlives a single instance, and initViews overwrites it from the
     * database on each onCreate.
     */
    private static String selectedWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flam_duvar_kagidi_bana);

        ThemeHelper.applySecondaryTheme(getWindow(), getResources());

        // initViews assigns the toolbar used next, as well as the database and selection that
        // loadWallpaper reads.
        initViews();

        setSupportActionBar(toolbar);

        loadWallpaper();
    }

    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_duvar_kagidi);
        backLayout = (RelativeLayout) findViewById(R.id.rl_duvar_kagidi_geri);

        wallpaperImage = (ImageView) findViewById(R.id.img_duvar_kagidi);
        defaultButton = (Button) findViewById(R.id.btnDefault);
        saveButton = (Button) findViewById(R.id.flam_btn_Kaydet_bana);
        backButton = (ImageButton) findViewById(R.id.duvar_kagidi_geri);

        backButton.setOnClickListener(this);

        database = ChatDatabase.getInstance(Flam_Wall_Paper_Activity_Bana.this);
        networkChecker = new NetworkChecker();

        defaultButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        wallpaperImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        WallPaper wallpaper = database.getWallPaper();
        // getWallPaper must return a row here, and its link becomes the starting selection.
        selectedWallpaper = wallpaper.getLink();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A pick changes only the preview and selectedWallpaper. Nothing is stored until save is
        // tapped. A pick without a path (no cursor, no row, no path column or a null value) keeps
        // the previous selection.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();

            String[] filePath = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(imageUri, filePath, null, null, null);
            int column_index = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePath[0]) : -1;
            String path = column_index != -1 ? cursor.getString(column_index) : null;
            if (cursor != null) {
                cursor.close();
            }

            // The preview is loaded from the content Uri, while selectedWallpaper keeps the file
            // path that save will store.
            if (path != null) {
                com.bumptech.glide.DrawableRequestBuilder requestManager = Glide.with(Flam_Wall_Paper_Activity_Bana.this).load(imageUri);
                requestManager.placeholder(R.drawable.flam_mesaj_yazbg_bana).dontAnimate().thumbnail(0.5f).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(wallpaperImage);
                selectedWallpaper = path;
            }
        }
    }

    public void loadWallpaper() {
        com.bumptech.glide.DrawableRequestBuilder requestManager;

        // Only an exact "defaultImage" value after trimming loads the bundled drawable. Anything
        // else loads the link read again from the database, which at creation equals
        // selectedWallpaper.
        if (selectedWallpaper.toString().trim().equals("defaultImage")) {
            requestManager = Glide.with(Flam_Wall_Paper_Activity_Bana.this).load(R.drawable.flam_mesaj_yazbg_bana);
        } else {
            requestManager = Glide.with(Flam_Wall_Paper_Activity_Bana.this).load(database.getWallPaper().getLink());
        }

        // Both branches share the default drawable as placeholder, a center crop and a half-size
        // thumbnail.
        requestManager.placeholder(R.drawable.flam_mesaj_yazbg_bana).dontAnimate().centerCrop().thumbnail(0.5f).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(wallpaperImage);

        // When there is no connection, fallbackView gets a blue background.
        if (!networkChecker.isConnected(getApplicationContext())) {
            fallbackView.setBackgroundColor(Color.BLUE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        // The stored row is read on every click, including the pick and back taps that don't write
        // it.
        WallPaper wallpaper = database.getWallPaper();

        switch (v.getId()) {
            case R.id.img_duvar_kagidi:
                // The picked image comes back to onActivityResult under REQUEST_PICK_IMAGE.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, REQUEST_PICK_IMAGE);
                break;
            case R.id.flam_btn_Kaydet_bana:
                // Writes the last picked path, or the link read at start when nothing was picked,
                // then opens the message screen without finishing this one.
                wallpaper.setLink(selectedWallpaper);
                database.updateWallPaper(wallpaper);
                intent = new Intent(Flam_Wall_Paper_Activity_Bana.this, Flam_Write_Message_Activity_Bana.class);
                startActivity(intent);
                break;
            case R.id.btnDefault:
                // Writes the default marker regardless of any earlier pick.
                wallpaper.setLink("defaultImage");
                database.updateWallPaper(wallpaper);
                intent = new Intent(Flam_Wall_Paper_Activity_Bana.this, Flam_Write_Message_Activity_Bana.class);
                startActivity(intent);
                break;
            // The back arrow and its surrounding layout both go back.
            case R.id.duvar_kagidi_geri:
            case R.id.rl_duvar_kagidi_geri:
                onBackPressed();
                break;

        }
    }

    /**
     * Declared last, but assigned in initViews like the other views.
     */
    ImageView wallpaperImage;
    ImageButton fallbackView;
}
