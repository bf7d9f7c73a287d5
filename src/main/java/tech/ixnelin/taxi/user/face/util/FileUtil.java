package tech.ixnelin.taxi.user.face.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tech.ixnelin.taxi.user.utils.AppUtils;

/**
 * Working copies of the face photos, kept in one folder of the app cache until deleteDir().
 */
public class FileUtil {
    /** 人脸接口的图片边长上限 */
    private static final int MAX_SIDE = 800;

    public static File getDir() {
        File dir = new File(AppUtils.getAppContext().getCacheDir(), "face");
        dir.mkdirs();
        return dir;
    }

    /**
     * A copy no wider or higher than MAX_SIDE, written into getDir(); the path itself when the
     * image is small enough or can't be read.
     */
    public static String getSmallerSizePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= MAX_SIDE) {
            return path;
        }
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        while ((side + sampleSize - 1) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File smaller = new File(getDir(), "small_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(smaller)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return smaller.getPath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    /** 删除人脸识别的临时图片 */
    public static void deleteDir() {
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
