/*
 * Coupon list response with a has_more flag and rows of amount and id strings. has_more is a
 * primitive boolean, so it reads false when nothing assigns it.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class MyCouponBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private boolean has_more;
        private List<RowsBean> rows;

        public boolean isHas_more() { return has_more; }
        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            private String amount, id;

            public String getAmount() { return amount; }
            public String getId() { return id; }
        }
    }
}
