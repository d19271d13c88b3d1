/*
 * Opens the second ads link from the current ads config in a viewing app, and shows a toast when
 * no app can handle it.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.AdsState;

import com.TALVEVEX.fakeconversations.R;

class CallsDownloadClickListener implements View.OnClickListener {
    /**
     * Used to start the viewing activity and as the context for the toast.
     */
    private final CallsFragment fragment;

    CallsDownloadClickListener(CallsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only ActivityNotFoundException is caught, so AdsState.current must already be set when
        // this is clicked.
        try {
            // Opens the ad link with whatever app handles VIEW, after trimming surrounding spaces.
            Uri adsLink = Uri.parse(AdsState.current.getAds2Link().trim().toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, adsLink);
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed activity resolves the VIEW intent for the link.
            Toast.makeText(fragment.getActivity(), R.string.flam_no_app_bana, Toast.LENGTH_SHORT).show();
        }
    }
}
