/*
 * Response bean for one company's record, held as data. It has seven string fields: address, code,
 * name, number, status, telephone and type.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class CompanyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Status and type arrive as strings, so callers compare them as text rather than as
         * numbers.
         */
        private String company_address, company_code, company_name, company_num, company_status, company_tel, company_type;

        public String getCompany_address() { return company_address; }
        public String getCompany_code() { return company_code; }
        public String getCompany_name() { return company_name; }
        public String getCompany_num() { return company_num; }
        public String getCompany_status() { return company_status; }
        public String getCompany_tel() { return company_tel; }
        public String getCompany_type() { return company_type; }
    }
}
