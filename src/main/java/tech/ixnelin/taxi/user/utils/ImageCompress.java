/*
 * Decides whether a picture file needs shrinking before use, reading only its bounds first. Files
 * under 1024 pixels on either side come back unchanged, or as null when both sides are under 300.
 * Larger ones are decoded with a sample size derived from the file size and written as a JPEG at
 * quality 70 into a new file from PhotoUtil.
 */
package tech.ixnelin.taxi.user.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompress {
    private static final long fileMinWidth = 300;
    private static final long fileMaxWidth = 1024;
    private static final long fileMinHeight = 300;
    private static final long fileMaxHeight = 1024;

    /**
     * 按比例缩放图片
     *
     * @param uri 原文件Uri
     * @return 缩放后的压缩文件
     */
    public static File scal(Uri uri) {
        String path = uri.getPath();
        File compressedPhotoFile = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(
                compressedPhotoFile.getAbsolutePath(), options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        long fileSize = compressedPhotoFile.length();

        Log.i("裁切图片", imageHeight + "====" + imageWidth + "path:==" + path + "fileSize ==" + fileSize);

        // For example, 800x2000 returns the original file, 250x280 returns null, and 2000x1500 is
        // resized.
        if (imageHeight < fileMaxHeight || imageWidth < fileMaxWidth) {
            if (imageHeight < fileMinHeight && imageWidth < fileMinWidth) {
                Log.i("裁切图片", "height" + imageHeight + ":" + fileMinHeight + "width"
                        + imageWidth + ":" + fileMinWidth);
                compressedPhotoFile = null;
            }
        } else {
            // The ratio is the square root of the file size over 200 KB, because area scales with
            // the square of each side. An 800 KB file gives ratio 2 and inSampleSize (int)2.5 = 2.
            double ratio = Math.sqrt((float) fileSize / (200 * 1024));
            options.outHeight = (int) (imageHeight / ratio);
            options.outWidth = (int) (imageWidth / ratio);
            options.inSampleSize = (int) (ratio + 0.5);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(
                    compressedPhotoFile.getAbsolutePath(), options);

            compressedPhotoFile = new File(PhotoUtil.createImageFile().getPath());
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(compressedPhotoFile);
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.close();
                // A false compress result is turned into an IOException so the fallback below
                // handles it the same way.
                if (!written) {
                    throw new IOException("JPEG output not written");
                }
            } catch (IOException e) {
                e.printStackTrace();
                // If writing fails, the original path is returned instead.
                compressedPhotoFile = new File(path);
            }
            Log.d("", "sss ok " + compressedPhotoFile.length());
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            } else {
                File sourceFile = compressedPhotoFile;
                compressedPhotoFile = new File(PhotoUtil.createImageFile().getPath());
                PhotoUtil.copyFileUsingFileChannels(sourceFile, compressedPhotoFile);
            }
        }

        return compressedPhotoFile;
    }

}
