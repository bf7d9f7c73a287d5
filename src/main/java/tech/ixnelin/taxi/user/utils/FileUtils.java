package tech.ixnelin.taxi.user.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** The app's cache folder, on external storage when it is mounted, else the internal one. */
    public static String createRootPath(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalCacheDir() : null;
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
