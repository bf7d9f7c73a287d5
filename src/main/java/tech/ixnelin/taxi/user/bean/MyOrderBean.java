/*
 * Paged order history: data carries one page of orders plus next_page. Each order has SN, car
 * number, departure and destination places with their times, id, amount and status. All of these
 * are strings, so status is compared as text here, whereas OrderListBean holds it as an int.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class MyOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListsBean> lists;
        /**
         * An int, so it reads 0 when nothing assigns it.
         */
        private int next_page;

        public List<ListsBean> getLists() { return lists; }
        public int getNext_page() { return next_page; }

        public static class ListsBean {
            private String SN, car_num, departure, departure_time, destination, destination_time, id, order_amount, status;

            public String getSN() { return SN; }
            public String getCar_num() { return car_num; }
            public String getDeparture() { return departure; }
            public String getDeparture_time() { return departure_time; }
            public String getDestination() { return destination; }
            public String getDestination_time() { return destination_time; }
            public String getId() { return id; }
            public String getOrder_amount() { return order_amount; }
            public String getStatus() { return status; }
        }
    }
}
