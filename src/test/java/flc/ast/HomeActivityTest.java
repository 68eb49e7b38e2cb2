package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.fragment.CommemorationDayFragment;
import flc.ast.fragment.NotesFragment;
import flc.ast.fragment.SpeechArtFragment;

/** The launcher: its three pages and tabs; {@link #start} is the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /** Starts the launcher and writes its screen to target/home.png. */
    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
        assertTrue(activity.mDataBinding.tvHomeNotes.isSelected());
    }

    @Test
    public void tabsSwitchBetweenTheThreePages() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof NotesFragment);
        assertTrue(pages.get(1) instanceof CommemorationDayFragment);
        assertTrue(pages.get(2) instanceof SpeechArtFragment);
        assertEquals("[false, true, true]", hidden(pages));

        activity.mDataBinding.tvHomeDay.performClick();
        assertEquals("[true, false, true]", hidden(pages));
        assertTrue(activity.mDataBinding.tvHomeDay.isSelected());

        activity.mDataBinding.tvHomeSpeech.performClick();
        assertEquals("[true, true, false]", hidden(pages));
    }

    private static String hidden(List<Fragment> pages) {
        return "[" + pages.get(0).isHidden() + ", " + pages.get(1).isHidden() + ", " + pages.get(2).isHidden() + "]";
    }
}
