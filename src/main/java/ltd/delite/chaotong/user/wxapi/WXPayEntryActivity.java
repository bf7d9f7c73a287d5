/*
 * Receives WeChat payment results that the WeChat SDK delivers by intent. onCreate builds the API
 * object and passes it the launching intent, and onNewIntent does the same for an intent reaching
 * an existing instance; the SDK then calls back onReq or onResp. onResp shows a message for the
 * result code and posts a PaySuccessEvent on the default EventBus only for code 0.
 */
package ltd.delite.chaotong.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tools.UsualTools;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.bean.support.PaySuccessEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api; 

    @Override
    public void onCreate(Bundle savedInstanceState) {              
        super.onCreate(savedInstanceState);
        
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent being handled; api is
        // already set because onCreate ran first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    	UsualTools.showPrintMsg("req");
    }

    @Override
    public void onResp(BaseResp resp) {
    	UsualTools.showPrintMsg("errCode="+resp.errCode);
    	UsualTools.showPrintMsg("errStr="+resp.errStr);
    	UsualTools.showPrintMsg("openId="+resp.openId);
    	UsualTools.showPrintMsg("transaction="+resp.transaction);
    	switch (resp.errCode) {
		case 0:
			UsualTools.showShortToast(this, "支付成功");
			EventBus.getDefault().post(new PaySuccessEvent());
			break;
		case -1:
			UsualTools.showShortToast(this, "支付失败,errCode->"+resp.errCode+",errStr->"+resp.errStr);
			break;
		case -2:
			UsualTools.showShortToast(this, "取消支付");
			break;
		}
    	// Runs for every code, including codes other than 0, -1 and -2 that show no toast, so the
    	// activity closes after each response.
    	finish();
    }
}
