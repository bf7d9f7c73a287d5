/*
 * Wraps the WeChat SDK entry point so a screen can start an app payment from order parameters
 * issued by the server.
 */
package pay;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class MWeChatPay {
	/**
	 * Created once per instance, against the app id given to the constructor.
	 */
	private IWXAPI api;

	public MWeChatPay(Activity activity, String appId) {
		api = WXAPIFactory.createWXAPI(activity, appId);
	}

	/**
	 * 用服务端统一下单返回的参数调起微信支付，结果由 wxapi.WXPayEntryActivity 的 onResp 收到。
	 * 返回 false 表示请求没能发给微信（参数不全）。
	 */
	public boolean pay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
		// The arguments are copied into the request unchanged; the appId set here is separate from
		// the one used to create api.
		PayReq req = new PayReq();
		req.appId = appId;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.packageValue = packageValue;
		req.sign = sign;
		return api.sendReq(req);
	}

}
