/*
 * Opens the write-message screen once the interstitial is closed, so a chat picked in
 * ChatListFragment opens after its ad.
 */
package com.TALVEVEX.fakeconversations.screen;

class ChatAdListener extends com.google.android.gms.ads.AdListener {
    final ChatListFragment chatFragment;

    ChatAdListener(ChatListFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onAdClosed() {
        chatFragment.openWriteMessage();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
