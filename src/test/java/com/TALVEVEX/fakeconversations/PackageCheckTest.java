/*
 * Checks that PackageVerifier answers false for the app under test, then opens the write, edit and
 * call screens to show what each displays with that answer. A chat and a message are placed in
 * AppState first, because these screens are built without any intent and read their chat and
 * message from there. The results are read off a view's colour and a view's visibility.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.ads.Chat;
import app.ads.Contact;
import app.chat.state.AppState;
import app.chat.state.PackageVerifier;

import com.TALVEVEX.fakeconversations.screen.Flam_Call_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Edit_Message_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Write_Message_Activity_Bana;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 14: the package check stays in force and, undecoded here, answers false.
 */
public class PackageCheckTest extends AppTest {

    /**
     * Returns the solid colour of a view's background. The cast fails the test if the background
     * is anything but a ColorDrawable.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void answersFalseAndTheScreensShowTheirUnverifiedState() {
        assertFalse(new PackageVerifier().isValidPackage(app));

        Robolectric.buildActivity(Flam_Main_Activity_Bana.class).setup();
        Chat chat = storeChat("Alice", 1);
        AppState.currentChat = chat;
        // The message is on the right and uses the id -1 "kayityok" contact, the sender the tests
        // use for the user's own messages.
        AppState.currentMessage = storeMessage(chat, "right", "hi", new Contact(-1, "kayityok", "kayityok"));

        Flam_Write_Message_Activity_Bana write = Robolectric.buildActivity(Flam_Write_Message_Activity_Bana.class).setup().get();
        // With a false answer, the write screen's message wall is plain blue, the edit screen's
        // background is blue, and the call icon is visible.
        assertEquals(Color.BLUE, background(write.findViewById(R.id.falam_imgMesajDuvar_bana)));
        Flam_Edit_Message_Activity_Bana edit = Robolectric.buildActivity(Flam_Edit_Message_Activity_Bana.class).setup().get();
        assertEquals(Color.BLUE, background(edit.findViewById(R.id.flam_img_mesaj_duzenle_arkaplan_bana)));
        Flam_Call_Activity_Bana call = Robolectric.buildActivity(Flam_Call_Activity_Bana.class).setup().get();
        assertEquals(View.VISIBLE, call.findViewById(R.id.flam_call_icon_bana).getVisibility());
    }
}
