/*
 * Runs identity verification in stages. The user picks or shoots an ID-card photo, which must
 * contain exactly one face; it is then uploaded, and its returned image URL is sent to an ID-card
 * OCR service for name and number. A face capture from FaceActivity then arrives through EventBus
 * and is compared with the card photo by the face-recognition SDK. Each SDK step runs as an
 * AsyncTask on the application's executor, and each task's onPostExecute starts the next one, with
 * mImageType telling DetectIfFaceTask which branch to take. The shared fields personPath,
 * facePath, name, id and isMatch are written by these callbacks and read by later steps and by the
 * submit button.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.OrcEntity;
import tech.ixnelin.taxi.user.bean.OrcResultBean;
import tech.ixnelin.taxi.user.bean.UploadPicBean;
import tech.ixnelin.taxi.user.bean.UserVerifyInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.FaceSuccessEvent;
import tech.ixnelin.taxi.user.bean.support.UserInfoEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAccountComponent;
import tech.ixnelin.taxi.user.face.FaceActivity;
import tech.ixnelin.taxi.user.face.QcloudFrSDKUtils;
import tech.ixnelin.taxi.user.face.util.FileUtil;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.contract.UploadPicContract;
import tech.ixnelin.taxi.user.ui.contract.UserVerifyContract;
import tech.ixnelin.taxi.user.ui.presenter.UploadPicPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserVerifyPresenter;
import tech.ixnelin.taxi.user.utils.ImageCompress;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.NetworkUtils;
import tech.ixnelin.taxi.user.utils.PhotoUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.utils.UnitUtil;
import tech.ixnelin.taxi.user.widget.ActionSheetDialog;

/**
 * 身份认证
 */
public class AuthActivity extends BaseActivity implements UserVerifyContract.View, UploadPicContract.View {

    public static String TAG = "AuthActivity";

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_card)
    EditText etCard;
    @Bind(R.id.post_btn)
    Button btn;
    @Bind(R.id.ivQualificationCertificate)
    ImageView mIvQualificationCertificate;
    @Inject
    UserVerifyPresenter userVerifyPresenter;
    @Bind(R.id.ivFace)
    ImageView ivFace;
    @Bind(R.id.tv_face)
    TextView tvFace;
    @Inject
    UploadPicPresenter uploadPicPresenter;
    /**
     * Chooses where the next DetectIfFaceTask result goes: 3 is set when the card image is tapped
     * (upload path), 10 when the face image is tapped (comparison path); showReCameraDialog also
     * branches on it to reopen the right source.
     */
    private int mImageType;
    private String fileName;
    private Bitmap head;
    private Uri mImageCaptureUri;
    /**
     * Matched in onRequestPermissionsResult to recognise the storage and camera request made from
     * onViewClicked.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    /**
     * Plain launcher with no extras, so the screen always starts with no card, face or match
     * state.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.auth));


    }

    @Override
    protected void initDatas() {
        // The presenters report back through showUserVerify, showUploadPicResult, showError and
        // complete; both are detached again in onDestroy.
        userVerifyPresenter.attachView(this);
        uploadPicPresenter.attachView(this);
    }

    /**
     * Set by the photo sheet. onActivityResult reads the Uri from the result intent only when this
     * is true, and its negation tells DetectIfFaceTask whether a failed detection should offer a
     * retake.
     */
    private boolean isFromGallery = true;
    /**
     * Written only by CompFaceVerifyTask; once true it unlocks submission and makes both image
     * views refuse further taps.
     */
    private boolean isMatch = false;

    @Override
    protected void configViews() {
        // Registration is what lets faceSuccessEvent receive FaceSuccessEvent posts; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /***
     * 人脸识别
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceSuccessEvent(FaceSuccessEvent event) {
        // The check happens before any work starts, so without a network the task never runs and
        // only the settings dialog appears.
        if (!NetworkUtils.checkNet(AuthActivity.this)) {
            showNetworkSettingDialog();
            return;
        }

        // The face capture always counts as a camera shot, so a failed detection here offers the
        // retake dialog, which relaunches FaceActivity because mImageType is 10.
        DetectIfFaceTask tasks = new DetectIfFaceTask(event.path, true);
        tasks.executeOnExecutor(((MyApplication) getApplication()).getExecutor());
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the two @Inject presenter fields through the generated account component.
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick(R.id.post_btn)
    public void onClick() {
        // Checks run in a fixed order: face match first, then name, then card number, showing one
        // toast for the first failure only.
        if (!isMatch) {
            ToastUtils.showSingleToast("人脸识别不成功，请重试!");
        } else if (getEditTextString(etName).equals("")) {
            ToastUtils.showSingleToast("请填写真实姓名");
        } else if (getEditTextString(etCard).equals("")) {
            ToastUtils.showSingleToast("请填写身份证号");
        } else {
            // The progress dialog shown here is dismissed by showUserVerify, showError or
            // complete.
            showDialog();
            userVerifyPresenter.userVerify(getEditTextString(etName), getEditTextString(etCard));
        }
    }

    @OnClick({R.id.ivQualificationCertificate, R.id.ivFace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFace://人脸识别
                // personPath is assigned only after a card image passes face detection, so the
                // face step cannot start before the card step has succeeded.
                if (personPath == null) {
                    ToastUtils.showToast("请先上传身份证");
                    return;
                }

                if (isMatch) {
                    ToastUtils.showToast("已经认证成功了");
                } else {
                    // mImageType must be 10 before FaceActivity opens so the detection result of
                    // the returned face goes to the comparison branch.
                    mImageType = 10;
                    FaceActivity.startActivity(this);
                }
                break;
            case R.id.ivQualificationCertificate://身份证识别
                if (isMatch) {
                    ToastUtils.showToast("已经认证成功了");
                } else {
                    mImageType = 3;
                    fileName = "head";
                    // All three permissions are required. If any is missing, a request is made; a
                    // granted result then opens the photo sheet from onRequestPermissionsResult
                    // rather than from here.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // When no rationale is due for any of the three, the request is sent
                        // silently. Otherwise a denial toast is shown first and the same request
                        // is sent anyway.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                            return;
                        }
                        Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                    } else {
                        showSelectPhoto();
                    }
                }
                break;
        }

    }

    /**
     * The camera item stores the capture target in uri, because onActivityResult takes the Uri
     * from the result intent only for gallery picks. The gallery item leaves uri to be replaced
     * from the result data.
     */
    private void showSelectPhoto() {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
        sheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                isFromGallery = false;
                Uri imgUri = PhotoUtil.photoGraph(AuthActivity.this, UnitUtil.randName());
                uri = imgUri;

            }
        }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                isFromGallery = true;
                PhotoUtil.getPhotoFromGallery(AuthActivity.this);
            }
        }).show();
    }

    Uri uri = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only request code 120 is handled.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 120:
                if (data != null) {
                    if (isFromGallery)
                        uri = data.getData();

                }
                // uri is null here when no camera target was produced or the gallery returned no
                // data; either way there is no image to process.
                if (uri == null) {
                    ToastUtils.showSingleToast("您没有SD卡，无法拍照！");
                    return;
                }
                Uri mUri;
                // On KitKat and later the picked Uri is first resolved to a file path by
                // PhotoUtil.getPath and turned back into a file Uri before scaling; older versions
                // pass it through unchanged.
                if (PhotoUtil.isKitKat()) {
                    String fromPath = PhotoUtil.getPath(this, uri);
                    mUri = Uri.fromFile(new File(fromPath));
                } else {
                    mUri = uri;
                }
                // ImageCompress.scal writes a scaled copy; a null result stops the flow with a
                // toast before any network call.
                File scaledFile = ImageCompress.scal(mUri);
                if (scaledFile == null) {
                    ToastUtils.showSingleToast("获取图片失败，请重试");
                    return;
                }
                String path = scaledFile.getPath();

                // Only the card flow runs detection from here; face captures come through
                // faceSuccessEvent instead.
                if (mImageType == 3) {
                    if (!NetworkUtils.checkNet(AuthActivity.this)) {
                        showNetworkSettingDialog();
                        return;
                    }
                    DetectIfFaceTask tasks = new DetectIfFaceTask(path, !isFromGallery);
                    tasks.executeOnExecutor(((MyApplication) getApplication()).getExecutor());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // All three entries start as granted, and each permission actually returned then
                // overwrites its own entry. For example, permissions [CAMERA] with results
                // [DENIED] leaves the two storage entries granted and CAMERA denied, so the toast
                // is shown and no sheet opens.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (!(perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED))
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                else {
                    showSelectPhoto();
                }
                break;
            default:
                // Request codes other than this screen's own go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }

    @Override
    public void showUserVerify(BaseBean bean) {
        // On success the result screen is started, UserInfoEvent is posted to other EventBus
        // subscribers, and this screen finishes; on any other code only the message toast remains.
        dissmissDialog();
        ToastUtils.showSingleToast(bean.msg);
        if (bean.code == Constant.SUCCESS_CODE) {
            AuthResultActivity.startActivity(this);
            EventBus.getDefault().post(new UserInfoEvent());
            finish();
        }
    }

    @Override
    public void showUserVerifyInfo(UserVerifyInfoBean bean) {

    }


    @Override
    public void showUploadPicResult(UploadPicBean bean) {
        dissmissDialog();
        ToastUtils.showSingleToast(bean.msg);
        // A successful upload shows the chosen image in the card view and starts OCR on the
        // returned image URL, which is prefixed with "http:" first. Nothing happens when uri is
        // null.
        if (bean.code == Constant.SUCCESS_CODE) {
            if (uri != null) {
                Glide.with(mContext).load(uri).into(mIvQualificationCertificate);
                doOcrRequest("http:" + bean.getData().getImg_url());
            }
        }
    }


    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in configViews. FileUtil.deleteDir is also called
        // after every face comparison.
        EventBus.getDefault().unregister(this);
        FileUtil.deleteDir();
        userVerifyPresenter.detachView();
        uploadPicPresenter.detachView();
    }

    /**
     * Runs SDK face detection on a downsized copy of an image. The JSON reply is kept in mRepose,
     * which stays null if the call threw, and onPostExecute on the main thread turns it into the
     * next step or a dialog.
     */
    class DetectIfFaceTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * When true, a no-face result shows the retake dialog instead of the plain message dialog.
         */
        private boolean mIsCamera = false;
        private String mImagePath = "";
        private JSONObject mRepose;

        public DetectIfFaceTask(String imagePath, boolean isCamera) {
            mImagePath = imagePath;
            mIsCamera = isCamera;
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            dissmissDialog();
            // A null reply means DetectFace threw in the background, which is reported as a
            // detection error rather than as a missing face.
            if (mRepose == null) {
                showTextDialog("检测不到人脸", "发起人脸检测出错", "好");
            } else {
                try {
                    // Only errorcode 0 with exactly one face continues. More than one face gets
                    // its own dialog, and zero faces falls to the retake or plain dialog. A reply
                    // without a face array throws JSONException and ends in the catch.
                    if (mRepose.getInt("errorcode") == 0) {
                        JSONArray faceArray = mRepose.getJSONArray("face");
                        if (faceArray != null && faceArray.length() == 1) {


                            switch (mImageType) {

                                case 3:
                                    // mImagePath was replaced in doInBackground, so personPath
                                    // holds the downsized copy. That copy is uploaded as type "3"
                                    // for the cached user id, and its result arrives in
                                    // showUploadPicResult.
                                    personPath = mImagePath;
                                    showDialog();
                                    uploadPicPresenter.uploadPic(CacheManager.getInstance().getUserId(), new File(personPath), "3");
                                    break;

                                case 10:
                                    // Like personPath, facePath holds the downsized copy that
                                    // CompFaceVerifyTask later downsizes again.
                                    facePath = mImagePath;
                                    // A person id cached in the application for the card path is
                                    // used first, then one cached for the face path. checkIfExist
                                    // returns "" when there is none, and only when both lookups
                                    // are empty is a new person created from the card image.
                                    String existPersonId = checkIfExist(personPath);
                                    if (existPersonId != null && !existPersonId.equals("")) {
                                        CompFaceVerifyTask tasks = new CompFaceVerifyTask(existPersonId);
                                        tasks.executeOnExecutor(((MyApplication) getApplication()).getExecutor());
                                    } else {
                                        String existPersonId2 = checkIfExist(facePath);
                                        if (existPersonId2 != null && !existPersonId2.equals("")) {
                                            CompFaceVerifyTask tasks = new CompFaceVerifyTask(existPersonId2);
                                            tasks.executeOnExecutor(((MyApplication) getApplication()).getExecutor());
                                        } else {
                                            NewPersonTask tasks = new NewPersonTask();
                                            tasks.executeOnExecutor(((MyApplication) getApplication()).getExecutor());
                                        }

                                    }
                                    break;
                            }

                            Log.i("人脸分析", "结果->" + personPath);

                        } else if (faceArray != null && faceArray.length() > 1) {
                            showTextDialog("检测到多张脸", "请重试", "好");
                        } else if (mIsCamera) {
                            showReCameraDialog();
                        } else {
                            showTextDialog("检测不到人脸", "请重试", "好");
                        }
                    } else {
                        if (mIsCamera) {
                            showReCameraDialog();
                        } else {
                            showTextDialog("检测不到人脸", "请重试", "好");
                        }
                    }
                } catch (JSONException e) {
                    showTextDialog("检测不到人脸", "发起人脸检测出错", "好");
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog shown here is dismissed in onPostExecute or onCancelled.
            showDialog();
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            dissmissDialog();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The path is replaced before the SDK call, so the downsized file is both what is
            // analysed and what is later stored in personPath or facePath.
            mImagePath = FileUtil.getSmallerSizePath(mImagePath);
            try {
                mRepose = QcloudFrSDKUtils.getInstance().getSDK().DetectFace(mImagePath);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The outcome travels in mRepose, not in the return value, which onPostExecute does
            // not read.
            return null;
        }
    }

    /**
     * Registers the card image as a new person in the "userGroup" group, then starts a comparison
     * against the id that results. The id sent is the decimal string of personPath.hashCode(),
     * which can be negative.
     */
    class NewPersonTask extends AsyncTask<Void, Void, Boolean> {
        private JSONObject mRepose;
        private String mPersonId;


        @Override
        protected Boolean doInBackground(Void... params) {
            String mImagePath = FileUtil.getSmallerSizePath(personPath);
            try {
                // Because the id comes from the path's hash, the same path always produces the
                // same id, which lets the already-exists branch below reuse it without asking the
                // SDK.
                String hashA = String.valueOf(personPath.hashCode());
                List<String> groupList = new ArrayList<>();
                groupList.add("userGroup");
                mRepose = QcloudFrSDKUtils.getInstance().getSDK().NewPerson(mImagePath, hashA, groupList);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            showDialog();
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            dissmissDialog();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {

            if (mRepose == null) {
                showTextDialog("提示", "创建个体时出错，请重试", "好");
            } else {
                try {
                    // On success the person_id from the reply is compared against the face and
                    // cached by path, so the next face attempt skips creation through
                    // checkIfExist.
                    if (mRepose.getInt("errorcode") == 0) {
                        mPersonId = mRepose.getString("person_id");
                        Log.i("time", "返回的的pId：" + mPersonId);
                        CompFaceVerifyTask tasks = new CompFaceVerifyTask(mPersonId);
                        tasks.executeOnExecutor(((MyApplication) getApplication()).getExecutor());
                        saveKnownPersonIds(personPath, mPersonId);
                    } else {
                        // When errorcode is -1302 or errormsg is ERROR_PERSON_EXISTED, the hash id
                        // sent in doInBackground is rebuilt and used the same way as a fresh
                        // person_id.
                        if (mRepose.getInt("errorcode") == -1302 || mRepose.getString("errormsg").equals("ERROR_PERSON_EXISTED")) {
                            mPersonId = String.valueOf(personPath.hashCode());
                            CompFaceVerifyTask tasks = new CompFaceVerifyTask(mPersonId);
                            tasks.executeOnExecutor(((MyApplication) getApplication()).getExecutor());
                            saveKnownPersonIds(personPath, mPersonId);
                        } else {
                            showTextDialog("检测不到人脸", "请重试", "好");
                        }
                    }
                } catch (JSONException e) {
                    showTextDialog("提示", "检测失败，请重试", "好");
                }
            }
        }
    }

    private String personPath;
    private String facePath;

    /**
     * Keeps the path-to-id map in the application object, so cached ids outlive this activity; any
     * earlier id for the same path is replaced.
     */
    private void saveKnownPersonIds(String path, String personId) {
        MyApplication app = ((MyApplication) getApplication());
        if (app.getmPathToPersonId().containsKey(path)) {
            app.getmPathToPersonId().remove(path);
        }
        app.getmPathToPersonId().put(path, personId);
    }

    /**
     * Returns "" rather than null when the path is unknown; callers test for both null and "".
     */
    private String checkIfExist(String path) {
        MyApplication app = ((MyApplication) getApplication());
        if (app.getmPathToPersonId().containsKey(path)) {
            return app.getmPathToPersonId().get(path);
        }
        return "";
    }

    /**
     * Compares the downsized facePath image with a registered person. imagePath1 holds a person id
     * from checkIfExist or NewPersonTask, not a file path.
     */
    class CompFaceVerifyTask extends AsyncTask<Void, Void, Boolean> {
        private String imagePath1 = "";

        private JSONObject mRepose;

        public CompFaceVerifyTask(String imagePath) {
            imagePath1 = imagePath;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            dissmissDialog();
            // The temporary files are cleared after every comparison, whatever its outcome, before
            // the reply is examined.
            FileUtil.deleteDir();
            if (mRepose == null) {
                showTextDialog("提示", "人脸对比时出错，请重试", "好");
            } else {
                try {
                    Log.i("人脸识别", "结果->" + mRepose.toString());
                    if (mRepose.getInt("errorcode") == 0) {
                        // The confidence must be strictly above 51: 51.0 fails and 51.5 passes.
                        // isMatch is overwritten on every comparison, so a later low score resets
                        // it to false.
                        isMatch = mRepose.getDouble("confidence") > 51 ? true : false;
                        if (isMatch) {
                            ToastUtils.showToast("恭喜您，人脸识别核对成功!");
                            ivFace.setImageResource(R.drawable.face_success);
                            tvFace.setText("认证成功");

                            // name and id are non-null only when OCR recognised the card;
                            // otherwise both fields are enabled so the user can type them in.
                            if (name != null && id != null) {
                                etName.setText(name);
                                etCard.setText(id);
                            } else {
                                ToastUtils.showSingleToast("很抱歉，无法识别身份证信息，请自行填写");
                                etName.setEnabled(true);
                                etCard.setEnabled(true);
                            }
                        } else {
                            showFaceFailDialog();
                        }
                    } else {
                        showTextDialog("检测不到人脸", "请重试", "好");
                    }
                } catch (JSONException e) {
                    showTextDialog("提示", "检测失败，请重试", "好");
                }
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog();
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            dissmissDialog();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Reads facePath at run time, so it must already be set, which DetectIfFaceTask does
            // before starting this task.
            String mImagePath = FileUtil.getSmallerSizePath(facePath);
            try {
                mRepose = QcloudFrSDKUtils.getInstance().getSDK().FaceVerify(mImagePath, imagePath1);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * One-button message dialog used for every failure path that does not offer a retry.
     */
    protected void showTextDialog(String title, String msg, String btnText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * "Retry" reopens the image source that matches mImageType: the photo sheet for 3,
     * FaceActivity for 10; any other value just closes the dialog.
     */
    protected void showReCameraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("光线太暗\n重新试试");
        builder.setTitle("检测不到人脸");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (mImageType) {
                    case 3:
                        showSelectPhoto();
                        break;
                    case 10:
                        FaceActivity.startActivity(AuthActivity.this);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Shown when confidence is too low; "retry" always relaunches FaceActivity, since only the
     * face image is retaken.
     */
    protected void showFaceFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("人脸识别核对失败,请重试");
        builder.setTitle("匹配度太低");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FaceActivity.startActivity(AuthActivity.this);
                //打开照相机
            }
        });
        builder.create().show();
    }

    /**
     * The positive button opens the system wireless settings; the negative one only closes the
     * dialog.
     */
    protected void showNetworkSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("网络连接出现问题，请检查您的网络设定后再重试");
        builder.setTitle("网络不可用");
        builder.setPositiveButton("设定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("好", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Filled by the OCR callback and read by CompFaceVerifyTask; null means OCR failed or the card
     * was not recognised.
     */
    private String name, id;

    /**
     * 启动身份证识别
     * <p>
     * url：http://service.image.myqcloud.com/ocr/idcard
     */
    private void doOcrRequest(String url) {
        // The url argument is the uploaded image's address and goes into the request body, while
        // the endpoint itself is fixed; the Authorization header is the signature from
        // QcloudFrSDKUtils.getSign.
        showDialog();

        RequestParams mParams = new RequestParams("http://service.image.myqcloud.com/ocr/idcard");
        mParams.addHeader("Authorization", QcloudFrSDKUtils.getInstance().getSign());
        mParams.addHeader("Content-Type", "application/json");
        OrcEntity entity = new OrcEntity("YOUR_APP_ID", "yaoche", "0", url);

        // The body is serialised with fastjson, while the reply below is parsed with Gson.
        String json = JSON.toJSONString(entity);
        mParams.setAsJsonContent(true);
        mParams.setBodyContent(json);
        LogUtils.i("身份证识别",json);

        x.http().post(mParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dissmissDialog();
                Log.i("身份证识别结果", "" + result);
                OrcResultBean bean = new Gson().fromJson(result, OrcResultBean.class);
                // An empty result list leaves name and id as they were; otherwise only the first
                // entry is read.
                if (!bean.getResult_list().isEmpty()) {
                    if (bean.getResult_list().get(0).getCode() == 0) {//code为0表示识别成功
                        name = bean.getResult_list().get(0).getData().getName();
                        id = bean.getResult_list().get(0).getData().getId();
                    } else {
                        //识别失败时清空name和id
                        name = null;
                        id = null;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dissmissDialog();
                // A network error clears both values, so a successful face match falls back to
                // manual entry.
                name = null;
                id = null;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


}
