/*
 * Drives ShotActivity by calling the CameraView's internal callback object directly, as the camera
 * engine would, then follows each result to where it goes. A picture opens EditPictureActivity, or
 * it is saved and returned to AddActivity, or, when the media provider gives no row, the activity
 * cancels. A recording ticks a seconds counter and then opens EditVideoActivity. deliver and
 * picture build the device side, and await polls for work that completes after the main looper has
 * idled. MediaFiles and FullMedia answer the "media" authority, so saved pictures land as real
 * files in the cache directory. The mode is held in static fields such as ShotActivity.shotType
 * and AddActivity.addType, so each test sets its own before launching.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.PictureFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.AddActivity;
import flc.ast.activity.EditPictureActivity;
import flc.ast.activity.EditVideoActivity;
import flc.ast.activity.ShotActivity;

/** The camera: a picture to the editor or back to AddActivity, a recording to the video editor. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void pictureOpensThePictureEditorShowingIt() {
        // The mode is a static field, so it must be set before the activity is built, and it stays
        // set from an earlier test unless it is overwritten.
        ShotActivity.shotType = 1;
        ShotActivity shot = Robolectric.setupActivity(ShotActivity.class);
        // A 64×48 JPEG arrives through the same callback the engine uses, and its width of 64 is
        // checked again on the editor's bitmap.
        deliver(shot, "dispatchOnPictureTaken", picture(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        // The picture is handled asynchronously, so the test polls until the activity finishes
        // instead of asserting right after deliver.
        await(shot::isFinishing);
        Intent next = shadowOf(shot).getNextStartedActivity();
        assertEquals(EditPictureActivity.class.getName(), next.getComponent().getClassName());
        // The picture reaches the editor through a static bitmap, not through the intent, and a
        // width of 64 shows it is the captured one.
        assertEquals(64, EditPictureActivity.editPictureBitmap.getWidth());
        EditPictureActivity editor = Robolectric.buildActivity(EditPictureActivity.class, next).setup().get();
        // The editor fills its image view asynchronously too, so this waits for a drawable to
        // appear.
        await(() -> editor.mDataBinding.ivImage.getDrawable() != null);
    }

    @Test
    public void shotType2ReturnsTheSavedPictureToAddActivity() {
        // Registers MediaFiles under "media", so image inserts during the save get a row and a
        // writable file.
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddActivity.addType = 1;
        AddActivity add = Robolectric.setupActivity(AddActivity.class);
        // Tapping d starts ShotActivity for a result. Building ShotActivity from that exact intent
        // makes it see whatever AddActivity put into it.
        add.mDataBinding.d.performClick();
        Intent intent = shadowOf(add).getNextStartedActivityForResult().intent;
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class, intent).setup().get();
        // Launched this way, the record button is hidden.
        assertEquals(View.GONE, shot.mDataBinding.ivShotRecord.getVisibility());
        deliver(shot, "dispatchOnPictureTaken", picture(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        await(shot::isFinishing);
        ShadowActivity result = shadowOf(shot);
        assertEquals(ShotActivity.RESULT_OK, result.getResultCode());
        // The returned extra is a path, and a non-empty file there shows the JPEG bytes were
        // written through the provider's output stream.
        assertTrue(new File(result.getResultIntent().getStringExtra("shotPictureUrl")).length() > 0);
        // Feeds the result back to AddActivity, whose view i becomes visible once it accepts the
        // picture.
        shadowOf(add).receiveResult(intent, result.getResultCode(), result.getResultIntent());
        assertEquals(View.VISIBLE, add.mDataBinding.i.getVisibility());
    }

    @Test
    public void shotType2ThatCannotBeSavedReturnsNoPicture() {
        // FullMedia's insert returns null, so the save has nowhere to write.
        Robolectric.setupContentProvider(FullMedia.class, "media");
        ShotActivity.shotType = 2;
        ShotActivity shot = Robolectric.setupActivity(ShotActivity.class);
        deliver(shot, "dispatchOnPictureTaken", picture(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        await(shot::isFinishing);
        assertEquals(ShotActivity.RESULT_CANCELED, shadowOf(shot).getResultCode());
    }

    @Test
    public void recordingCountsSecondsThenOpensTheVideoEditor() {
        ShotActivity.shotType = 1;
        ShotActivity shot = Robolectric.setupActivity(ShotActivity.class);
        deliver(shot, "dispatchOnVideoRecordingStart");
        // idleFor advances the fake clock by 3.5 s. The counter shows whole seconds, so it reads
        // "3s", not "4s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("3s", shot.mDataBinding.tvRecordTime.getText().toString());
        deliver(shot, "dispatchOnVideoRecordingEnd");
        // Two more seconds after the end leave the text at "3s", which shows the ticking stopped
        // with the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3s", shot.mDataBinding.tvRecordTime.getText().toString());
        VideoResult.Stub video = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        // The file need not exist, because only its path is compared with what the video editor
        // receives.
        video.file = new File(shot.getFilesDir(), "shot.mp4");
        deliver(shot, "dispatchOnVideoTaken", ClassParameter.from(VideoResult.Stub.class, video));
        // There is no await here: the editor is already started during deliver's looper idle.
        Intent next = shadowOf(shot).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.file.getPath(), EditVideoActivity.editVideoUrl);
    }

    /** Hands a result to the CameraView as its camera engine does (the device boundary). */
    private static void deliver(ShotActivity shot, String event, ClassParameter<?>... args) {
        // Reads CameraView's private mCameraCallbacks and invokes the dispatch method named by
        // event, with each ClassParameter giving the declared type used to find that method.
        Object callbacks = ReflectionHelpers.getField(shot.mDataBinding.cameraView, "mCameraCallbacks");
        ReflectionHelpers.callInstanceMethod(callbacks, event, args);
        // Runs whatever the callback posted to the main looper, so listeners have acted before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Encodes the bitmap as JPEG at quality 90 into a reflectively built PictureResult.Stub. It is
     * wrapped with the Stub type so dispatchOnPictureTaken is found by that parameter type.
     */
    private static ClassParameter<PictureResult.Stub> picture(Bitmap bitmap) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        return ClassParameter.from(PictureResult.Stub.class, stub);
    }

    /** Runs the main looper until the background work has made done true. */
    static void await(BooleanSupplier done) {
        // Up to 1000 rounds of a 10 ms sleep plus a looper idle, about 10 s, before the final
        // assertTrue fails the test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** MediaStore's images, each a file of its own (opened here, as Robolectric closes no descriptor). */
    public static class MediaFiles extends ContentProvider {
        /**
         * Numbers inserted rows from 1 for each provider instance, so the first insert returns the
         * uri ending in /1.
         */
        private int count;

        @Override
        public boolean onCreate() {
            return true;
        }

        private File file(Uri uri) {
            // Maps a row uri to cacheDir/media plus its last segment; row 1 maps to media1.
            return new File(getContext().getCacheDir(), "media" + uri.getLastPathSegment());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, ++count);
            // Makes openOutputStream on the new row write into that row's cache file.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file(row));
                } catch (FileNotFoundException e) {
                    throw new AssertionError(e);
                }
            });
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers any uri with one row whose _data column holds that uri's file path, whatever
            // projection or selection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png.
            return "image/png";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed but changes nothing.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Reports one row deleted but deletes nothing.
            return 1;
        }
    }

    /** MediaStore with no room left: it takes no new image. */
    public static class FullMedia extends MediaFiles {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // No row is created, so nothing can be written.
            return null;
        }
    }
}
