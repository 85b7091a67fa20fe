/*
 * Checks two library classes on their own under Robolectric: the window flags of a single-period
 * timeline, and the string form of a character matcher.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SemicolonMatcher;
import unnamed.SinglePeriodTimeline;

/** Library pieces in unnamed/ that the app's own screens don't reach yet. */
@RunWith(RobolectricTestRunner.class)
public class LibraryResidueTest {

    @Test
    public void aSinglePeriodTimelineWindowKeepsItsSeekableAndDynamicFlags() {
        MediaItem item = MediaItem.fromUri("file:///sdcard/live.ts");
        // The window at index 0 is expected to be not seekable but dynamic, which matches the
        // second and third constructor flags.
        Timeline.Window window = new SinglePeriodTimeline(1000, false, true, false, null, item)
                .getWindow(0, new Timeline.Window());
        assertFalse(window.isSeekable);
        assertTrue(window.isDynamic);
    }

    @Test
    public void theSemicolonMatcherNamesItsCharacter() {
        // The double backslash keeps the escape sequence literal in the expected text, so the
        // matcher's string form must show the escape and not the character itself.
        assertEquals("CharMatcher.is('\\u003B')", new SemicolonMatcher().toString());
    }
}
