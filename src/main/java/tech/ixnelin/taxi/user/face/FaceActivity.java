/*
 * Runs a portrait camera screen that opens the front camera, or Camera.open()'s default when none
 * faces front, shows its preview on a SurfaceView and, where the device supports it, updates a
 * hint from face detection. The camera is opened in onResume and released in onPause, while the
 * surface comes through the SurfaceHolder callbacks; startPreview starts only once both exist, so
 * whichever arrives last starts it. Face detection is started from the main-thread handler after
 * each preview start. A taken JPEG is saved under FileUtil.getDir() and its path posted on
 * EventBus as a FaceSuccessEvent before the screen finishes.
 */
package tech.ixnelin.taxi.user.face;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.bean.support.FaceSuccessEvent;
import tech.ixnelin.taxi.user.face.util.EventUtil;
import tech.ixnelin.taxi.user.face.util.FileUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;

/**
 * 人脸识别拍照：前置摄像头取景，检测到人脸时提示，拍下的照片以 FaceSuccessEvent 交给发起的页面。
 */
public class FaceActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PictureCallback {

    private Camera mCamera;
    private final Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
    private SurfaceHolder mHolder;
    private TextView tvHint;
    private View btnTake;

    /**
     * Main-looper handler: the face-detection callback posts its counts here so the TextView is
     * only touched on the main thread, and face detection is started only after a preview-start
     * message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EventUtil.CAMERA_HAS_STARTED_PREVIEW:
                    startFaceDetection();
                    break;
                case EventUtil.UPDATE_FACE_RECT:
                    // arg1 carries the number of faces, so only exactly one face shows the ready
                    // hint; zero faces, or two and more, show the alignment hint.
                    tvHint.setText(msg.arg1 == 1 ? "已检测到人脸，请点击拍照" : "请将脸部对准取景框");
                    break;
            }
        }
    };

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FaceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait because the rotation set in onResume uses only the camera's mounting
        // angle, never the current display rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_face);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        ((SurfaceView) findViewById(R.id.surface_view)).getHolder().addCallback(this);
        btnTake = findViewById(R.id.btn_take);
        btnTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    // Stays disabled until the picture callback fails or the screen resumes, so a
                    // second takePicture can't be issued while one is pending.
                    btnTake.setEnabled(false);
                    mCamera.takePicture(null, null, FaceActivity.this);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            int front = -1;
            // Stops at the first front-facing camera found.
            for (int i = 0; i < Camera.getNumberOfCameras() && front < 0; i++) {
                Camera.getCameraInfo(i, mCameraInfo);
                if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    front = i;
                }
            }
            // Camera.open throws RuntimeException when the camera is busy or not permitted, and
            // Camera.open() returns null on a device without a back camera; both cases end in the
            // null check below.
            mCamera = front >= 0 ? Camera.open(front) : Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            ToastUtils.showSingleToast("无法打开相机，请检查相机权限");
            finish();
            return;
        }
        // 竖屏：照片按摄像头安装角度旋转，前置取景还要抵消镜像
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setRotation(mCameraInfo.orientation);
        mCamera.setParameters(parameters);
        boolean front = mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Example: a front camera mounted at 270 gets (360 - 270) % 360 = 90; one mounted at 0
        // gets 0 rather than 360 thanks to the modulo; a back camera at 90 uses 90 as is.
        mCamera.setDisplayOrientation(front ? (360 - mCameraInfo.orientation) % 360 : mCameraInfo.orientation);
        btnTake.setEnabled(true);
        // Does nothing yet if the surface isn't created; surfaceCreated then starts it.
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            // The listener is cleared before stopping so no further face counts are posted, and
            // mCamera is set to null so the click handler and startFaceDetection skip the released
            // camera.
            mCamera.setFaceDetectionListener(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startPreview() {
        if (mCamera == null || mHolder == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            // Face detection may only start once preview runs, so it is deferred to the handler
            // instead of being started here.
            mHandler.sendEmptyMessage(EventUtil.CAMERA_HAS_STARTED_PREVIEW);
        } catch (IOException e) {
            ToastUtils.showSingleToast("相机预览失败，请重试");
        }
    }

    private void startFaceDetection() {
        // Returns without a listener when the camera was released before the message arrived or
        // the device reports a face limit of 0, leaving the hint unchanged.
        if (mCamera == null || mCamera.getParameters().getMaxNumDetectedFaces() <= 0) {
            return;
        }
        mCamera.setFaceDetectionListener(new Camera.FaceDetectionListener() {
            @Override
            public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                mHandler.obtainMessage(EventUtil.UPDATE_FACE_RECT, faces.length, 0).sendToTarget();
            }
        });
        mCamera.startFaceDetection();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where onResume ran before the surface existed.
        mHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a later startPreview waits for the next surfaceCreated.
        mHolder = null;
    }

    /**
     * 照片（JPEG）写入人脸临时目录后通知发起页面并关闭。
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The millisecond timestamp keeps each shot's name distinct in the shared face folder,
        // which FileUtil.deleteDir empties.
        File file = new File(FileUtil.getDir(), "face_" + System.currentTimeMillis() + ".jpg");
        if (data != null && data.length > 0) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                // Posted only after the whole JPEG is written, so subscribers receive the path of
                // a complete file.
                EventBus.getDefault().post(new FaceSuccessEvent(file.getPath()));
                finish();
                return;
            } catch (IOException e) {
                // Removes the partly written file so the folder holds no broken photo.
                file.delete();
            }
        }
        // Reached for null or empty data and for write failures; preview stops after takePicture,
        // so it is restarted here for another attempt.
        ToastUtils.showSingleToast("拍照失败，请重试");
        btnTake.setEnabled(true);
        startPreview();
    }
}
