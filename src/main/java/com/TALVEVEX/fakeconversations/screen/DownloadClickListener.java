package com.TALVEVEX.fakeconversations.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AdsState;

/**
 * Opens the configured link with any app that handles VIEW. It needs AdsState.current and its
 * link, which AboutFragment checks before attaching this listener.
 */
class DownloadClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    DownloadClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            fragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("" + AdsState.current.getAds1Link().trim().toString())));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(AdsState.current.getAds1Link().trim().toString())));
        }
    }
}
