/*
 * Response listing a fee and the payment methods offered, each with its amount, code, texts and
 * availability.
 */
package tech.ixnelin.taxi.user.bean;

import com.google.gson.annotations.SerializedName;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class BusPayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String fee;
        /**
         * Null when the response has no pay_method list.
         */
        private List<PayMethodBean> pay_method;

        public String getFee() { return fee; }
        public List<PayMethodBean> getPay_method() { return pay_method; }

        public static class PayMethodBean {
            private String amount;
            /**
             * Gson's SerializedName maps the JSON key "code" onto codeX.
             */
            @SerializedName("code")
            private String codeX;
            private String description, icon, title;
            /**
             * A primitive boolean, so a method whose key is missing reads as unavailable (false).
             */
            private boolean pay_available;

            public String getAmount() { return amount; }
            public String getCodeX() { return codeX; }
            public String getDescription() { return description; }
            public String getIcon() { return icon; }
            public String getTitle() { return title; }
            public boolean isPay_available() { return pay_available; }
        }
    }
}
