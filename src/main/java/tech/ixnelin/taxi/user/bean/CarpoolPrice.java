/*
 * Response with two prices, carpool_price and inclusive_price, both kept as text.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class CarpoolPrice extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * These are Strings, so any arithmetic needs parsing first; a missing key leaves null.
         */
        private String carpool_price, inclusive_price;

        public String getCarpool_price() { return carpool_price; }
        public String getInclusive_price() { return inclusive_price; }
    }
}
