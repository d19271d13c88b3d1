/*
 * Shows the pushed message in AppState.pushMessage as HTML in a WebView. When there is no message,
 * it opens the main screen and loads a string resource into the view instead. A receiver is
 * registered for two local broadcast actions only while the activity is resumed.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.chat.state.AppState;
import fake.chat.core.util.ThemeHelper;

import com.TALVEVEX.fakeconversations.R;

public class Flam_Notification_Activity_Bana extends AppCompatActivity {
    private static final String TAG = Flam_Main_Activity_Bana.class.getSimpleName();

    private BroadcastReceiver receiver;
    WebView messageView;
    Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Starts the main screen, and this activity is not finished here.
        Intent mainIntent = new Intent(Flam_Notification_Activity_Bana.this, Flam_Main_Activity_Bana.class);
        startActivity(mainIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flam_notification_activity_bana);

        ThemeHelper.applyMainTheme(getWindow(), getResources());

        toolbar = (Toolbar) findViewById(R.id.toolbar_notification);
        setSupportActionBar(toolbar);

        messageView = (WebView) findViewById(R.id.vwMesaj);

        if (AppState.pushMessage==null){
            Intent mainIntent = new Intent(Flam_Notification_Activity_Bana.this, Flam_Main_Activity_Bana.class);
            // The main screen is started, and the fallback text is still loaded into this view
            // below.
            startActivity(mainIntent);

            messageView.loadData(getResources().getString(R.string.rate_dialog_title), "text/html; charset=utf-8", "UTF-8");

        } else {
            messageView.loadData(AppState.pushMessage, "text/html; charset=utf-8", "UTF-8");
        }

        // Created in onCreate so that it exists before the first onResume registers it.
        receiver = new NotificationReceiver(Flam_Notification_Activity_Bana.this);
        loadRegistrationId();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The same receiver is registered under two filters, and the single unregister call in
        // onPause removes both registrations.
        LocalBroadcastManager.getInstance(Flam_Notification_Activity_Bana.this).registerReceiver(receiver,
                new IntentFilter("registrationComplete"));

        LocalBroadcastManager.getInstance(Flam_Notification_Activity_Bana.this).registerReceiver(receiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(Flam_Notification_Activity_Bana.this).unregisterReceiver(receiver);
        super.onPause();
    }

    final void loadRegistrationId() {
        // Reads the stored registration id from the private preferences, which is null when
        // absent.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
    }
}
