/*
 * Downloads an APK on a background thread into the app's external Downloads folder while a
 * horizontal progress dialog shows 0 to 100, then launches the package installer on the UI thread.
 * showDownloadDialog starts everything; besides the dialog, which the worker touches only through
 * runOnUiThread, the volatile cancelled flag is the only state the worker and the UI thread share.
 */
package tech.ixnelin.taxi.user.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tech.ixnelin.taxi.user.utils.ToastUtils;

/**
 * 下载新版本：downloads the APK at url under a progress dialog, then hands it to the system installer.
 * Status 1 (advised update) can be cancelled; status 2 (forced update) can't.
 */
public class UpdateManager {
    private Activity activity;
    private String url;
    private int status;
    private ProgressDialog dialog;
    /**
     * Written by the Cancel button on the UI thread and read by the download loop; volatile makes
     * that write visible to the worker.
     */
    private volatile boolean cancelled;

    public UpdateManager(Activity activity, String url, int status) {
        this.activity = activity;
        this.url = url;
        this.status = status;
    }

    public void showDownloadDialog() {
        dialog = new ProgressDialog(activity);
        dialog.setTitle("正在下载新版本");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        // Back press and outside taps can't dismiss it, so the Cancel button is the only way out,
        // and it exists only when status isn't 2.
        dialog.setCancelable(false);
        if (status != 2) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    cancelled = true;
                }
            });
        }
        dialog.show();
        // Fixed name, so each download overwrites the previous file.
        final File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean done = download(apk);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reached on success, failure and cancel alike; after a cancel no toast is
                        // shown since the user chose to stop.
                        dialog.dismiss();
                        if (done) {
                            install(apk);
                        } else if (!cancelled) {
                            ToastUtils.showSingleToast("下载失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    private boolean download(File apk) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 counts as a failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength is -1 when the server sends no length, which keeps the progress at
            // 0 below.
            long total = conn.getContentLength();
            long read = 0;
            apk.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                // read returns -1 at end of stream, which ends the loop; the cancel flag is
                // checked once per chunk of up to 8 KB, so a cancel takes effect at the next
                // chunk.
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (cancelled) {
                        return false;
                    }
                    out.write(buf, 0, n);
                    read += n;
                    // Example: 500,000 of 2,000,000 bytes gives 500000 * 100 / 2000000 = 25; the
                    // long product keeps large files from overflowing int.
                    final int progress = total > 0 ? (int) (read * 100 / total) : 0;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setProgress(progress);
                        }
                    });
                }
            }
            // Both streams are closed by the try-with-resources before true is returned, and
            // finally then disconnects.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
