/*
 * Builds and uses folders on primary external storage. createDir resolves a folder under
 * Environment.getExternalStorageDirectory and creates it with mkdirs when absent. It returns null
 * when storage is not mounted or an exception occurs, and the cache and bitmap path helpers pass
 * that null on. With no name it uses _dirName, and the cache folder is _dirName plus _dirSubs.
 * Private helpers sum file sizes recursively, and saveBitmap writes a compressed image and returns
 * its absolute path.
 */
package tech.ixnelin.taxi.user.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SDCard
 * SDUtil.java
 */
public class SDUtil {

    /**
     * Dir name
     */
    private static String _dirName = "yiqiang";

    /**
     * Acache dir subs
     */
    private static String _dirSubs = "/Acache";

    /**
     * Get acache dir
     *
     * @return File
     */
    public static File acacheFile() {
        // Resolves to the Acache subfolder of _dirName, for example <storage root>/yiqiang/Acache.
        return createDir(_dirName + _dirSubs);
    }

    /**
     * Get acache dir path
     *
     * @return String
     */
    public static String acachePath() {
        // Null when storage is not mounted, as createDir then returns null.
        File dir = acacheFile();
        return dir == null ? null : dir.toString();
    }


    /**
     * Delete the files in the acache dir
     */
    public static void clearAcache() {
        File acache = acacheFile();
        // acache is null when storage is unmounted, and listFiles can return null, so both cases
        // are guarded.
        File[] flist = acache == null ? null : acache.listFiles();
        if (flist != null && flist.length > 0) {
            for (int j = 0; j < flist.length; j++) {
                File mFile = flist[j];
                // Only direct entries are deleted. File.delete leaves a non-empty subfolder in
                // place, and its result is ignored.
                mFile.delete();
            }
        }
    }

    /**
     * 取得文件夹大小
     */
    private static long getDirSize(File f) {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or on an I/O error. The exception this
            // causes in the loop is caught, and the sum so far is returned.
            File[] flist = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    // Subfolders are summed recursively, so the total covers the whole tree.
                    size = size + getDirSize(flist[i]);
                } else {
                    size = size + getFileSize(flist[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 取得文件大小
     */
    private static long getFileSize(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                // The size comes from FileInputStream.available. A missing file counts as 0.
                size = fis.available();
                fis.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Create folders named "yiqiang"
     *
     * @return file conitaining folder
     */
    public static File createDir() {
        return createDir(null);
    }

    /**
     * Create folder
     *
     * @param subDiName sub folder
     * @return file
     */
    public static File createDir(String subDiName) {
        File diFile = null;

        try {
            if (isExistSD()) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                String path;
                // A null or empty subDiName falls back to _dirName; this is how createDir() gets
                // the base folder.
                if (TextUtils.isEmpty(subDiName)) {
                    subDiName = _dirName;
                }

                path = sdcardDir.getPath() + "/" + subDiName;

                diFile = new File(path);
                // mkdirs also creates any missing parents. Its result is not checked, so the
                // returned File may not exist on disk.
                if (!diFile.exists()) {
                    diFile.mkdirs();
                }
            }
        } catch (Exception e) {
            // Any exception yields null, the same result as unmounted storage.
            diFile = null;
            e.printStackTrace();
        }
        return diFile;
    }


    /**
     * Get bitmap cache path
     *
     * @return String
     */
    public static String bitmapPath() {
        File dir = createDir();
        return dir == null ? null : dir.toString();
    }

    /**
     * Create current object's file
     *
     * @param createName
     * @return File
     */
    public static File createFileOnSD(String createName) {
        File file = null;
        try {
            // When createDir() returns null, java.io.File treats the null parent as absent and
            // resolves createName on its own.
            file = new File(createDir(), createName);
        } catch (Exception e) {
            file = null;
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Check if we have a SDCARD
     *
     * @return true if have
     */
    public static boolean isExistSD() {
        boolean result = false;
        try {
            // Only MEDIA_MOUNTED counts; a read-only or absent state gives false.
            if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
                    .getExternalStorageState())) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Writes bitmap to a fixed /sdcard path made of pathName plus .png, compressed as JPEG at
     * quality comprassRatio (0 to 100 per Bitmap.compress). It returns null only when storage is
     * unmounted. A FileNotFoundException is printed, not thrown, and the path is still returned.
     */
    public static String saveBitmap(int comprassRatio, String pathName, Bitmap bitmap) {
        if (isExistSD()) {
            // Save to sd file
            File f = new File("/sdcard/" + pathName + ".png");
            FileOutputStream fOs = null;
            try {
                fOs = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.JPEG, comprassRatio, fOs);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // flush and close run in finally, so an opened stream is released on every path.
                if (fOs != null) {
                    try {
                        fOs.flush();
                        fOs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return f.getAbsolutePath();
        } else {
            return null;
        }
    }

}
