/*
 * Response whose data holds order_id, kept as text.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class BusPostBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String order_id;

        public String getOrder_id() { return order_id; }
    }
}
