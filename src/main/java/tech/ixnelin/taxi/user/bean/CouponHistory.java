/*
 * Response shape for a list of coupon records, each with an amount, a failure time and a title,
 * all kept as text; nothing in this class assigns the fields.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class CouponHistory extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String amount, failure_time, title;

        public String getAmount() { return amount; }
        public String getFailure_time() { return failure_time; }
        public String getTitle() { return title; }
    }
}
