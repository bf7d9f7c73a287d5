/*
 * Holds a fare-breakdown response: code and msg from the base plus a data object with the order
 * amount and four component fees, all Strings.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class FareDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields stay null until set. Nothing here parses them or checks that order_amount matches the
     * starting, mileage, timer and other fees added together, so any sum or display formatting is
     * left to the caller.
     */
    public static class DataBean {

        private String order_amount;
        private String starting_fee;
        private String mileage_fee;
        private String timer_fee;
        private String other_fee;

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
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
    }
}
