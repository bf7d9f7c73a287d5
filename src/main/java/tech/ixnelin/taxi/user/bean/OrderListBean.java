/*
 * Order list with a has_more flag and rows, each with departure, departure time, destination, id
 * and order type as strings.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class OrderListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private boolean has_more;
        private List<RowsBean> rows;

        public boolean isHas_more() { return has_more; }
        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            private String departure, departure_time, destination, id, order_type;
            /**
             * status is an int here, so a row whose status is never assigned reads 0, while the
             * other order beans in this package keep status as text.
             */
            private int status;

            public String getDeparture() { return departure; }
            public String getDeparture_time() { return departure_time; }
            public String getDestination() { return destination; }
            public String getId() { return id; }
            public String getOrder_type() { return order_type; }
            public int getStatus() { return status; }
        }
    }
}
