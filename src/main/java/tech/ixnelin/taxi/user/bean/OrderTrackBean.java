/*
 * Holds an order-track response: base code and msg plus a data object with the order id, distance,
 * duration and fee figures.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class OrderTrackBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields left unset stay null, so callers should check them before parsing or display.
     * total_amount here is a single String, not the nested fee group used by the estimate bean.
     */
    public static class DataBean {

        private String starting_fee;
        /**
         * Nothing checks that total_amount equals the starting, mileage, timer and other fees
         * added together.
         */
        private String total_amount;
        private String mileage_fee;
        private String other_fee;
        /**
         * time_long is the only int among the fields, so an unset value reads as 0 rather than
         * null, and callers cannot tell zero apart from missing.
         */
        private int time_long;
        private String total_distance;
        private String timer_fee;
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(String total_distance) {
            this.total_distance = total_distance;
        }

        public String getStarting_fee() {
            return starting_fee;
        }

        public void setStarting_fee(String starting_fee) {
            this.starting_fee = starting_fee;
        }

        public String getMileage_fee() {
            return mileage_fee;
        }

        public void setMileage_fee(String mileage_fee) {
            this.mileage_fee = mileage_fee;
        }

        public String getTimer_fee() {
            return timer_fee;
        }

        public void setTimer_fee(String timer_fee) {
            this.timer_fee = timer_fee;
        }

        public String getOther_fee() {
            return other_fee;
        }

        public void setOther_fee(String other_fee) {
            this.other_fee = other_fee;
        }

        public int getTime_long() {
            return time_long;
        }

        public void setTime_long(int time_long) {
            this.time_long = time_long;
        }
    }
}
