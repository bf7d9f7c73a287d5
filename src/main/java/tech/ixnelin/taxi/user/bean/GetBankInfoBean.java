/*
 * Response carrying a bank account and a bank name as two strings under data. Both have getters
 * only and nothing in this class assigns them.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class GetBankInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String pay_bank_account, pay_bank_name;

        public String getPay_bank_account() { return pay_bank_account; }
        public String getPay_bank_name() { return pay_bank_name; }
    }
}
