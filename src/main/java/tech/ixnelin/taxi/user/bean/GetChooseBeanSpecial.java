/*
 * Variant of the choose response without coupons: it carries order and user amounts as strings,
 * plus pay_type, which holds one int per payment channel.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class GetChooseBeanSpecial extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String order_amount;
        private PayTypeBean pay_type;
        private String user_amount;

        public String getOrder_amount() { return order_amount; }
        public PayTypeBean getPay_type() { return pay_type; }
        public String getUser_amount() { return user_amount; }

        public static class PayTypeBean {
            /**
             * Plain ints, so a channel that is never assigned reads 0; this class gives the
             * numbers no further meaning.
             */
            private int alipay, cashpay, wxpay;

            public int getAlipay() { return alipay; }
            public int getCashpay() { return cashpay; }
            public int getWxpay() { return wxpay; }
        }
    }
}
