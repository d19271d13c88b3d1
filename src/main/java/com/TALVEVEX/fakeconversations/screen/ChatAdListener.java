package com.TALVEVEX.fakeconversations.screen;

class ChatAdListener extends com.google.android.gms.ads.b_2 {
    final ChatListFragment chatFragment;

    ChatAdListener(ChatListFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    /**
     * Opens the write-message screen once this callback fires.
     */
    @Override
    public void a() {
        chatFragment.openWriteMessage();
    }

    @Override
    public void d() {
        super.d();
    }
}
