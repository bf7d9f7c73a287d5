/*
 * Response whose data carries seven text fields, among them status, ver, url and content.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class AppUpDataEntity extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Every field, including status and ver, is a String, so callers must parse any number
         * themselves; absent keys leave null.
         */
        private String bus_vip_btn_text, bus_vip_order_msg, bus_vip_order_num, content, status, url, ver;

        public String getBus_vip_btn_text() { return bus_vip_btn_text; }
        public String getBus_vip_order_msg() { return bus_vip_order_msg; }
        public String getBus_vip_order_num() { return bus_vip_order_num; }
        public String getContent() { return content; }
        public String getStatus() { return status; }
        public String getUrl() { return url; }
        public String getVer() { return ver; }
    }
}
