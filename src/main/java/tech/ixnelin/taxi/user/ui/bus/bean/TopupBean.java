/*
 * Top-up response. The alipay part is a single string, while wxpay reuses PayBean's WxpayBean
 * type, so both responses parse the WeChat part the same way.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class TopupBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String alipay;
        private PayBean.WxpayBean wxpay;

        public String getAlipay() { return alipay; }
        public PayBean.WxpayBean getWxpay() { return wxpay; }
    }
}
