/*
 * Holds a price-estimate response: the inherited code and msg, plus a data object whose
 * total_amount groups nine fee figures. A caller reaches a figure through
 * getData().getTotal_amount() and then a getter. Each level stays null until its setter is called,
 * so a reader must check both links before use.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

/**
 * Description: 预估价格
 */

public class CosEstimateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper level with the single total_amount field; an unset value reads as null.
     */
    public static class DataBean {

        private TotalAmountBean total_amount;

        public TotalAmountBean getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(TotalAmountBean total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * Each fee is kept as the String it was set to. Nothing here parses or sums the fees, or
         * checks that total_cost equals the parts, so numeric work and formatting belong to the
         * caller.
         */
        public static class TotalAmountBean {

            /**
             * coupon_amount sits beside the charges as one more string; nothing here decides
             * whether it has been taken off total_cost.
             */
            private String coupon_amount;
            private String dynamic_fee;
            private String mileage_fee;
            private String night_fee;
            private String remote_fee;
            private String return_fee;
            private String starting_fee;
            private String timer_fee;
            private String total_cost;

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public String getStarting_fee() {
                return starting_fee;
            }

            public void setStarting_fee(String starting_fee) {
                this.starting_fee = starting_fee;
            }

            public String getTotal_cost() {
                return total_cost;
            }

            public void setTotal_cost(String total_cost) {
                this.total_cost = total_cost;
            }

            public String getRemote_fee() {
                return remote_fee;
            }

            public void setRemote_fee(String remote_fee) {
                this.remote_fee = remote_fee;
            }

            public String getNight_fee() {
                return night_fee;
            }

            public void setNight_fee(String night_fee) {
                this.night_fee = night_fee;
            }

            public String getReturn_fee() {
                return return_fee;
            }

            public void setReturn_fee(String return_fee) {
                this.return_fee = return_fee;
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

            public String getDynamic_fee() {
                return dynamic_fee;
            }

            public void setDynamic_fee(String dynamic_fee) {
                this.dynamic_fee = dynamic_fee;
            }
        }
    }
}
