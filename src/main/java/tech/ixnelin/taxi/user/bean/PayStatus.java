/*
 * Payment status response for an order, carrying driver details, start and end coordinates, place,
 * amount, order id, pay status and status. Every field, the coordinates included, is a string.
 * They must be parsed before numeric use, and unassigned values read null rather than the 0.0 seen
 * in CurrentOrderBean.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class PayStatus extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String avatar, car_model, count_finish, end_latitude, end_longitude, level_star, number, order_amount, order_id, pay_status, place, realname, start_latitude, start_longitude, status, tel;

        public String getAvatar() { return avatar; }
        public String getCar_model() { return car_model; }
        public String getCount_finish() { return count_finish; }
        public String getEnd_latitude() { return end_latitude; }
        public String getEnd_longitude() { return end_longitude; }
        public String getLevel_star() { return level_star; }
        public String getNumber() { return number; }
        public String getOrder_amount() { return order_amount; }
        public String getOrder_id() { return order_id; }
        public String getPay_status() { return pay_status; }
        public String getPlace() { return place; }
        public String getRealname() { return realname; }
        public String getStart_latitude() { return start_latitude; }
        public String getStart_longitude() { return start_longitude; }
        public String getStatus() { return status; }
        public String getTel() { return tel; }
    }
}
