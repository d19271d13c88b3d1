package com.TALVEVEX.fakeconversations.screen;

class WriteMessageAdListener extends com.google.android.gms.ads.AdListener {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageAdListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    /**
     * When the ad closes the message editor opens; onAdLoaded adds nothing to the base.
     */
    @Override
    public void onAdClosed() {
        activity.openEditMessage();
    }
}
