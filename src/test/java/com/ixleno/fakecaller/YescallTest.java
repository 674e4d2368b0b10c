/*
 * Robolectric tests for the Yescall call screen. Each case stores one preference value, then
 * builds and starts the activity so it can read that value. The cases check the shown caller, the
 * header picture chosen per theme, and the call timer, moving the main looper's clock forward to
 * run timer ticks that are due.
 */
package com.ixleno.fakecaller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YescallTest {
    /**
     * commit writes synchronously, so the value is in place before the activity is built.
     */
    private Yescall start(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
        return Robolectric.setupActivity(Yescall.class);
    }

    private String text(Yescall a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsStoredCaller() {
        // This first activity is only there to store the number, which is still stored when the
        // next call adds the name.
        start("number", "555 0100");
        Yescall a = start("name", "Mom");
        assertEquals("Mom", text(a, R.id.name));
        assertEquals("555 0100", text(a, R.id.num));
    }

    @Test
    public void headerFollowsTheme() {
        // Index i pairs a theme with its expected drawable; a null value removes the key, so index
        // 0 covers the case with no theme stored.
        String[] themes = {null, "one", "two", "three", "four", "five", "six", "seven"};
        int[] pictures = {R.drawable.friend, R.drawable.barbie, R.drawable.friend, R.drawable.girlf,
                R.drawable.piza, R.drawable.six, R.drawable.unknown, R.drawable.friend};
        for (int i = 0; i < themes.length; i++) {
            ImageView header = start("theme", themes[i]).findViewById(R.id.headerr);
            // The theme is the failure message, so a mismatch names the case.
            assertEquals(themes[i], pictures[i], shadowOf(header.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void timerCountsAndEndsCallAtEightMinutes() {
        Yescall a = start("name", "Mom");
        assertEquals("00:01", text(a, R.id.timer));
        idle(9);
        assertEquals("00:10", text(a, R.id.timer));
        idle(462);
        assertEquals("07:59", text(a, R.id.timer));
        // The call must still be open one second before the limit.
        assertFalse(a.isFinishing());
        idle(1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void endCallClosesScreen() {
        // A controller is kept so the activity can be destroyed later.
        var c = Robolectric.buildActivity(Yescall.class).setup();
        Yescall a = c.get();
        a.findViewById(R.id.endcall).performClick();
        assertTrue(a.isFinishing());
        c.destroy();
        // If ticks were still scheduled after destroy, idling would move the display past 00:01.
        idle(9);
        assertEquals("00:01", text(a, R.id.timer));
    }
}
