/*
 * Fee breakdown response: fee is a list of name and value pairs, and total_fee is a separate
 * string. The total is carried as its own field rather than computed from the list.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class MoneyDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<FeeBean> fee;
        private String total_fee;

        public List<FeeBean> getFee() { return fee; }
        public String getTotal_fee() { return total_fee; }

        public static class FeeBean {
            private String name, value;

            public String getName() { return name; }
            public String getValue() { return value; }
        }
    }
}
