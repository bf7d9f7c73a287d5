/*
 * Response for choosing payment on an order, carrying the order amount, a pure fee, the user's
 * amount and a list of coupons. Every amount is a string.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class GetChooseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CouponBean> coupon;
        private String order_amount, pure_fee, user_amount;

        public List<CouponBean> getCoupon() { return coupon; }
        public String getOrder_amount() { return order_amount; }
        public String getPure_fee() { return pure_fee; }
        public String getUser_amount() { return user_amount; }

        /**
         * Each coupon's amount and id have setters, so list entries can be edited in place after
         * parsing, while the outer values have no setters.
         */
        public static class CouponBean {
            private String amount, id;

            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
        }
    }
}
