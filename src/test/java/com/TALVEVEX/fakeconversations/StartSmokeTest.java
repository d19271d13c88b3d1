package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.TALVEVEX.fakeconversations.screen.Flam_Welcome_Activity_bana;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartSmokeTest {
    @Test
    public void starts() {
        Flam_Welcome_Activity_bana a = Robolectric.buildActivity(Flam_Welcome_Activity_bana.class).setup().get();
        assertEquals("NEXT", ((TextView) a.findViewById(R.id.flam_welcome_next_bana)).getText().toString());
    }
}
