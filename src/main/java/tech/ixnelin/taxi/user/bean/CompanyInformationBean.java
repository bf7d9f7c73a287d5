/*
 * Immutable holder for six company text fields. They are set once through the constructor and only
 * read back through getters. Since it implements Serializable and holds only Strings, an instance
 * can be written out whole by Java serialization.
 */
package tech.ixnelin.taxi.user.bean;

import java.io.Serializable;

public class CompanyInformationBean implements Serializable {
    private String company_name, company_code, company_type, company_tel, company_num, company_address;

    /**
     * Arguments are stored as given, with no checks, so null or empty values pass straight through
     * to the getters.
     */
    public CompanyInformationBean(String company_name, String company_code, String company_type, String company_tel, String company_num, String company_address) {
        this.company_name = company_name;
        this.company_code = company_code;
        this.company_type = company_type;
        this.company_tel = company_tel;
        this.company_num = company_num;
        this.company_address = company_address;
    }

    public String getCompany_name() { return company_name; }
    public String getCompany_code() { return company_code; }
    public String getCompany_type() { return company_type; }
    public String getCompany_tel() { return company_tel; }
    public String getCompany_num() { return company_num; }
    public String getCompany_address() { return company_address; }
}
