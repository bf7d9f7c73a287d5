/*
 * Verification response with id card, is_verify and real name as strings. is_verify is text here
 * too, so it is compared as a string, not as a boolean.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class UserVerifyInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String id_card, is_verify, realname;

        public String getId_card() { return id_card; }
        public String getIs_verify() { return is_verify; }
        public String getRealname() { return realname; }
    }
}
