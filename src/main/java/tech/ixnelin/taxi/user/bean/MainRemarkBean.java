/*
 * Response holding a list of label names, one string per entry, with nothing in this class
 * assigning them.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class MainRemarkBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String label_name;

        public String getLabel_name() { return label_name; }
    }
}
