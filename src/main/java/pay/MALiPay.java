/*
 * Starts an Alipay payment through AlipayUtils and turns the result, which comes back as a
 * message, into calls on a PayCallback. initALiPay must run before pay, because it creates the
 * AlipayUtils instance and stores the callback that the handler calls.
 */
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import util.alipay.AlipayUtils;
import util.alipay.PayResult;

public class MALiPay {
	private AlipayUtils aUtils;

	private PayCallback payCallback;

	/**
	 * Built with no Looper argument, so it binds to the thread that constructs MALiPay, which must
	 * have a Looper; results are handled on that thread.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				// Message code 1 carries the raw result string in obj: status 9000 means success,
				// 8000 means waiting, and any other status, including null, means failure with the
				// result info.
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				Log.d("resultStatus=", resultStatus);
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					payCallback.onPaySuccess();
					
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
				} else if (TextUtils.equals(resultStatus, "8000")) {
					payCallback.onPayWaiting();
				} else {
					// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
					payCallback.onPayFail(resultInfo);
				}
				break;
			}
			default:
				break;
			}
		};
	};

	public interface PayCallback{
		public void onPaySuccess();
		public void onPayFail(String errMessage);
		public void onPayWaiting();
	}

	public void initALiPay(String PARTNER, String SELLER, String RSA_PRIVATE , PayCallback payCallback) {
		aUtils = new AlipayUtils();
		aUtils.setPARTNER(PARTNER);
		aUtils.setSELLER(SELLER);
		aUtils.setRSA_PRIVATE(RSA_PRIVATE);
		this.payCallback = payCallback;
	}

	public void pay(Activity activity, String orderNumber, String name , String describe , String price , String notify_url){
		aUtils.alipayPay(activity, orderNumber, name , describe , price , notify_url , mHandler);
	}

}
