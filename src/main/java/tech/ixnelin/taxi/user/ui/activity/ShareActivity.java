/*
 * Loads the invite text and link from the server and lets the user share it to QQ, QZone, WeChat
 * or WeChat Moments through ShareSDK. configViews initialises MobSDK, binds the text views and
 * asks the presenter for the share content. showShareResult keeps the returned data. Once data is
 * set, the share button opens a dialog whose platform rows call back into this activity's onClick.
 * onClick then shares the title, content, URL and image as a web page and hides the dialog. The
 * static helpers showShareDialog and share take everything as parameters and so do not depend on
 * this activity's fields.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;

import java.util.HashMap;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.ShareNormalBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.contract.ShareNormalContract;
import tech.ixnelin.taxi.user.ui.presenter.ShareNormalPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.utils.UrlUtil;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;

/**
 * 分享有礼（邀请好友）
 */
public class ShareActivity extends BaseActivity implements ShareNormalContract.View, View.OnClickListener {

    /**
     * share() maps each constant to the matching Platform share type. This activity itself always
     * passes SHARE_WEBPAGE.
     */
    public enum ShareType {
        SHARE_IMAGE, SHARE_WEBPAGE, SHARE_MUSIC, SHARE_VIDEO
    }

    @Inject
    ShareNormalPresenter sharePresenter;
    private TextView tvShareTitle;
    private TextView tvShareContent;
    private TextView tvShareUrl;
    /**
     * Filled by showShareResult on code 0; until then the share button does nothing.
     */
    private ShareNormalBean.DataBean data;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("分享有礼");
    }

    @Override
    protected void initDatas() {
        sharePresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // MobSDK is initialised before any ShareSDK.getPlatform call can happen in share().
        MobSDK.init(this);
        tvShareTitle = (TextView) findViewById(R.id.tv_share_title);
        tvShareContent = (TextView) findViewById(R.id.tv_share_content);
        tvShareUrl = (TextView) findViewById(R.id.tv_share_url);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button press before the content has loaded, or after a failed load, is
                // ignored.
                if (data != null) {
                    showShareDialog(ShareActivity.this, ShareActivity.this);
                }
            }
        });
        // The content is requested as soon as the views are ready. The dialog shown here is
        // dismissed by whichever presenter callback comes back.
        showDialog();
        sharePresenter.share();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showShareResult(ShareNormalBean bean) {
        dissmissDialog();
        // Content is stored only when the code is the success code and data is non-null. Any other
        // answer leaves data null and shows the server's message.
        if (bean.code == Constant.SUCCESS_CODE && bean.getData() != null) {
            data = bean.getData();
            tvShareTitle.setText(data.getTitle());
            tvShareContent.setText(data.getContent());
            tvShareUrl.setText(data.getUrl());
        } else {
            ToastUtils.showSingleToast(bean.msg);
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked row's id chooses the platform. data is non-null here because the dialog that
        // sends these clicks opens only after data is set.
        share(view.getId(), ShareType.SHARE_WEBPAGE, data.getTitle(), data.getContent(), data.getUrl(), data.getImg());
        // The share dialog is hidden right after the share is started, without waiting for the
        // platform's callback.
        CustomDialogUtils.hideDialog();
    }

    /**
     * Shows dialog_share; its four platform rows go to listener, cancel only hides it.
     */
    public static void showShareDialog(Context context, View.OnClickListener listener) {
        // The view is inflated without a parent, and the dialog utility then hosts it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        CustomDialogUtils.showCustomViewDialog(context, view, true);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
            }
        });
        // The four platform rows share one listener, and the listener tells them apart by view id.
        for (int id : new int[]{R.id.ll_qq, R.id.ll_zone, R.id.ll_wechat, R.id.ll_wechat_moments}) {
            view.findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * Shares to the platform of the clicked row of dialog_share (ll_qq, ll_zone, ll_wechat,
     * ll_wechat_moments); the result shows as a toast.
     */
    public static void share(int rowId, ShareType shareType, String title, String content, String url, String imageUrl) {
        // The chain of conditions maps row ids to platform names; for example, ll_wechat gives
        // Wechat.NAME. Any id that is not one of the first three falls through to
        // WechatMoments.NAME.
        String name = rowId == R.id.ll_qq ? QQ.NAME : rowId == R.id.ll_zone ? QZone.NAME
                : rowId == R.id.ll_wechat ? Wechat.NAME : WechatMoments.NAME;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setUrl(url);
        sp.setText(content);
        // The image URL is passed through UrlUtil.setProtocal before it is set.
        sp.setImageUrl(UrlUtil.setProtocal(imageUrl));
        // The site name and site URL reuse the title and the link.
        sp.setSite(title);
        sp.setSiteUrl(url);
        // SHARE_WEBPAGE has no case of its own and is handled by default.
        switch (shareType) {
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
            default:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
        }
        Platform platform = ShareSDK.getPlatform(name);
        // The listener is set before share() so that every callback reaches it, and each outcome
        // becomes a toast.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Every error, whatever its cause, is reported with the same not-installed
                // message.
                ToastUtils.showSingleToast("您还未安装此应用，暂不支持此功能");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showSingleToast("分享成功!");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showSingleToast("取消了分享");
            }
        });
        platform.share(sp);
    }

    @Override
    public void showError() {
        // A failed load only hides the dialog; data stays null and the share button stays inert.
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }
}
