/*
 * Shows an about screen titled with the app name and, when the shared ad config allows it, turns
 * it into a download card. onActivityCreated looks up the views and sets the title.
 * setUserVisibleHint then runs loadAppInfo each time the page becomes visible; that fills the card
 * from AdsState.current and attaches DownloadClickListener to open the configured link.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.TALVEVEX.fakeconversations.R;

import app.ads.AdsState;

public class AboutFragment extends Fragment {
    TextView titleText;
    TextView descText;
    TextView nameText;
    RelativeLayout downloadLayout;

    /**
     * Needs the views looked up in onActivityCreated. The screen is left as it is when there is no
     * config, no link, or the available flag trims to "false". Description and name are
     * overwritten only when present.
     */
    private void loadAppInfo() {
        if (AdsState.current != null) {
            if (AdsState.current.getAds1Link() == null || AdsState.current.getAdsAvailable().toString().trim().equals("false")) {
                return;
            } else {
                titleText.setText("Download");

                if (AdsState.current.getAds1Description() != null) {
                    descText.setText(AdsState.current.getAds1Description());
                }

                if (AdsState.current.getAds1Name() != null) {
                    nameText.setText(AdsState.current.getAds1Name());
                }


                downloadLayout.setOnClickListener(new DownloadClickListener(this));
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        descText = (TextView) getActivity().findViewById(R.id.txtDesc);
        titleText = (TextView) getActivity().findViewById(R.id.txtTitle);
        downloadLayout = (RelativeLayout) getActivity().findViewById(R.id.rlDownload);

        // Reset to the app name each time the activity is created; loadAppInfo may later replace
        // it with "Download".
        titleText.setText(getResources().getString(R.string.app_name));

        nameText = (TextView) getActivity().findViewById(R.id.txtName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.flam_fragmetn_kisiler_bana, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            loadAppInfo();
        }
    }
}
