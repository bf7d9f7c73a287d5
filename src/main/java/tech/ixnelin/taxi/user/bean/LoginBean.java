/*
 * Login response carrying nickname, real name, user id and username as strings with getters only;
 * the user id is kept as text even when it holds digits.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String nickname, realname, user_id, username;

        public String getNickname() { return nickname; }
        public String getRealname() { return realname; }
        public String getUser_id() { return user_id; }
        public String getUsername() { return username; }
    }
}
