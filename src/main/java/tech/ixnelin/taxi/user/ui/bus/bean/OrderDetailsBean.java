/*
 * Response bean for the full detail of one bus order. It groups three parts: a contact person, a
 * list of driver entries, and the user's own order. The detail screen reads all three from one
 * response, and it can change a driver entry's status on the parsed bean.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class OrderDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The contact has only a real name and a telephone number.
         */
        private ContactBean contact;
        /**
         * This is a list, so one order can carry several driver entries, each with its own car and
         * status. It is null when the response leaves it out.
         */
        private List<OrderDriverBean> order_driver;
        /**
         * Holds the order-wide facts: the places, cities and times, the passenger, the payment and
         * the order status.
         */
        private OrderUserBean order_user;

        public ContactBean getContact() { return contact; }
        public List<OrderDriverBean> getOrder_driver() { return order_driver; }
        public OrderUserBean getOrder_user() { return order_user; }

        public static class ContactBean {
            private String realname, tel;

            public String getRealname() { return realname; }
            public String getTel() { return tel; }
        }

        public static class OrderDriverBean {
            /**
             * Each entry joins driver facts (name, telephone, avatar, rating) with car facts
             * (picture, seats, price) and the driver-order id. All are strings.
             */
            private String avatar, count_praise, driver_id, driver_order_id, level_star, main_pic, number, price, realname, seat, status, tel;

            public String getAvatar() { return avatar; }
            public String getCount_praise() { return count_praise; }
            public String getDriver_id() { return driver_id; }
            public String getDriver_order_id() { return driver_order_id; }
            public String getLevel_star() { return level_star; }
            public String getMain_pic() { return main_pic; }
            public String getNumber() { return number; }
            public String getPrice() { return price; }
            public String getRealname() { return realname; }
            public String getSeat() { return seat; }
            public String getStatus() { return status; }
            /**
             * This is the only setter in the whole bean. It lets a caller change one driver
             * entry's status in place on the parsed object.
             */
            public void setStatus(String status) { this.status = status; }
            public String getTel() { return tel; }
        }

        public static class OrderUserBean {
            /**
             * Every field is a string, including amounts, days and times, so callers parse any
             * value they compute with.
             */
            private String SN, departure, departure_city, departure_time, destination, destination_city, destination_time, friend_name, friend_tel, id, pay_amount, pay_method, pay_time, prepayment, remark, status, total_days, trade_no;

            public String getSN() { return SN; }
            public String getDeparture() { return departure; }
            public String getDeparture_city() { return departure_city; }
            public String getDeparture_time() { return departure_time; }
            public String getDestination() { return destination; }
            public String getDestination_city() { return destination_city; }
            public String getDestination_time() { return destination_time; }
            public String getFriend_name() { return friend_name; }
            public String getFriend_tel() { return friend_tel; }
            public String getId() { return id; }
            public String getPay_amount() { return pay_amount; }
            public String getPay_method() { return pay_method; }
            public String getPay_time() { return pay_time; }
            public String getPrepayment() { return prepayment; }
            public String getRemark() { return remark; }
            /**
             * The user order's status is separate from each driver entry's status, and the two can
             * differ.
             */
            public String getStatus() { return status; }
            public String getTotal_days() { return total_days; }
            public String getTrade_no() { return trade_no; }
        }
    }
}
