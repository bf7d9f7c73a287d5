/*
 * Builds a signed order string and runs Alipay's PayTask on a new thread, then hands the raw
 * result to the caller's Handler as a message with what 1. The partner, seller and private key
 * start empty and go straight into the order text and the signature, so the setters must run
 * before alipayPay. sign covers exactly the order text, and payInfo appends the signature and its
 * type after it.
 */
package util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝客户端签名支付（mobile.securitypay.pay）：拼订单信息，用商户 RSA 私钥（PKCS8，Base64）签名，
 * 在子线程里调 PayTask.pay，结果字符串作为 what=1 的消息发给调用方的 Handler（由 PayResult 解析）。
 */
public class AlipayUtils {

    private static final String TAG = "AlipayUtils";

    private String PARTNER = "";
    private String SELLER = "";
    private String RSA_PRIVATE = "";

    public void setPARTNER(String PARTNER) {
        this.PARTNER = PARTNER;
    }

    public void setSELLER(String SELLER) {
        this.SELLER = SELLER;
    }

    public void setRSA_PRIVATE(String RSA_PRIVATE) {
        this.RSA_PRIVATE = RSA_PRIVATE;
    }

    public void alipayPay(final Activity activity, String orderNumber, String name, String describe, String price,
                          String notify_url, final Handler handler) {
        // Each value is quoted and joined with & in this fixed order; the signature covers this
        // exact text.
        String orderInfo = "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + orderNumber + "\""
                + "&subject=\"" + name + "\""
                + "&body=\"" + describe + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + notify_url + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\""
                + "&return_url=\"m.alipay.com\"";
        // If signing failed the sign value is empty, and the request is still sent.
        final String payInfo = orderInfo + "&sign=\"" + sign(orderInfo) + "\"&sign_type=\"RSA\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay 会阻塞到支付流程结束，不能在主线程调
                String result = new PayTask(activity).pay(payInfo, true);
                // Runs on the handler's thread when delivered; PayResult can parse msg.obj.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * SHA1withRSA 签名后 Base64 再 URL 编码；私钥不可用时返回 ""。
     */
    private String sign(String content) {
        try {
            // The key string is Base64 of a PKCS8 key. A malformed string makes Base64.decode
            // throw IllegalArgumentException, and a bad key throws a security exception; both are
            // caught below.
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 on one line, and URL encoding escapes its +, / and = so
            // they survive inside the quoted order text.
            return URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (GeneralSecurityException | UnsupportedEncodingException | IllegalArgumentException e) {
            Log.e(TAG, "签名失败", e);
            return "";
        }
    }
}
