/*
 * Response holding six text fields under data, read only through getters.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class AboutUsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Nothing here assigns these fields; any left unfilled by deserialization stays null.
         */
        private String address, email, logo, name, tel, website;

        public String getAddress() { return address; }
        public String getEmail() { return email; }
        public String getLogo() { return logo; }
        public String getName() { return name; }
        public String getTel() { return tel; }
        public String getWebsite() { return website; }
    }
}
