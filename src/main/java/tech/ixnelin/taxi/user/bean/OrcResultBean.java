/*
 * Result list in which each item has an int code and a data pair of id and name strings. Unlike
 * the other beans here it does not extend BaseBean, so it carries only these fields.
 */
package tech.ixnelin.taxi.user.bean;

import java.util.List;

public class OrcResultBean {
    private List<ResultListBean> result_list;

    public List<ResultListBean> getResult_list() { return result_list; }

    public static class ResultListBean {
        private int code;
        private DataBean data;

        public int getCode() { return code; }
        public DataBean getData() { return data; }

        public static class DataBean {
            private String id, name;

            public String getId() { return id; }
            public String getName() { return name; }
        }
    }
}
