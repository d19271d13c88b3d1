package com.TALVEVEX.fakeconversations.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.AdsState;

import com.TALVEVEX.fakeconversations.R;

/**
 * Opens the configured link with any app that handles VIEW, or says that no app can. It needs
 * AdsState.current and its link, which AboutFragment checks before attaching this listener.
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
            Toast.makeText(fragment.getActivity(), R.string.flam_no_app_bana, Toast.LENGTH_SHORT).show();
        }
    }
}
