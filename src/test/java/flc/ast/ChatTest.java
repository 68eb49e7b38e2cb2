/*
 * Opens HomeActivity, switches to its third fragment, SpeechArtFragment, and launches
 * SpeechArtActivity or JokeActivity from that page's images by building the next started intent.
 * It checks the titles, row counts and line texts of the dialogue lists. It also checks that a row
 * view rebound to another position takes that position's avatars and layout rules, and that
 * tapping a line or the joke copy button puts the text on the clipboard with a 复制成功 toast. The
 * helpers lay each RecyclerView out at 1080×1920 so its view holders exist, and they find line
 * text across three item layouts.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.JokeActivity;
import flc.ast.activity.SpeechArtActivity;
import flc.ast.adapter.TalkAdapter;
import flc.ast.fragment.SpeechArtFragment;

/** Chat tips and jokes: page 3 of the launcher, the four dialogue lists and the joke pages. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private HomeActivity home;
    private SpeechArtFragment page;

    @Before
    public void setUp() {
        home = Robolectric.setupActivity(HomeActivity.class);
        // Tapping tvHomeSpeech shows the page, which is the fragment at index 2 of the fragment
        // manager.
        home.mDataBinding.tvHomeSpeech.performClick();
        page = (SpeechArtFragment) home.getSupportFragmentManager().getFragments().get(2);
    }

    @Test
    public void eachTitleListsItsDialogues() {
        // Each image on the page opens its own dialogue list. The list and its title come from the
        // intent that the tap starts.
        SpeechArtActivity coax = open(page.mDataBinding.ivThird);
        assertEquals("哄女生", coax.mDataBinding.tvSpeechArtTitle.getText().toString());
        // This list has no tip line. The topics list below shows one.
        assertEquals(View.GONE, coax.mDataBinding.tvSpeechArtTip.getVisibility());
        assertEquals(7, coax.mDataBinding.rvSpeechArt.getAdapter().getItemCount());
        assertEquals("不要生气啦", text(line(coax, 0, 0)));
        assertEquals("为什么?", text(line(coax, 0, 1)));

        SpeechArtActivity humor = open(page.mDataBinding.ivSixth);
        assertEquals(7, humor.mDataBinding.rvSpeechArt.getAdapter().getItemCount());
        assertEquals("你怎么那么自恋", text(line(humor, 0, 0)));

        SpeechArtActivity firstLines = open(page.mDataBinding.ivFourth);
        assertEquals("聊前十句", firstLines.mDataBinding.tvSpeechArtTitle.getText().toString());
        assertEquals(10, firstLines.mDataBinding.rvSpeechArt.getAdapter().getItemCount());
        assertEquals("能不能和我拍个照", text(line(firstLines, 0, 0)));

        SpeechArtActivity topics = open(page.mDataBinding.ivSeventh);
        // The topics list uses TalkAdapter, whose lines sit in rvTalkChild rather than
        // rvSpeechArtChild.
        assertTrue(topics.mDataBinding.rvSpeechArt.getAdapter() instanceof TalkAdapter);
        assertEquals(View.VISIBLE, topics.mDataBinding.tvSpeechArtTip.getVisibility());
        assertEquals(6, topics.mDataBinding.rvSpeechArt.getAdapter().getItemCount());
        assertEquals("问你个问题", text(line(topics, 3, 0)));
        assertEquals("嗯嗯，什么问题", text(line(topics, 3, 1)));
    }

    @Test
    public void reusedLineTakesTheLookOfItsNewSpeaker() {
        SpeechArtActivity topics = open(page.mDataBinding.ivSeventh);
        View answer = line(topics, 3, 1);
        RecyclerView lines = (RecyclerView) answer.getParent();
        // The holder bound to position 0 is rebound to position 1. It must end up looking exactly
        // like the row freshly bound for position 1, with nothing left over from its first
        // binding.
        RecyclerView.ViewHolder reused = lines.findViewHolderForAdapterPosition(0);
        lines.getAdapter().bindViewHolder(reused, 1);
        for (int id : new int[]{R.id.leftAvatar, R.id.rightAvatar}) {
            assertEquals(answer.findViewById(id).getVisibility(), reused.itemView.findViewById(id).getVisibility());
        }
        // getRules holds the RelativeLayout rules of contentView, so equal arrays mean the bubble
        // is placed the same way.
        assertArrayEquals(rules(answer), rules(reused.itemView));
    }

    private static int[] rules(View line) {
        return ((RelativeLayout.LayoutParams) line.findViewById(R.id.contentView).getLayoutParams()).getRules();
    }

    @Test
    public void tappedLineIsCopied() {
        SpeechArtActivity coax = open(page.mDataBinding.ivThird);
        line(coax, 0, 2).performClick();
        settle();
        assertEquals("你生气我会很难过的", clipboard());
        // Reads the toast through EditPictureTest.toastText, which idles the looper first.
        assertEquals("复制成功", EditPictureTest.toastText());

        SpeechArtActivity topics = open(page.mDataBinding.ivSeventh);
        View question = line(topics, 1, 2);
        // Clears the earlier toast, so the next check can only pass on a new one.
        ShadowToast.reset();
        question.performClick();
        settle();
        assertEquals(text(question), clipboard());
        assertEquals("复制成功", EditPictureTest.toastText());
    }

    @Test
    public void secondJokeIsCopiedAfterPaging() {
        page.mDataBinding.ivFifth.performClick();
        JokeActivity joke = Robolectric.buildActivity(JokeActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        RecyclerView pages = joke.mDataBinding.recyclerView;
        pages.smoothScrollToPosition(1);
        // Idling lets the smooth scroll finish, so page 1 is the current one.
        settle();
        String second = text(row(pages, 1));
        assertTrue(second.startsWith("爸，我今天看了一个笑话"));
        // ivRight copies the joke of the page scrolled to, which is the second one.
        joke.mDataBinding.ivRight.performClick();
        settle();
        assertEquals(second, clipboard());
        assertEquals("复制成功", EditPictureTest.toastText());
    }

    private SpeechArtActivity open(View menuImage) {
        menuImage.performClick();
        return Robolectric.buildActivity(SpeechArtActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    /** The view of one line of one dialogue row, in either kind of list. */
    private static View line(SpeechArtActivity activity, int dialogue, int index) {
        // Takes the dialogue's row in the outer list, then its inner list of lines; which id that
        // inner list has depends on the adapter.
        View row = row(activity.mDataBinding.rvSpeechArt, dialogue);
        RecyclerView lines = row.findViewById(R.id.rvSpeechArtChild);
        if (lines == null) {
            lines = row.findViewById(R.id.rvTalkChild);
        }
        return row(lines, index);
    }

    private static String text(View line) {
        TextView text = line.findViewById(R.id.tvSpeechArtChild);
        // Tries the three text ids in turn. If none is present, getText throws a
        // NullPointerException.
        if (text == null) {
            text = line.findViewById(R.id.contentText);
        }
        if (text == null) {
            text = line.findViewById(R.id.tvJoke);
        }
        return text.getText().toString();
    }

    private static View row(RecyclerView list, int index) {
        // Measuring and laying out at a fixed 1080×1920 creates view holders for the rows on
        // screen. A position outside that area has no holder, and the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip. A missing clip throws a
        // NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
