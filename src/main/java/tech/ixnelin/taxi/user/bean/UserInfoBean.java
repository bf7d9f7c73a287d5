/*
 * Profile response whose Serializable DataBean carries twelve string fields, among them age,
 * amount, credit, coupon count and is_verify. Because even the numbers and flags are strings,
 * callers parse or compare them as text, and unassigned values read null.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.io.Serializable;

public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String age, agent_level, amount, avatar, coupon_num, credit, is_verify, nickname, sex, signature, tel, username;

        public String getAge() { return age; }
        public String getAgent_level() { return agent_level; }
        public String getAmount() { return amount; }
        public String getAvatar() { return avatar; }
        public String getCoupon_num() { return coupon_num; }
        public String getCredit() { return credit; }
        public String getIs_verify() { return is_verify; }
        public String getNickname() { return nickname; }
        public String getSex() { return sex; }
        public String getSignature() { return signature; }
        public String getTel() { return tel; }
        public String getUsername() { return username; }
    }
}
