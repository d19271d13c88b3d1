/*
 * Shows a simulated call screen for the chat held in AppState.currentChat, which must be set
 * before launch. onCreate binds the views, builds the title from the app name stored in
 * ChatDatabase, and fills the name and photo from the current chat. It then points both close
 * views at one listener that finishes the activity, and starts a CallTimer. splitMinutesSeconds is
 * a static helper that turns a second count into minutes and seconds.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.TALVEVEX.fakeconversations.R;

import app.ads.ChatDatabase;
import app.chat.state.AppState;
import app.chat.state.PackageVerifier;
import app.chat.core.state.WindowStyler;

public class Flam_Call_Activity_Bana extends AppCompatActivity {
    TextView timeView;
    private ImageView callIcon, profilePhotoView, closeButton, closeBackground;
    private TextView titleView, nameView;
    /**
     * A single listener instance serves both close views, so tapping either one finishes the
     * activity.
     */
    private View.OnClickListener closeListener = new CloseClickListener();

    /**
     * Uses integer division and remainder, so 125 gives {2, 5}; Java truncates toward zero, so -65
     * gives {-1, -5}.
     */
    public static int[] splitMinutesSeconds(int totalSeconds) {
        int[] parts = new int[2];
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        parts[0] = minutes;
        parts[1] = seconds;
        return parts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flam_call_page_bana);
        WindowStyler.applyStatusBarColor(getWindow(), getResources());
        profilePhotoView = (ImageView) findViewById(R.id.flam_call_page_profile_photo_bana);
        closeButton = (ImageView) findViewById(R.id.flam_call_page_close_bana);
        titleView = (TextView) findViewById(R.id.flam_call_page_title_bana);
        nameView = (TextView) findViewById(R.id.flam_call_page_name_bana);
        timeView = (TextView) findViewById(R.id.flam_call_page_time_bana);
        closeBackground = (ImageView) findViewById(R.id.flam_call_page_close_bg_bana);
        callIcon = (ImageView) findViewById(R.id.flam_call_icon_bana);
        ChatDatabase database = ChatDatabase.getInstance(this);
        PackageVerifier connectionDetector = new PackageVerifier();
        // The title is only replaced when a name is stored; otherwise the layout's own text stays.
        if (database.getAppName().getName() != null) {
            titleView.setText(String.format(
                    getString(R.string.flam_call_title_bana),
                    database.getAppName().getName().toUpperCase()));
        }
        nameView.setText(AppState.currentChat.getTitle());
        // "kayityok" marks a missing photo
        if (!AppState.currentChat.getPhoto().toString().trim().equals("kayityok")) {
            // Any value other than the trimmed marker is handed to Glide as the photo source.
            Glide.with(this)
                    .load(AppState.currentChat.getPhoto()).into(profilePhotoView);
        } else {
            profilePhotoView.setImageResource(R.drawable.flam_call_profile_avatar_bana);
        }
        closeButton.setOnClickListener(this.closeListener);
        closeBackground.setOnClickListener(this.closeListener);
        // When isValidPackage returns false, the call icon is made visible and is given the same
        // photo URL as the profile picture.
        if (!connectionDetector.isValidPackage(getApplicationContext())) {
            callIcon.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(AppState.currentChat.getPhoto()).into(callIcon);
        }
        // 300000000 ms with a 1000 ms tick gives 300000 ticks, about 83 hours.
        new CallTimer(this, 300000000L, 1000L).start();
    }

    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Flam_Call_Activity_Bana.this.finish();
        }
    }
}
