/*
 * Exercises the notes feature end to end under Robolectric. Notes are made in PreserveActivity,
 * listed by NotesFragment on the home screen, viewed in SeePictureActivity or SeeVideoActivity,
 * and kept through SPUtil as a list of PictureBean. Media comes from MediaRows, a ContentProvider
 * registered under the authority media; tests insert rows into it and the picker activities query
 * them. Background work is advanced with settle, while pick and open replay the recorded intents
 * and results of each trip between activities, since Robolectric does not start the next activity
 * by itself.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import flc.ast.activity.PreserveActivity;
import flc.ast.activity.SeePictureActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.activity.SelectPictureActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.bean.PictureBean;
import flc.ast.fragment.NotesFragment;
import k1.PhonePhotoBean;
import stark.common.basic.utils.SPUtil;

/** Notes: the notes page, note create/edit, the picture and video pickers and viewers. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private Application app;
    private HomeActivity home;
    private NotesFragment page;
    private RecyclerView notes;
    /**
     * Captured at construction so tearDown can restore the default zone that the video test
     * changes.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // Granting the read permissions up front lets the pickers query media without a permission
        // round trip.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // MediaStore content URIs use the authority media, so every insert and picker query in
        // these tests reaches MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        home = Robolectric.setupActivity(HomeActivity.class);
        // Fragment 0 of the home screen is the notes page; its list is what open and title read.
        page = (NotesFragment) home.getSupportFragmentManager().getFragments().get(0);
        notes = page.mDataBinding.rvNotes;
    }

    @After
    public void tearDown() {
        // Restores the default zone so later tests format dates in the original zone.
        TimeZone.setDefault(zone);
    }

    @Test
    public void pictureNoteIsMadeShownEditedAndDeleted() throws Exception {
        // Each file holds its own name as bytes, so the files are real and distinct.
        String fromEditor = file("edited.png");
        String a = file("a.png");
        String b = file("b.png");
        // Files that are gone, side by side, are left out of the picker.
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, a, "/gone/c.png", "/gone/d.png", b);
        // The picture editor opens the note screen with its picture; it is dropped for two from the picker.
        PreserveActivity preserve = startPreserve(fromEditor, 3);
        RecyclerView photos = preserve.mDataBinding.rvPreservePhoto;
        // Removes the editor's picture, leaving only the add tile as the single row.
        row(photos, 0).findViewById(R.id.ivDelIcon).performClick();
        settle();
        assertEquals(1, photos.getAdapter().getItemCount());
        // The picker lists two rows, because the two /gone paths have no file. Picking index 0
        // then index 1 adds a and b, giving two pictures plus the add tile: three rows.
        pick(preserve, photos, SelectPictureActivity.class, 2, 0);
        pick(preserve, photos, SelectPictureActivity.class, 2, 1);
        assertEquals(3, photos.getAdapter().getItemCount());
        preserve.mDataBinding.etPreserveTitle.setText("Trip");
        preserve.mDataBinding.etPreserveContent.setText("Two pictures");
        // Saving with a title stores the note and refreshes the list, whose first row must show
        // it.
        preserve.mDataBinding.tvPreserveBtn.performClick();
        settle();
        assertEquals("保存成功", EditPictureTest.toastText());
        assertEquals("Trip", title(0));

        SeePictureActivity see = open(0, SeePictureActivity.class);
        assertEquals("Trip", see.mDataBinding.tvSeePictureTitle.getText().toString());
        // The viewer shows today's date as yyyy/MM/dd, so the note is stamped when it is saved.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), see.mDataBinding.tvSeePictureTime.getText().toString());
        assertEquals("Two pictures", see.mDataBinding.tvSeePictureContent.getText().toString());
        // The banner holds the two picked pictures, in pick order: a, then b.
        assertEquals(2, see.mDataBinding.bannerSeePicture.getRealCount());
        assertEquals(a + b, SeePictureActivity.seePictureNote.getPhonePhotoBeans().get(0).url
                + SeePictureActivity.seePictureNote.getPhonePhotoBeans().get(1).url);

        see.mDataBinding.ivSeePictureNote.performClick();
        // The edit button starts PreserveActivity for this note; building it from that intent
        // checks that the form is prefilled.
        preserve = Robolectric.buildActivity(PreserveActivity.class, shadowOf(see).getNextStartedActivity()).setup().get();
        assertEquals("Trip", preserve.mDataBinding.etPreserveTitle.getText().toString());
        preserve.mDataBinding.etPreserveTitle.setText("Trip home");
        preserve.mDataBinding.tvPreserveBtn.performClick();
        settle();
        assertEquals("Trip home", title(0));
        // Editing replaces the note in place instead of adding one: there is still a single row,
        // now retitled.
        assertEquals(1, notes.getAdapter().getItemCount());

        see = open(0, SeePictureActivity.class);
        see.mDataBinding.ivSeePictureDel.performClick();
        settle();
        // Deleting from the viewer finishes it and empties the list.
        assertTrue(see.isFinishing());
        assertEquals(0, notes.getAdapter().getItemCount());
    }

    @Test
    public void videoNoteIsMadeFromThePickerAndPlays() throws Exception {
        String fromEditor = file("edited.mp4");
        String video = file("clip.mp4");
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        // With a maximum of 1, the editor's clip fills the only slot, so no add tile shows until
        // the clip is removed.
        PreserveActivity preserve = startPreserve(fromEditor, 1);
        RecyclerView media = preserve.mDataBinding.rvPreservePhoto;
        assertEquals(1, media.getAdapter().getItemCount());
        // After the removal, row 0 is the add tile.
        row(media, 0).findViewById(R.id.ivDelIcon).performClick();
        settle();
        // The picker's own back button closes it with nothing chosen.
        row(media, 0).findViewById(R.id.ivPhotoImage).performClick();
        // Takes the picker request off the result queue, so the later pick call finds only its own
        // request.
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class,
                shadowOf(preserve).getNextStartedActivityForResult().intent).setup().get();
        picker.mDataBinding.ivSelectVideoBack.performClick();
        assertTrue(picker.isFinishing());
        // A single row is expected: the clip inserted into the video table.
        pick(preserve, media, SelectVideoActivity.class, 1, 0);
        preserve.mDataBinding.etPreserveTitle.setText("Walk");
        preserve.mDataBinding.etPreserveContent.setText("A video");
        preserve.mDataBinding.tvPreserveBtn.performClick();
        settle();

        SeeVideoActivity see = open(0, SeeVideoActivity.class);
        assertEquals("Walk", see.mDataBinding.tvSeeVideoTitle.getText().toString());
        ShadowVideoView player = shadowOf(see.mDataBinding.vvSeeVideo);
        // The viewer plays the picked clip, not the editor's file.
        assertEquals(video, player.getVideoPath());
        // 300,000 ms is five minutes, which is the 05:00 on the right of the progress text.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(300_000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(video);
        mp.prepare();
        // Hands the prepared player to the viewer's listener so that the viewer knows the
        // duration.
        player.getOnPreparedListener().onPrepared(mp);
        // The progress text is a length, not a time of day: a half-hour zone leaves it as it is.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Tapping the switch is expected to start playback, show 00:00 of 05:00 and set the icon
        // to a4f.
        see.mDataBinding.ivSeeVideoSwitch.performClick();
        settle();
        TextView progress = see.mDataBinding.tvProgress;
        assertEquals("00:00/05:00", progress.getText().toString());
        assertEquals(R.drawable.a4f, shadowOf(see.mDataBinding.ivSeeVideoSwitch.getDrawable()).getCreatedFromResId());
        // At the end the play icon is back and the progress text stops.
        player.getOnCompletionListener().onCompletion(mp);
        progress.setText("");
        // The text is blanked and the looper run for three seconds; it must stay blank, so no
        // update is posted after completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", progress.getText().toString());
        assertEquals(R.drawable.a33, shadowOf(see.mDataBinding.ivSeeVideoSwitch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addButtonStartsTheCameraForANote() {
        // Preset to another value so the assertion proves that the add button sets shotType to 1
        // itself.
        ShotActivity.shotType = 2;
        page.mDataBinding.ivNotesAdd.performClick();
        assertEquals(ShotActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShotActivity.shotType);
    }

    @Test
    public void savingWithoutTitleIsRefused() throws Exception {
        PreserveActivity preserve = startPreserve(file("edited.png"), 3);
        preserve.mDataBinding.etPreserveContent.setText("No title");
        preserve.mDataBinding.tvPreserveBtn.performClick();
        settle();
        assertEquals("请先输入标题", EditPictureTest.toastText());
        assertFalse(preserve.isFinishing());
        // A refused save writes nothing: the stored list is still absent, not an empty list.
        assertNull(SPUtil.getObject(app, new TypeToken<List<PictureBean>>() {
        }.getType()));
    }

    @Test
    public void deleteRemovesAdjacentNotesWithTheSameContent() {
        PictureBean picture = note("p.png", "same");
        // Stored order is same, same, other; deleting the first note removes it and its equal
        // neighbour, leaving only other.
        store(picture, note("q.png", "same"), note("r.png", "other"));
        SeePictureActivity.seePictureNote = picture;
        Robolectric.setupActivity(SeePictureActivity.class).mDataBinding.ivSeePictureDel.performClick();
        assertEquals(Arrays.asList("other"), storedContents());

        PictureBean video = note("v.mp4", "clip");
        // The same rule for videos: clip, clip, kept becomes kept.
        store(video, note("w.mp4", "clip"), note("x.mp4", "kept"));
        SeeVideoActivity.seeVideoNote = video;
        Robolectric.setupActivity(SeeVideoActivity.class).mDataBinding.ivSeeVideoDel.performClick();
        assertEquals(Arrays.asList("kept"), storedContents());
    }

    /**
     * Sets the three PreserveActivity statics before creating it. preserveNote is cleared so that
     * a note left by an earlier test does not carry over.
     */
    private PreserveActivity startPreserve(String url, int maxCount) {
        PreserveActivity.preserveUrl = url;
        PreserveActivity.preserveNote = null;
        PreserveActivity.preserveMaxCount = maxCount;
        return Robolectric.setupActivity(PreserveActivity.class);
    }

    /** Taps the add tile, waits for the picker to list {@code listed} files, taps one, hands the result back. */
    private void pick(PreserveActivity preserve, RecyclerView media, Class<? extends Activity> pickerClass,
            int listed, int index) {
        // The last row is always the add tile, however many media rows come before it.
        row(media, media.getAdapter().getItemCount() - 1).findViewById(R.id.ivPhotoImage).performClick();
        Intent request = shadowOf(preserve).getNextStartedActivityForResult().intent;
        assertEquals(pickerClass.getName(), request.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(pickerClass, request).setup().get();
        RecyclerView list = picker.findViewById(pickerClass == SelectPictureActivity.class ? R.id.rvSelectPicture : R.id.rvSelectVideo);
        // The picker loads rows off the main thread. settle is repeated up to 200 times, about two
        // seconds of sleep in all, until the expected count arrives.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < listed; i++) {
            settle();
        }
        assertEquals(listed, list.getAdapter().getItemCount());
        row(list, index).performClick();
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are delivered to the note screen as the answer
        // to the recorded request.
        shadowOf(preserve).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Taps a row of the notes page and starts the viewer it asks for. */
    private <T extends Activity> T open(int position, Class<T> viewer) {
        row(notes, position).performClick();
        // The note's type decides the viewer, so the started intent must name the class passed in.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(viewer.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(viewer, intent).setup().get();
    }

    private String title(int position) {
        return ((TextView) row(notes, position).findViewById(R.id.tvNoteTitle)).getText().toString();
    }

    /**
     * Measuring and laying out at 1080x1920 makes the RecyclerView bind its visible rows;
     * otherwise findViewHolderForAdapterPosition has no holder to return.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void settle() {
        try {
            // The short sleep gives background threads time to post their results before the main
            // looper is drained.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String file(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file.getPath();
    }

    private void insert(Uri uri, String... paths) {
        for (String path : paths) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, path);
            // A duration of 5000 is set on every row, pictures too; the query's projection decides
            // which columns are read.
            values.put(MediaStore.Video.Media.DURATION, 5000);
            app.getContentResolver().insert(uri, values);
        }
    }

    private static PictureBean note(String url, String content) {
        // Builds a note with one media item; the content passed here is what storedContents reads
        // back.
        return new PictureBean(new ArrayList<>(Arrays.asList(new PhonePhotoBean(url))), url, content, "2024/01/01", false);
    }

    private void store(PictureBean... list) {
        SPUtil.putObject(app, new ArrayList<>(Arrays.asList(list)), new TypeToken<List<PictureBean>>() {
        }.getType());
    }

    private List<String> storedContents() {
        List<String> contents = new ArrayList<>();
        for (PictureBean bean : SPUtil.<List<PictureBean>>getObject(app, new TypeToken<List<PictureBean>>() {
        }.getType())) {
            contents.add(bean.getPictureContent());
        }
        return contents;
    }

    /** The device's media store for the tests: keeps the rows inserted and lists them for a query. */
    public static class MediaRows extends ContentProvider {
        /**
         * Parallel lists: the row at index i was inserted under uris.get(i), which keeps image and
         * video rows apart in queries.
         */
        private final List<Uri> uris = new ArrayList<>();
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            // Ids are 1-based insertion positions counted across both tables.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only projected columns are copied, and absent keys become null. Selection, arguments
            // and order are ignored, so rows come back in insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                if (uris.get(i).equals(uri)) {
                    Object[] row = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        row[c] = rows.get(i).get(projection[c]);
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The tests never delete, update or ask for types, so these report nothing changed.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
