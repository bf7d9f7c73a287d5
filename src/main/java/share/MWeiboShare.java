/*
 * Wraps Weibo login and sharing for one activity. register stores the app key and redirect URL,
 * starts SSO authorization at once with this object as listener, then creates and registers the
 * share API; shareWeibo uses that API, so register must come first. Authorization results reach
 * onComplete, onCancel or onWeiboException only after the activity passes its onActivityResult
 * data to authorizeCallBack. onComplete saves a valid token through AccessTokenKeeper.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import util.weiboUtil.AccessTokenKeeper;
import util.weiboUtil.Constants;

public class MWeiboShare implements IWeiboHandler.Response, WeiboAuthListener {
	private Activity activity;
	/** 微博微博分享接口实例 */
	private IWeiboShareAPI mWeiboShareAPI;
	/** 授权认证所需要的信息 */
	private Oauth2AccessToken mAccessToken;
	/** SSO 授权处理实例 */
	private SsoHandler mSsoHandler;


	public MWeiboShare(Activity activity) {
		this.activity = activity;
	}

	public IWeiboShareAPI register(String appkey , String REDIRECT_URL) {
		// These are static fields, so the new values replace any earlier ones for the whole
		// process.
		Constants.APP_KEY = appkey;
		Constants.REDIRECT_URL = REDIRECT_URL;
		// 创建微博API接口对象
		AuthInfo mAuthInfo = new AuthInfo(activity, Constants.APP_KEY, Constants.REDIRECT_URL, "");
		mSsoHandler = new SsoHandler(activity, mAuthInfo);
		mSsoHandler.authorize(this);

		// 创建微博分享接口实例
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, Constants.APP_KEY);
		// 注册第三方应用到微博客户端中，注册成功后该应用将显示在微博的应用列表中。
		mWeiboShareAPI.registerApp();
		return mWeiboShareAPI;
	}
	
	/** 在 Activity 的 onActivityResult 中调用，将授权结果转交给 SSO 授权处理实例 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		// Does nothing until register has created the handler.
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public void shareWeibo(String title , String webUrl , Bitmap image) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

		TextObject textObject = new TextObject();
		// The link goes on its own line after the title, because the message has a single text
		// field.
		textObject.text = title+"\n"+webUrl;
		weiboMessage.textObject = textObject;
		
		ImageObject imageObject = new ImageObject();
		imageObject.setImageObject(image);
		weiboMessage.imageObject = imageObject;
		

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds serves as the request id, so two shares started in the
		// same millisecond get the same id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
		mWeiboShareAPI.sendRequest(activity , request);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Share results are only logged, and nothing here tells the user whether sharing
		// succeeded.
		System.out.println("onResponse");
	}

	@Override
	public void onComplete(Bundle values) {
		System.out.println("onComplete");
		mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		// A token that is not session-valid is not saved, so any token stored earlier stays as it
		// was.
		if (mAccessToken.isSessionValid()) {
			Toast.makeText(activity, "授权成功", 1000).show();
			AccessTokenKeeper.writeAccessToken(activity, mAccessToken);
		} else {
			// 当您注册的应用程序签名不正确时，就会收到 Code，请确保签名正确
			Toast.makeText(activity, "授权失败", 1000).show();
		}
	}

	@Override
	public void onCancel() {
		System.out.println("onCancel");
		Toast.makeText(activity, "取消授权", 1000).show();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
		
	}

}
