/*
 * Response carrying an alipay string and a wxpay object whose seven fields match the parameters of
 * MWeChatPay.pay.
 */
package tech.ixnelin.taxi.user.bean;

import com.google.gson.annotations.SerializedName;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class BusPaysBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String alipay;
        private WxpayBean wxpay;

        public String getAlipay() { return alipay; }
        public WxpayBean getWxpay() { return wxpay; }

        public static class WxpayBean {
            private String appid, noncestr;
            /**
             * package is a Java keyword, so the field is named packageX and SerializedName maps
             * the JSON key onto it.
             */
            @SerializedName("package")
            private String packageX;
            /**
             * timestamp stays a String, matching PayReq.timeStamp, so it can be passed on without
             * conversion.
             */
            private String partnerid, prepayid, sign, timestamp;

            public String getAppid() { return appid; }
            public String getNoncestr() { return noncestr; }
            public String getPackageX() { return packageX; }
            public String getPartnerid() { return partnerid; }
            public String getPrepayid() { return prepayid; }
            public String getSign() { return sign; }
            public String getTimestamp() { return timestamp; }
        }
    }
}
