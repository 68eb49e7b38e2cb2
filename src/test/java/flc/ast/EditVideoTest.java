/*
 * Drives EditVideoActivity under Robolectric against a 100,000-byte zero-filled video that is
 * written to the app's files directory before each test. Each test works only through the screen's
 * binding views and the dialogs they open. It then waits on the background edit with
 * CameraTest.await and checks the toasts, the static editVideoUrl, the PreserveActivity statics
 * and the next started activity. setUp resets the static editVideoUrl to the fresh source each
 * time, so a path left by one test does not become the next test's input.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import bean.AddMusicBean;
import flc.ast.activity.EditVideoActivity;
import flc.ast.activity.PreserveActivity;
import flc.ast.adapter.AddMusicAdapter;

/** The video editor: music, stickers and text through the video-edit engine into a new video note. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {
    /**
     * Path of the zero-filled source. Tests compare editVideoUrl and preserveUrl against it to
     * tell whether an edit produced a new file.
     */
    private String source;
    private EditVideoActivity editor;

    @Before
    public void setUp() throws Exception {
        // A real file is needed. Deleting it is what drives the failure path in
        // aMissingVideoEndsInTheFailureToastAndClosesTheDialog.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 100,000 zero bytes. assertSavedAsNote expects the saved note's file to have exactly
            // this length, so the size marks the output as coming from this source.
            out.write(new byte[100_000]);
        }
        source = video.getPath();
        // Set before setupActivity so the screen is built around this test's file rather than a
        // path an earlier test left in the static.
        EditVideoActivity.editVideoUrl = source;
        editor = Robolectric.setupActivity(EditVideoActivity.class);
    }

    @Test
    public void musicOfTrack3GoesIntoANewVideo() {
        // Opens the music dialog. clickItem then taps the third row (index 2) of its rvAddMusic
        // list.
        editor.mDataBinding.ivEditMusic.performClick();
        EditPictureTest.clickItem(R.id.rvAddMusic, 2);
        Dialog music = ShadowDialog.getLatestDialog();
        // The adapter is read back from the dialog itself to confirm the selection is single: row
        // 2 is marked, while row 0, which was not tapped, is not.
        AddMusicAdapter tracks = (AddMusicAdapter) ((androidx.recyclerview.widget.RecyclerView)
                music.findViewById(R.id.rvAddMusic)).getAdapter();
        assertTrue(((AddMusicBean) tracks.getItem(2)).selected);
        assertFalse(((AddMusicBean) tracks.getItem(0)).selected);
        // Confirming starts the merge off the main thread, so the test polls until editVideoUrl
        // moves away from the source path. Only then are the toast, dialog state and new file
        // checked.
        music.findViewById(R.id.ivAddMusicConfirm).performClick();
        CameraTest.await(() -> !source.equals(EditVideoActivity.editVideoUrl));
        assertEquals("添加音乐成功", EditPictureTest.toastText());
        assertFalse(music.isShowing());
        assertTrue(new File(EditVideoActivity.editVideoUrl).exists());
        // The preview must now play the merged file, so the player's path has to equal the updated
        // static.
        assertEquals(EditVideoActivity.editVideoUrl, shadowOf(editor.mDataBinding.videoView).getVideoPath());
    }

    @Test
    public void stickerIsBurnedIntoANewVideoNote() {
        addSticker();
        // ivEditVideo submits the pending sticker or text. assertSavedAsNote then waits for the
        // activity to finish.
        editor.mDataBinding.ivEditVideo.performClick();
        assertSavedAsNote();
    }

    @Test
    public void textIsBurnedIntoANewVideoNote() {
        addText("Hi");
        editor.mDataBinding.ivEditVideo.performClick();
        assertSavedAsNote();
        // With text alone the source is not replaced: editVideoUrl still names the original, while
        // the note points to a new file.
        assertEquals(source, EditVideoActivity.editVideoUrl);
    }

    @Test
    public void textThenStickerAreBurnedInTurn() {
        addText("Hi");
        addSticker();
        editor.mDataBinding.ivEditVideo.performClick();
        assertSavedAsNote();
        // The text's video became the input of the sticker step.
        assertNotEquals(source, EditVideoActivity.editVideoUrl);
        // The sticker step wrote a second file, so the note's path differs from both the source
        // and the intermediate text output.
        assertNotEquals(EditVideoActivity.editVideoUrl, PreserveActivity.preserveUrl);
    }

    @Test
    public void emptyTextIsRefused() {
        editor.mDataBinding.ivEditText.performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        // Confirming with the text field left empty gives the refusal toast and keeps the dialog
        // open for input.
        text.findViewById(R.id.ivTextConfirm).performClick();
        assertEquals("请先输入文字内容", EditPictureTest.toastText());
        assertTrue(text.isShowing());
    }

    @Test
    public void aMissingVideoEndsInTheFailureToastAndClosesTheDialog() {
        // The source must be gone before the edit starts. The test waits for the failure toast,
        // then expects the latest dialog dismissed and the screen still open instead of finishing.
        assertTrue(new File(source).delete());
        addText("Hi");
        editor.mDataBinding.ivEditVideo.performClick();
        CameraTest.await(() -> "添加失败，请重新换一个视频".equals(EditPictureTest.toastText()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void thePreparedVideoRecordsItsSizeAndLoops() throws Exception {
        // Registers media info (5,000 ms duration) for the source path so the shadow player can
        // take it as a data source and be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(5_000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(source);
        player.prepare();
        // The shadow has no decoder, so the frame size is written into its private fields. The
        // activity's listener is expected to record 640x360 and start looped playback.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 640);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 360);
        // Calls the activity's own prepared listener directly, as the VideoView would once the
        // video had loaded.
        shadowOf(editor.mDataBinding.videoView).getOnPreparedListener().onPrepared(player);
        assertEquals(640, EditVideoActivity.getVideoWidth(editor));
        assertEquals(360, EditVideoActivity.getVideoHeight(editor));
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    /**
     * Opens the sticker panel and taps its first sticker. The sticker view must then hold exactly
     * one item.
     */
    private void addSticker() {
        editor.mDataBinding.ivEditSticker.performClick();
        EditPictureTest.clickItem(R.id.rvSticker, 0);
        assertEquals(1, editor.mDataBinding.stickerView.getBank().size());
    }

    /**
     * Types the words into the text dialog and confirms. The text sticker view must then show
     * them.
     */
    private void addText(String words) {
        editor.mDataBinding.ivEditText.performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.etTextContent)).setText(words);
        text.findViewById(R.id.ivTextConfirm).performClick();
        assertEquals(words, editor.mDataBinding.textStickerView.getText());
    }

    /**
     * Shared end check for the burn tests. It waits until the activity finishes, then expects a
     * PreserveActivity start, preserveMaxCount of 1, and a new output file that keeps the source's
     * 100,000 bytes.
     */
    private void assertSavedAsNote() {
        CameraTest.await(editor::isFinishing);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreserveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, PreserveActivity.preserveMaxCount);
        assertNotEquals(source, PreserveActivity.preserveUrl);
        assertEquals(100_000, new File(PreserveActivity.preserveUrl).length());
    }
}
