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
     * When a() fires the message editor opens; d() adds nothing to the base.
     */
    @Override
    public void onAdClosed() {
        activity.openEditMessage();
    }
}
