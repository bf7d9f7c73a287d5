/*
 * Message list response: rows holds one batch of messages, each with content, a send date and a
 * title, and has_more flags whether more remain. As a primitive boolean, has_more reads false when
 * unassigned.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class MessageBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private boolean has_more;
        private List<RowsBean> rows;

        public boolean isHas_more() { return has_more; }
        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            private String content, send_date, title;

            public String getContent() { return content; }
            public String getSend_date() { return send_date; }
            public String getTitle() { return title; }
        }
    }
}
