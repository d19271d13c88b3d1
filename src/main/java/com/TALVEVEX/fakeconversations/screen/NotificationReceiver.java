/*
 * Reacts to broadcasts for the notification screen. The welcome-activity action starts that
 * activity, and "registrationComplete" reloads the registration id. "pushNotification" stores the
 * message in AppState.pushMessage and shows it as HTML in messageView.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.chat.state.AppState;

class NotificationReceiver extends BroadcastReceiver {
    final Flam_Notification_Activity_Bana activity;

    NotificationReceiver(Flam_Notification_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked on its own, not as part of the else-if chain, so this action is also compared
        // against the two below.
        if (intent.getAction().equals(Flam_Welcome_Activity_bana.class.getName())) {
            activity.startActivity(new Intent(activity.getApplicationContext(), Flam_Welcome_Activity_bana.class));
        }

        if (intent.getAction().equals("registrationComplete")) {
            activity.loadRegistrationId();
        } else if (intent.getAction().equals("pushNotification")) {
            AppState.pushMessage = intent.getStringExtra("message");
            activity.messageView.loadData(AppState.pushMessage, "text/html; charset=utf-8", "UTF-8");
        }
    }
}
