package com.TALVEVEX.fakeconversations.screen;

/**
 * Both callbacks do nothing, so every event is ignored.
 */
class WriteMessageDialogListener implements d.a.a.a.f.a_2 {
    private final Flam_Write_Message_Activity_Bana activity;

    WriteMessageDialogListener(Flam_Write_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
