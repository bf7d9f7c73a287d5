/*
 * Response bean with one value, the agreement text, read from data.u_agreement.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class ProtocolBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String u_agreement;

        public String getU_agreement() { return u_agreement; }
    }
}
