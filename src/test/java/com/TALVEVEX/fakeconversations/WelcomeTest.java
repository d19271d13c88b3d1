/*
 * Walks the welcome pager and checks that leaving it, by START on the last page or by skip, starts
 * home and is remembered. Any welcome screen built afterwards finishes at once and starts home.
 */
package com.TALVEVEX.fakeconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.TALVEVEX.fakeconversations.screen.Flam_Main_Activity_Bana;
import com.TALVEVEX.fakeconversations.screen.Flam_Welcome_Activity_bana;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeTest extends AppTest {

    @Test
    public void nextWalksThePagesAndStartOpensHomeForGood() {
        Flam_Welcome_Activity_bana welcome = Robolectric.buildActivity(Flam_Welcome_Activity_bana.class).setup().get();
        assertEquals("NEXT", text(welcome, R.id.flam_welcome_next_bana));
        // Two taps on NEXT move from page 0 to page 2, the last page. There the button reads START
        // and skip is gone.
        tap(welcome, R.id.flam_welcome_next_bana);
        tap(welcome, R.id.flam_welcome_next_bana);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) welcome.findViewById(R.id.flam_welcome_pager_bana)).getCurrentItem());
        assertEquals("START", text(welcome, R.id.flam_welcome_next_bana));
        assertEquals(View.GONE, welcome.findViewById(R.id.flam_welcome_skip_bana).getVisibility());

        // START starts home and finishes the welcome screen.
        tap(welcome, R.id.flam_welcome_next_bana);
        follow(nextStarted(), Flam_Main_Activity_Bana.class);
        assertTrue(welcome.isFinishing());

        // A second welcome screen finishes straight away and starts home, so finishing the pages
        // is remembered across instances.
        Flam_Welcome_Activity_bana again = Robolectric.buildActivity(Flam_Welcome_Activity_bana.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(Flam_Main_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void skipIsRememberedAndSwipingBackRestoresNext() {
        Flam_Welcome_Activity_bana welcome = Robolectric.buildActivity(Flam_Welcome_Activity_bana.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = welcome.findViewById(R.id.flam_welcome_pager_bana);
        // Moving back from the last page to page 1 brings back NEXT and the skip button.
        pager.setCurrentItem(2);
        pager.setCurrentItem(1);
        assertEquals("NEXT", text(welcome, R.id.flam_welcome_next_bana));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.flam_welcome_skip_bana).getVisibility());

        // Skip starts home too, and the next welcome screen built finishes at once.
        tap(welcome, R.id.flam_welcome_skip_bana);
        assertEquals(Flam_Main_Activity_Bana.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(Flam_Welcome_Activity_bana.class).setup().get().isFinishing());
    }
}
