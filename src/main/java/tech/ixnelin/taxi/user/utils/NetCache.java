/*
 * Builds the app's storage directory paths on external storage and maps a file kind and a cache
 * type to one of them. The static block fills the path fields once at class load and, if storage
 * is mounted then, creates four of the directories. matchTpye picks a path first by CacheType and
 * then by VIDEO or PICTURE, and returns null whenever storage is not mounted.
 */
package tech.ixnelin.taxi.user.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class NetCache {
    /**
     * Public statics set once in the static block. Every path below hangs off this root and ends
     * with a slash, so child names are simply appended.
     */
    public static String DZ_EXTERNAL_ROOT_DIR;
    public static String DZ_DOWN_LOAD_ROOT_DIR;
    public static String DZ_CACHE_ROOT_DIR;
    public static String PICTURE_CACHE_DIR;
    public static String VIDEO_CACHE_DIR;
    public static String VIDEO_DOWN_LOAD_DIR;
    public static String PICTURE_DOWN_LOAD_DIR;
    public static String DZ_TEMP_DIR;

    public static final String VIDEO = "Movies";
    public static final String PICTURE = "Pictures";
    /**
     * Null marks no specific kind; it only works with TEMP, since matchTpye reads fileType only
     * for DOWNLOAD and CACHE.
     */
    public static final String ALL = null;

    static {
        DZ_EXTERNAL_ROOT_DIR = Environment.getExternalStorageDirectory() + "/sudaodriver/";

        DZ_DOWN_LOAD_ROOT_DIR = DZ_EXTERNAL_ROOT_DIR + "download/";

        VIDEO_DOWN_LOAD_DIR = DZ_DOWN_LOAD_ROOT_DIR + "video/";

        PICTURE_DOWN_LOAD_DIR = DZ_DOWN_LOAD_ROOT_DIR + "picture/";

        DZ_CACHE_ROOT_DIR = DZ_EXTERNAL_ROOT_DIR + "cache/";

        PICTURE_CACHE_DIR = DZ_CACHE_ROOT_DIR + "picture/";

        VIDEO_CACHE_DIR = DZ_CACHE_ROOT_DIR + "video/";

        DZ_TEMP_DIR = DZ_EXTERNAL_ROOT_DIR + "temp/";

        List<File> files = new ArrayList<>();

        // The directories are only created when external storage is mounted at class load.
        // Otherwise matchTpye returns null, and the File constructor rejects a null path.
        if (avaiableMedia()) {
            // Only video download, picture download, picture cache and temp are created here;
            // mkdirs also makes their parents, while the video cache directory is not made.
            files.add(NetCache.getVideoFromDownLoad());

            files.add(NetCache.getPicFromDownLoad());

            files.add(NetCache.getPicFromCache());

            files.add(getTempFile());

            for (File file : files) {
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }

        files.clear();
    }

    public static File getTempFile() {
        return new File(matchTpye(ALL, CacheType.TEMP));
    }

    public static File getPicFromCache() {
        return new File(matchTpye(PICTURE, CacheType.CACHE));
    }

    public static File getPicFromDownLoad() {
        return new File(matchTpye(PICTURE, CacheType.DOWNLOAD));
    }

    public static File getVideoFromDownLoad() {
        return new File(matchTpye(VIDEO, CacheType.DOWNLOAD));
    }

    public static String matchTpye(String fileType, CacheType type) {
        String netFileDir = null;
        if (avaiableMedia()) {
            switch (type) {
                case DOWNLOAD:
                    // Switching on a null String throws NullPointerException, so fileType must be
                    // non-null here and in the CACHE branch; any other non-null value falls back
                    // to that type's root.
                    switch (fileType) {
                        case VIDEO:
                            netFileDir = VIDEO_DOWN_LOAD_DIR;
                            break;
                        case PICTURE:
                            netFileDir = PICTURE_DOWN_LOAD_DIR;
                            break;
                        default:
                            netFileDir = DZ_DOWN_LOAD_ROOT_DIR;
                            break;
                    }
                    break;
                case CACHE:
                    switch (fileType) {
                        case VIDEO:
                            netFileDir = VIDEO_CACHE_DIR;
                            break;
                        case PICTURE:
                            netFileDir = PICTURE_CACHE_DIR;
                            break;
                        default:
                            netFileDir = DZ_CACHE_ROOT_DIR;
                            break;
                    }
                    break;
                // TEMP ignores fileType, which is why getTempFile can pass ALL.
                case TEMP:
                    netFileDir = DZ_TEMP_DIR;
                    break;
                default:
                    netFileDir = DZ_EXTERNAL_ROOT_DIR;
                    break;
            }
        }

        return netFileDir;
    }

    public static File createFileOnSD(String fileName) {
        File file = null;
        try {
            // Only builds a File object under the root; nothing is created on disk.
            file = new File(DZ_EXTERNAL_ROOT_DIR, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    public static boolean avaiableMedia() {
        // Checked on each call, so the same type can yield a path one moment and null the next.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public enum CacheType {
        DOWNLOAD, CACHE, TEMP
    }
}
