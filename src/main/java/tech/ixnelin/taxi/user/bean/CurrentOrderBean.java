/*
 * Response describing the order in progress, with driver details, departure and destination
 * coordinates, and the order amount. Unlike most beans here, data and several fields have setters,
 * so callers can replace values after parsing. id, status and the four coordinates have getters
 * only.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class CurrentOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String avatar, car_model, count_finish;
        /**
         * The coordinates are doubles, so an unassigned one reads 0.0 rather than null, and the
         * field alone cannot tell absence from a real zero.
         */
        private double dep_latitude, dep_longitude, des_latitude, des_longitude;
        private String id;
        /**
         * level_star is numeric here, while count_finish and order_amount stay strings and need
         * parsing before arithmetic.
         */
        private double level_star;
        private String number, order_amount, realname, status, tel;

        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getCar_model() { return car_model; }
        public void setCar_model(String car_model) { this.car_model = car_model; }
        public String getCount_finish() { return count_finish; }
        public void setCount_finish(String count_finish) { this.count_finish = count_finish; }
        public double getDep_latitude() { return dep_latitude; }
        public double getDep_longitude() { return dep_longitude; }
        public double getDes_latitude() { return des_latitude; }
        public double getDes_longitude() { return des_longitude; }
        public String getId() { return id; }
        public double getLevel_star() { return level_star; }
        public void setLevel_star(double level_star) { this.level_star = level_star; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public String getOrder_amount() { return order_amount; }
        public void setOrder_amount(String order_amount) { this.order_amount = order_amount; }
        public String getRealname() { return realname; }
        public void setRealname(String realname) { this.realname = realname; }
        public String getStatus() { return status; }
        public String getTel() { return tel; }
        public void setTel(String tel) { this.tel = tel; }
    }
}
