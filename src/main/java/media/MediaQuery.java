/*
 * Queries MediaStore once per call and copies each row's file path, plus the duration for videos,
 * into a new list.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

/**
 * Reads the device's pictures or videos from MediaStore, newest first.
 */
public class MediaQuery {

    /**
     * @param type 1 for pictures, 2 for videos
     */
    public static ArrayList<SelectMediaEntity> queryMedia(Context context, int type) {
        // Only 2 selects videos; 1 or any other value queries pictures.
        boolean video = type == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor on every exit, including the early return. Rows
        // come sorted by DATE_ADDED, newest first.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // query may return null, and the caller then gets an empty list.
            if (cursor == null) {
                return list;
            }
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int durationColumn = video ? cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION) : -1;
            while (cursor.moveToNext()) {
                // MediaStore gives the duration in milliseconds. Pictures get 0, and the -1 index
                // is never read for them.
                list.add(new SelectMediaEntity(cursor.getString(dataColumn), video ? cursor.getLong(durationColumn) : 0));
            }
        }
        return list;
    }
}
