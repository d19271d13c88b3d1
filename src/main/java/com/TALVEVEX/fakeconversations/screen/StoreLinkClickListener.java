/*
 * Opens the store page for the package id from AdsState.current.getUpdateBundleId(), then closes
 * the dialog. It tries a market: URI first and, when no activity can handle that, falls back to
 * the Play Store web URL.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AdsState;

class StoreLinkClickListener implements View.OnClickListener {

    final Flam_Main_Activity_Bana activity;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    StoreLinkClickListener(Flam_Main_Activity_Bana activity, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + AdsState.current.getUpdateBundleId())));
        } catch (ActivityNotFoundException anfe) {
            // This second start is not caught, so if no app can open the web URL either,
            // ActivityNotFoundException propagates and the dialog is not cancelled.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + AdsState.current.getUpdateBundleId())));
        }

        dialog.cancel();
    }
}
