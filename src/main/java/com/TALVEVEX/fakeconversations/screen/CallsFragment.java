/*
 * Fragment for the calls tab that shows the app name in a font loaded from the billabong.ttf
 * asset. When AdsState.current offers a second ad link, it turns a download panel into a clickable
 * entry showing the ad's name and description. onCreateView inflates the layout and finds the name
 * view, and onActivityCreated then finds the panel, description and title views through the host
 * activity. updateDownloadView runs from onActivityCreated if the fragment is visible at that
 * point, and from setUserVisibleHint when the fragment becomes visible after its view exists.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.TALVEVEX.fakeconversations.R;

import app.ads.AdsState;

public class CallsFragment extends Fragment {
    RelativeLayout downloadLayout;
    TextView nameText;
    TextView descText;
    TextView titleText;

    /**
     * Does nothing unless an ad state exists, its ads2 link is set and getAdsAvailable is not the
     * text false; the name and the description are each replaced only when present.
     */
    private void updateDownloadView() {
        if (AdsState.current != null && AdsState.current.getAds2Link() != null && !AdsState.current.getAdsAvailable().toString().trim().equals("false")) {
            titleText.setText("Download");
            if (AdsState.current.getAds2Description() != null) {
                descText.setText(AdsState.current.getAds2Description());
            }
            if (AdsState.current.getAds2Name() != null) {
                nameText.setText(AdsState.current.getAds2Name());
                Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "billabong.ttf");
                nameText.setTypeface(font);
            }
            downloadLayout.setOnClickListener(new CallsDownloadClickListener(this));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The getView check keeps updateDownloadView from touching views when the hint arrives
        // before onCreateView has run.
        if (isVisibleToUser && getView() != null) updateDownloadView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These views are looked up through the host activity rather than through this fragment's
        // inflated view.
        downloadLayout = getActivity().findViewById(R.id.rlDownload2);
        nameText.setText(getResources().getString(R.string.app_name));
        descText = getActivity().findViewById(R.id.txtDesc2);
        titleText = getActivity().findViewById(R.id.txtTitle2);
        if (getUserVisibleHint()) updateDownloadView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flam_fragmetn_aramalar_bana, container, false);
        nameText = view.findViewById(R.id.txtName2);
        nameText.setText(getResources().getString(R.string.app_name));
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "billabong.ttf");
        nameText.setTypeface(font);
        return view;
    }
}
