/*
 * Paged response of credit changes: data holds one page of entries plus a next page number. Each
 * entry records an amount, its before and after values, a description and a time, all as strings,
 * so arithmetic on them needs parsing first.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class CreditBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListsBean> lists;
        /**
         * An int, so it reads 0 when nothing assigns it.
         */
        private int next_page;

        public List<ListsBean> getLists() { return lists; }
        public int getNext_page() { return next_page; }

        public static class ListsBean {
            private String amount, amount_after, amount_before, description, time;

            public String getAmount() { return amount; }
            public String getAmount_after() { return amount_after; }
            public String getAmount_before() { return amount_before; }
            public String getDescription() { return description; }
            public String getTime() { return time; }
        }
    }
}
