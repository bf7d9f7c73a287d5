/*
 * Paged income response in two parts under data. income is a summary holding a total amount, a
 * recommend count and this month's amount. lists holds one page of entries, each with an amount, a
 * real name and a time. All amounts are strings.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class IncomeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private IncomeInfoBean income;
        private List<ListsBean> lists;
        /**
         * An int, so it reads 0 when nothing assigns it.
         */
        private int next_page;

        public IncomeInfoBean getIncome() { return income; }
        public List<ListsBean> getLists() { return lists; }
        public int getNext_page() { return next_page; }

        public static class IncomeInfoBean {
            private String income_amount, recommend_num, this_month_amount;

            public String getIncome_amount() { return income_amount; }
            public String getRecommend_num() { return recommend_num; }
            public String getThis_month_amount() { return this_month_amount; }
        }

        public static class ListsBean {
            private String amount, realname, time;

            public String getAmount() { return amount; }
            public String getRealname() { return realname; }
            public String getTime() { return time; }
        }
    }
}
