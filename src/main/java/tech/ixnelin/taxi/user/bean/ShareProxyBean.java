/*
 * Share response whose Serializable DataBean carries title, content, image and url plus
 * partner_url and user_url. agent_level is the only int field, so it reads 0 when unassigned,
 * while the string fields read null.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.io.Serializable;

public class ShareProxyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private int agent_level;
        private String content, img, partner_url, title, url, user_url;

        public int getAgent_level() { return agent_level; }
        public String getContent() { return content; }
        public String getImg() { return img; }
        public String getPartner_url() { return partner_url; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
        public String getUser_url() { return user_url; }
    }
}
