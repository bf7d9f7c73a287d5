/*
 * Response listing items that each carry an id and a name string.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class RequirementBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String lineway_id, lineway_name;
        /**
         * A public field defaulting to false that any holder can toggle directly, keeping
         * selection state on the item itself.
         */
        public boolean isSelected;

        public String getLineway_id() { return lineway_id; }
        public String getLineway_name() { return lineway_name; }
    }
}
