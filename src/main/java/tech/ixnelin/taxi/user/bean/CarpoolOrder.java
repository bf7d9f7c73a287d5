/*
 * Response whose data holds order_id as an int.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class CarpoolOrder extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }
    /**
     * Setters let code build or change this response; an absent order_id reads as 0.
     */
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private int order_id;

        public int getOrder_id() { return order_id; }
        public void setOrder_id(int order_id) { this.order_id = order_id; }
    }
}
