/*
 * Lets the user view and edit profile details and the avatar. Dagger injects three presenters
 * through setupActivityComponent, and initDatas attaches this activity as their view. configViews
 * requests the current profile, and showUserInfo fills the form, using view tags on the sex and
 * age fields to mark values that are set. Confirming runs submit, which builds a parameter map and
 * sends it through the edit presenter. The avatar path checks permissions, offers camera or
 * gallery, then compresses and uploads the image in onActivityResult; the show callbacks close the
 * progress dialog and post a UserInfoEvent on success.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.UploadPicBean;
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.UserInfoEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAccountComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationNextActivity;
import tech.ixnelin.taxi.user.utils.PermissionUtil;
import tech.ixnelin.taxi.user.ui.contract.AccountEditContract;
import tech.ixnelin.taxi.user.ui.contract.UploadPicContract;
import tech.ixnelin.taxi.user.ui.contract.UserInfoContract;
import tech.ixnelin.taxi.user.ui.presenter.AccountEditPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UploadPicPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;
import tech.ixnelin.taxi.user.utils.ImageCompress;
import tech.ixnelin.taxi.user.utils.PhotoUtil;
import tech.ixnelin.taxi.user.utils.RegexUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.utils.UnitUtil;
import tech.ixnelin.taxi.user.widget.ActionSheetDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectAgeDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectSexDialog;

public class AccountEditActivity extends BaseActivity implements UploadPicContract.View, AccountEditContract.View, UserInfoContract.View {

    public static String TAG = "AccountEditActivity";
    @Inject
    UploadPicPresenter uploadPicPresenter;
    @Inject
    AccountEditPresenter accountEditPresenter;
    @Inject
    UserInfoPresenter mPresenter;

    /**
     * Used only as the anchor view passed to showAtLocation for the sex and age pickers.
     */
    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.iv_head)
    ImageView ivHead; //头像


    @Bind(R.id.et_nickname)
    EditText etNickname;//昵称
    @Bind(R.id.tv_sex)
    TextView tvSex;//性别
    @Bind(R.id.tv_age)
    TextView tvAge;//年龄
    @Bind(R.id.tv_industry)
    TextView tvIndustry;//行业
    @Bind(R.id.et_company)
    EditText etCompany;//公司


    @Bind(R.id.et_profession)
    EditText etProfession;
    @Bind(R.id.et_sign)
    EditText etSign;
    @Bind(R.id.tv_tel)
    TextView tv_tel;//手机号


    private String fileName;//文件名
    private Bitmap head;//头像缩略图

    @Bind(R.id.tv_account)
    TextView tv_account;//帐号

    /**
     * Opens the screen without a profile extra; the form is still filled by the request in
     * configViews.
     */
    public static void startActivity(Context context) {
        startActivity(context, null);
    }


    /**
     * Request code shared by the permission request in onClick and the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    /**
     * Permissions requested before the photo source sheet opens: external storage write and
     * camera.
     */
    private String[] arr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * A non-null profile is added as a Serializable extra under the key data; with null the intent
     * carries no extras.
     */
    public static void startActivity(Context context, UserInfoBean mUserInfoBean) {
        Intent it = new Intent(context, AccountEditActivity.class);
        if (mUserInfoBean != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("data", mUserInfoBean);
            it.putExtras(mBundle);
        }
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_account;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.edit_info));
    }


    /**
     * Each presenter has to be attached before it is used, because its results are delivered to
     * the attached view.
     */
    @Override
    protected void initDatas() {
        uploadPicPresenter.attachView(this);
        accountEditPresenter.attachView(this);
        mPresenter.attachView(this);

    }

    /**
     * Detaches the same three presenters that initDatas attached, so each attachView is paired
     * with a detachView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadPicPresenter.detachView();
        accountEditPresenter.detachView();
        mPresenter.detachView();
    }

    /**
     * Only starts the profile request; the fields are filled later in showUserInfo.
     */
    @Override
    protected void configViews() {
        //获取账户信息
        mPresenter.getUserInfo();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    /**
     * One handler serves five clickable views and branches on the view id. The avatar branch
     * reaches showSelectPhoto either through the permission callback or later through
     * onRequestPermissionsResult.
     */
    @OnClick({R.id.ll_edit_avater, R.id.ll_sex, R.id.affrim, R.id.ll_age, R.id.tv_authentication})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.affrim:
                submit();
                break;
            case R.id.ll_edit_avater:
                fileName = "head";
                PermissionUtil.checkAndRequestMorePermissions(mContext, arr, REQUEST_CODE_ASK_PERMISSIONS, new PermissionUtil.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        showSelectPhoto();
                    }
                });
                break;
            case R.id.ll_sex:
                showChooseSexDialog();
                break;
            case R.id.ll_age:
                showChooseAgeDialog();
                break;
            case R.id.tv_authentication:

                CompanyAuthenticationNextActivity.startActivity(this);

                break;
        }
    }




    /**
     * Decides from the permission answer whether to open the photo source sheet.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // An empty result array or a denied first entry ends here with a toast and no
                // sheet.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 如果请求被拒绝，那么通常grantResults数组为空
                    Map<String, Integer> perms = new HashMap<String, Integer>();
                    // The map starts with every checked permission marked granted, and the loop
                    // below overwrites each entry with its real result. Any permission absent from
                    // the answer, such as READ_EXTERNAL_STORAGE, which is not in arr, therefore
                    // counts as granted.
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                    perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                    perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                    // Fill with results
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    // All three must be granted; for example, storage granted but camera denied
                    // gives the toast instead of the sheet.
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // 用户同意了所需权限
                        showSelectPhoto();

                    } else {

                        Toast.makeText(this, "需要权限才能继续操作", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "需要权限才能继续操作", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * 提交修改
     */
    private void submit() {
        //判断是否修改数据,没有修改则直接finish
        if ((getEditTextString(etNickname).equals(""))
                &&
                (tvSex.getTag() == null)
                &&
                (tvAge.getTag() == null)
                ) {
            // Closes without a request only when the nickname is empty, no sex is tagged and no
            // age is tagged.
            finish();
        } else {
            // Collects the fields sent with the edit request; sex and age are added only when
            // their views are tagged.
            Map<String, String> map = new HashMap<String, String>();
            // The nickname is required whenever anything is set: an empty nickname with a tagged
            // sex or age stops here with a prompt and sends nothing.
            if (getEditTextString(etNickname).equals("")) {//昵称为空

                ToastUtils.showSingleToast("请输入昵称");

            } else {
                map.put("nickname", getEditTextString(etNickname));

                if (tvSex.getTag() != null) {
                    // The sent value comes from the displayed text, not the tag: text 男 gives 1,
                    // and any other text gives 0.
                    map.put("sex", tvSex.getText().toString().equals("男") ? "1" : "0");
                }

                if (tvAge.getTag() != null) {
                    // The tag holds the same string that the picker or showUserInfo put into the
                    // text.
                    map.put("age", tvAge.getTag().toString());
                }

                //电话号
                String tel = tv_tel.getText().toString();
                // The phone number is read from the view that showUserInfo filled; if it fails the
                // format check, only the error toast appears and no request is made.
                if (!RegexUtil.isPhoneNumber(tel)) {//电话格式不对
                    ToastUtils.showLongToast(getResources().getString(R.string.phone_err));
                } else {
                    // The signature is always sent, even when empty, together with the phone
                    // number.
                    map.put("signature", getEditTextString(etSign));
                    map.put("tel", tel);
                    // The progress dialog opened here is closed by showEditResult, showError or
                    // complete.
                    showDialog();
                    accountEditPresenter.getEdit(map);
                }

            }
        }
    }

    /**
     * 选择性别
     */
    private void showChooseSexDialog() {

        // The chosen label goes into both the text and the tag; the tag marks the sex as set for
        // submit.
        final SelectSexDialog mSelectSexDialog = new SelectSexDialog(this);
        mSelectSexDialog.setOnChooseSexListener(new SelectSexDialog.OnChooseSexListener() {
            @Override
            public void chooseSex(String sex) {
                tvSex.setText(sex);
                tvSex.setTag(sex);
            }
        });
        mSelectSexDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择年龄
     */
    private void showChooseAgeDialog() {

        // Same pattern as the sex picker: setting the tag marks the age as chosen, and it holds
        // the value later sent.
        final SelectAgeDialog mSelectAgeDialog = new SelectAgeDialog(this);
        mSelectAgeDialog.setOnChooseAgeListener(new SelectAgeDialog.OnChooseAgeListener() {
            @Override
            public void chooseAge(String age) {
                tvAge.setText(age);
                tvAge.setTag(age);
            }
        });
        mSelectAgeDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * On the success code, posts UserInfoEvent to subscribers and closes the screen; otherwise
     * only the message is shown and the form stays open.
     */
    @Override
    public void showEditResult(BaseBean bean) {
        dissmissDialog();
        ToastUtils.showSingleToast(bean.msg);
        if (bean.code == Constant.SUCCESS_CODE) {
            EventBus.getDefault().post(new UserInfoEvent());
            finish();
        }
    }

    /**
     * Unlike an edit result, a successful upload keeps the screen open, since the new avatar was
     * already drawn in onActivityResult.
     */
    @Override
    public void showUploadPicResult(UploadPicBean bean) {
        dissmissDialog();
        ToastUtils.showSingleToast(bean.msg);
        //上传图片成功后更新数据
        if (bean.code == Constant.SUCCESS_CODE) {
            EventBus.getDefault().post(new UserInfoEvent());
        }
    }


    /**
     * 拍照或从相册中获取图片
     */
    private void showSelectPhoto() {
        // Each sheet item records its source in isFromGallery, which onActivityResult reads.
        // Cancelling and outside touches are disabled, so the user must pick an item.
        final ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
        sheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false).
                addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        isFromGallery = false;
                        // The camera branch keeps the target Uri in the field, because
                        // onActivityResult reads the result intent only for gallery picks.
                        uri = PhotoUtil.photoGraph(AccountEditActivity.this, UnitUtil.randName());
                    }
                })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        isFromGallery = true;
                        PhotoUtil.getPhotoFromGallery(AccountEditActivity.this);
                    }
                })
                .show();
    }


    /**
     * Shared with onActivityResult to choose where the image Uri comes from; defaults to gallery.
     */
    private boolean isFromGallery = true;

    /**
     * Image location for the current pick; set before launching the camera, or taken from the
     * gallery result.
     */
    Uri uri = null;

    /**
     * Handles any OK result whatever the request code. It resolves the image Uri, compresses the
     * image, uploads it for the cached user id and shows it in the avatar view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Gallery picks take the Uri from the result intent; camera picks keep the one stored
            // before launch. A Uri that is still null leads to the no SD card message.
            if (data != null && isFromGallery) {// 相册选择时从返回结果中取uri
                uri = data.getData();
            }
            if (uri == null) {
                ToastUtils.showSingleToast("您没有SD卡，无法拍照！");
            } else {

                Uri fileUri;
                // On KitKat and later, the Uri is first resolved to a file path and rewrapped as a
                // file Uri before compression.
                if (PhotoUtil.isKitKat()) {// 4.4及以上的版本
                    String path = PhotoUtil.getPath(this, uri);
                    File file = new File(path);
                    fileUri = Uri.fromFile(file);
                } else {
                    fileUri = uri;

                }

                //压缩后再上传图片
                File file = ImageCompress.scal(fileUri);
                // Upload and preview happen only when compression produced a file; the preview
                // loads the original Uri, not the compressed file.
                if (file != null) {
                    showDialog();
                    //上传图片
                    uploadPicPresenter.uploadPic(CacheManager.getInstance().getUserId(), file, "1");
                    //显示图片
                    Glide.with(mContext).load(uri).transform(new GlideCircleTransform(mContext)).into(ivHead);
                } else {
                    ToastUtils.showSingleToast("获取图片失败，请重试");
                }


            }
        }
    }

    /**
     * Only closes the progress dialog; no message is shown here.
     */
    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }

    /**
     * Fills the form only on the success code. Optional fields are tested with (value +
     * "").equals("null"), which is true for a null value, so unset fields keep their layout
     * defaults. The placeholder nickname and signature texts are skipped as well.
     */
    @Override
    public void showUserInfo(UserInfoBean data) {
        if (data.code == Constant.SUCCESS_CODE) {
            // The avatar string is prefixed with http: before loading, so a value beginning with
            // // forms a full URL; the placeholder shows until the image arrives.
            Glide.with(mContext).load("http:" + data.getData().getAvatar()).placeholder(R.drawable.account_avatar).transform(new GlideCircleTransform(mContext)).into(ivHead);
            if (!(data.getData().getNickname() + "").equals("null")) {
                if (!data.getData().getNickname().equals("请设置昵称")) {
                    etNickname.setText(data.getData().getNickname());
                }

            }
            if (!(data.getData().getSex() + "").equals("null")) {

                // Sex must be a numeric string: 1 shows 男 and any other number shows 女, while the
                // tag keeps the raw code.
                tvSex.setText(Integer.parseInt(data.getData().getSex()) == 1 ? "男" : "女");
                tvSex.setTag(data.getData().getSex());
            }
            if (!(data.getData().getAge() + "").equals("null")) {
                tvAge.setText(data.getData().getAge());
                tvAge.setTag(data.getData().getAge());

            }

            if (!(data.getData().getSignature() + "").equals("null") && !data.getData().getSignature().equals("请输入签名")) {//获取签名
                etSign.setText(data.getData().getSignature());
            }

            tv_tel.setText(data.getData().getTel());//绑定的手机号

            String username = data.getData().getUsername();//填充帐号, 中间部分以*遮盖
            StringBuilder sb=new StringBuilder();
            sb.append(username);
            // Requires a username of at least 3 characters. Characters at index 3 to 7 become five
            // stars, so 13812345678 becomes 138*****678. A username of 3 to 8 characters is
            // starred from index 3 to its end, so abcdef becomes abc*****.
            sb.replace(3,8,"*****");
            tv_account.setText(sb);

        }
    }
}
