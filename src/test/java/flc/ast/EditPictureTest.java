/*
 * Runs EditPictureActivity on a 40×30 bitmap filled with one colour, passed in through the static
 * editPictureBitmap, and waits until the image view shows it. Tests apply filters from a dialog
 * list and check the pixels change and then come back. They also add a sticker and a text through
 * their dialogs and save, which must start PreserveActivity with a PNG the size of the edit area.
 * A save that cannot write, or an empty text, must leave the editor open. clickItem and toastText
 * are static so the other test classes reuse them, and await comes from CameraTest.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import flc.ast.activity.EditPictureActivity;
import flc.ast.activity.PreserveActivity;

/** The picture editor: filters, a sticker and a text, saving into a new picture note. */
@RunWith(RobolectricTestRunner.class)
public class EditPictureTest {
    private EditPictureActivity editor;

    @Before
    public void setUp() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // One colour across the whole picture means any pixel can stand for all of them.
        picture.eraseColor(0xFF6496C8);
        EditPictureActivity.editPictureBitmap = picture;
        editor = Robolectric.setupActivity(EditPictureActivity.class);
        // The editor loads the bitmap asynchronously, so setUp waits for a drawable before any
        // test taps.
        CameraTest.await(() -> editor.mDataBinding.ivImage.getDrawable() != null);
    }

    @Test
    public void filterChangesThePixelsAndTheOriginalRestoresThem() {
        int original = EditPictureActivity.editPictureBitmap.getPixel(5, 5);
        // Tapping llEditPictureRepeal shows the dialog that holds rvFilter.
        editor.mDataBinding.llEditPictureRepeal.performClick();
        Bitmap before = shown();
        clickItem(R.id.rvFilter, 1);
        // Applying a filter yields a new Bitmap instance, so the wait compares identity with the
        // one shown before.
        CameraTest.await(() -> shown() != before);
        assertNotEquals(original, shown().getPixel(5, 5));
        Bitmap filtered = shown();
        clickItem(R.id.rvFilter, 0);
        CameraTest.await(() -> shown() != filtered);
        assertEquals(original, shown().getPixel(5, 5));
        // Choosing row 0 restores the shown pixel, and the static source bitmap was never altered.
        assertEquals(original, EditPictureActivity.editPictureBitmap.getPixel(5, 5));
    }

    @Test
    public void stickerAndTextAreSavedIntoANewPictureNote() throws Exception {
        editor.mDataBinding.llEditPicturePaster.performClick();
        clickItem(R.id.rvSticker, 0);
        assertEquals(1, editor.mDataBinding.stickerView.getBank().size());
        editor.mDataBinding.llEditPictureText.performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.etTextContent)).setText("Hello");
        text.findViewById(R.id.ivTextConfirm).performClick();
        assertFalse(text.isShowing());
        assertEquals("Hello", editor.mDataBinding.textStickerView.getText());

        editor.mDataBinding.bsEditPictureSave.performClick();
        // Advances the fake clock by 500 ms before polling, so delayed save steps can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        CameraTest.await(editor::isFinishing);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreserveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, PreserveActivity.preserveMaxCount);
        // The note's picture is a PNG of the whole edit area: picture, sticker and text.
        File png = new File(PreserveActivity.preserveUrl);
        // The first four bytes are the PNG signature, 0x89 followed by the letters P, N and G.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(Files.readAllBytes(png.toPath()), 4));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The saved image matches imageContainer's size, not the 40×30 source.
        assertEquals(editor.mDataBinding.imageContainer.getWidth(), saved.getWidth());
        assertEquals(editor.mDataBinding.imageContainer.getHeight(), saved.getHeight());
    }

    @Test
    public void failedSaveKeepsTheEditorOpen() throws Exception {
        // A file where the pictures' folder belongs, so the picture cannot be written.
        new File(editor.getExternalFilesDir(null), "appShot").createNewFile();
        editor.mDataBinding.bsEditPictureSave.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Waits for the failure toast, because the save runs asynchronously.
        CameraTest.await(() -> "保存失败".equals(toastText()));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void emptyTextIsRefused() {
        editor.mDataBinding.llEditPictureText.performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        text.findViewById(R.id.ivTextConfirm).performClick();
        assertEquals("请先输入文字内容", toastText());
        // The dialog stays open after the refusal, so the user can still type.
        assertTrue(text.isShowing());
        assertEquals("", editor.mDataBinding.textStickerView.getText());
    }

    private Bitmap shown() {
        return ((BitmapDrawable) editor.mDataBinding.ivImage.getDrawable()).getBitmap();
    }

    /** Taps the item of the list in the latest dialog that holds it. */
    static void clickItem(int listId, int position) {
        RecyclerView list = null;
        // Keeps the last shown dialog that contains the list. If no dialog has it, list stays null
        // and measure throws.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            list = dialog.findViewById(listId) != null ? dialog.findViewById(listId) : list;
        }
        // A fixed 1000×300 layout creates holders for the visible items. A position beyond them
        // has no holder, and the click fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text that the latest toast's own view shows. */
    public static String toastText() {
        // Idles first so a toast posted to the main looper has been shown. Returns null when no
        // toast has appeared, and it needs a toast with its own view to read the text.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
