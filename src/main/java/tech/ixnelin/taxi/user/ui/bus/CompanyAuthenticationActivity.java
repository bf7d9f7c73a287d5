/*
 * Handles company certification: the user picks two images and submits them with the company data
 * from the previous screen. Tapping an image slot records the slot in mPicking and checks storage
 * and camera permissions. It then offers camera or gallery in an action sheet. onActivityResult
 * resolves the chosen image to a file, compresses it and uploads it. showUploadPicResult stores
 * the returned URL for the slot that was picked and shows a preview. The submit button needs the
 * licence URL; when the presenter reports success, the screen returns RESULT_OK and closes.
 * mPicking, isFromGallery and uri carry state across these asynchronous steps, so only one pick
 * should be in progress at a time.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.CompanyInformationBean;
import tech.ixnelin.taxi.user.bean.UploadPicBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAccountComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.contract.CompanyAuthenticationContract;
import tech.ixnelin.taxi.user.ui.contract.UploadPicContract;
import tech.ixnelin.taxi.user.ui.presenter.CompanyAuthenticationPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UploadPicPresenter;
import tech.ixnelin.taxi.user.utils.ImageCompress;
import tech.ixnelin.taxi.user.utils.PermissionUtil;
import tech.ixnelin.taxi.user.utils.PhotoUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.utils.UnitUtil;
import tech.ixnelin.taxi.user.widget.ActionSheetDialog;

/**
 * 企业认证：上传营业执照（企业照片可选），连同上一页填写的企业资料（extra "bean"）一起提交审核。
 * CompanyAuthenticationNextActivity opens it for a result; RESULT_OK means the server took the
 * submission.
 */
public class CompanyAuthenticationActivity extends BaseActivity implements UploadPicContract.View, CompanyAuthenticationContract.View {

    @Bind(R.id.iv_license)
    ImageView ivLicense;//营业执照
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;//企业照片
    @Bind(R.id.post_btn)
    Button btn;
    @Inject
    UploadPicPresenter uploadPicPresenter;
    @Inject
    CompanyAuthenticationPresenter mCompanyAuthenticationPresenter;

    /**
     * This request code is passed to PermissionUtil and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * The picker needs both permissions: storage and camera.
     */
    private String[] arr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private CompanyInformationBean bean;
    /** 正在选图/上传的图片位 */
    private ImageView mPicking;
    /**
     * isFromGallery is set by the action sheet item, and onActivityResult reads it to choose the
     * source of uri.
     */
    private boolean isFromGallery = true;
    /**
     * For the camera, uri is the target chosen before launch; for the gallery, it is replaced by
     * the returned data.
     */
    private Uri uri;
    /**
     * Both URLs stay null until an upload for that slot succeeds.
     */
    private String licenseUrl, photoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_authentication;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.settings_authentication));
    }

    @Override
    protected void initDatas() {
        uploadPicPresenter.attachView(this);
        mCompanyAuthenticationPresenter.attachView(this);
        // The company data is read once here and used only when submitting.
        bean = (CompanyInformationBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void configViews() {
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_license, R.id.iv_photo, R.id.post_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_license:
            case R.id.iv_photo:
                // The slot is recorded before any picker opens, so a later upload result knows
                // which image and URL to update.
                mPicking = (ImageView) view;
                // When the permissions are already held, the callback opens the picker. Otherwise
                // the answer comes back through onRequestPermissionsResult with the same request
                // code.
                PermissionUtil.checkAndRequestMorePermissions(this, arr, REQUEST_CODE_ASK_PERMISSIONS, new PermissionUtil.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        showSelectPhoto();
                    }
                });
                break;
            case R.id.post_btn:
                // The licence image is required, and submitting without it only shows a toast.
                if (licenseUrl == null) {
                    ToastUtils.showSingleToast("请上传营业执照");
                } else {
                    showDialog();
                    // The company photo is optional, so a null photoUrl is sent as an empty
                    // string.
                    mCompanyAuthenticationPresenter.update(bean.getCompany_name(), bean.getCompany_code(), bean.getCompany_type(), bean.getCompany_tel(),
                            bean.getCompany_num(), bean.getCompany_address(), photoUrl == null ? "" : photoUrl, licenseUrl);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // A single denied permission stops the flow with a toast, and only when every
            // permission is granted does the picker open.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showSingleToast("需要权限才能继续操作");
                    return;
                }
            }
            showSelectPhoto();
        }
    }

    /**
     * 拍照或从相册中获取图片
     */
    private void showSelectPhoto() {
        // The sheet cannot be dismissed by back or by an outside touch; the user has to choose one
        // of the items.
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The camera path sets the flag and uri together, so onActivityResult uses
                        // this file uri.
                        isFromGallery = false;
                        uri = PhotoUtil.photoGraph(CompanyAuthenticationActivity.this, UnitUtil.randName());
                    }
                })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // For the gallery, uri is left as it is here and is replaced from the
                        // result Intent.
                        isFromGallery = true;
                        PhotoUtil.getPhotoFromGallery(CompanyAuthenticationActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves the slot and its URL unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A camera result keeps the uri chosen before launch, even if data is present.
        if (data != null && isFromGallery) {
            uri = data.getData();
        }
        // A null uri at this point is reported with the no-SD-card message.
        if (uri == null) {
            ToastUtils.showSingleToast("您没有SD卡，无法拍照！");
            return;
        }
        // When PhotoUtil.isKitKat() is true, the uri is first turned into a file path and then
        // back into a file uri.
        Uri fileUri = PhotoUtil.isKitKat() ? Uri.fromFile(new File(PhotoUtil.getPath(this, uri))) : uri;
        //压缩后再上传图片
        File file = ImageCompress.scal(fileUri);
        // Compression returned no file, so nothing is uploaded.
        if (file == null) {
            ToastUtils.showSingleToast("获取图片失败，请重试");
            return;
        }
        showDialog();
        // The compressed file is uploaded with the cached user id. The dialog stays up until a
        // presenter callback dismisses it.
        uploadPicPresenter.uploadPic(CacheManager.getInstance().getUserId(), file, "4");
    }

    @Override
    public void showUploadPicResult(UploadPicBean uploadPicBean) {
        dissmissDialog();
        ToastUtils.showSingleToast(uploadPicBean.msg);
        if (uploadPicBean.code == Constant.SUCCESS_CODE) {
            // The slot is matched by reference: only the licence view fills licenseUrl, and any
            // other slot fills photoUrl.
            if (mPicking == ivLicense) {
                licenseUrl = uploadPicBean.getData().getImg_url();
            } else {
                photoUrl = uploadPicBean.getData().getImg_url();
            }
            // The preview loads the local uri, not the URL the server returned.
            Glide.with(mContext).load(uri).into(mPicking);
        }
    }

    @Override
    public void show(BaseBean data) {
        dissmissDialog();
        ToastUtils.showSingleToast(data.msg);
        if (data.code == Constant.SUCCESS_CODE) {
            // RESULT_OK tells the opening screen that the submission was accepted; any other code
            // keeps this screen open.
            setResult(RESULT_OK);
            finish();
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
}
