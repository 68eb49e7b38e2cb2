// Stand-in for the private Stark framework's FileUtil.
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.f_2;

import java.io.File;

/**
 * Names new files under the app's own external files folder (its files folder when there is no
 * external storage).
 */
public class FileUtil {
    private static long sLastName;

    /**
     * Returns the path of a new file in dir (e.g. "/appShot") with the suffix (e.g. ".png"); the
     * folders are created, the file is not. Each call gives another name.
     */
    public static synchronized String generateFilePath(String dir, String suffix) {
        Context context = f_2.j();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, dir);
        folder.mkdirs();
        long name = Math.max(System.currentTimeMillis(), sLastName + 1);
        File file = new File(folder, name + suffix);
        while (file.exists()) {
            file = new File(folder, ++name + suffix);
        }
        sLastName = name;
        return file.getPath();
    }
}
