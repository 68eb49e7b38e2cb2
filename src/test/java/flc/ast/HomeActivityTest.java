/*
 * Starts HomeActivity and checks that its fragment manager holds the notes, commemoration-day and
 * speech pages in that order. Each tab click is expected to show exactly one page and hide the
 * other two.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.CommemorationDayFragment;
import flc.ast.fragment.NotesFragment;
import flc.ast.fragment.SpeechArtFragment;

/** The launcher: its three pages and the tabs that switch between them. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabsSwitchBetweenTheThreePages() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof NotesFragment);
        assertTrue(pages.get(1) instanceof CommemorationDayFragment);
        assertTrue(pages.get(2) instanceof SpeechArtFragment);
        // At start only the notes page is visible.
        assertEquals("[false, true, true]", hidden(pages));

        activity.mDataBinding.tvHomeDay.performClick();
        assertEquals("[true, false, true]", hidden(pages));
        // The tapped tab is also marked selected.
        assertTrue(activity.mDataBinding.tvHomeDay.isSelected());

        activity.mDataBinding.tvHomeSpeech.performClick();
        assertEquals("[true, true, false]", hidden(pages));
    }

    /**
     * Renders the hidden flags in page order as a list string, so one assertion covers all three
     * pages.
     */
    private static String hidden(List<Fragment> pages) {
        return "[" + pages.get(0).isHidden() + ", " + pages.get(1).isHidden() + ", " + pages.get(2).isHidden() + "]";
    }
}
