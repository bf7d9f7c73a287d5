/*
 * Share response with title, content, image and url strings in a Serializable DataBean. Its field
 * set matches ShareBean's, but it is kept as a separate type.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.io.Serializable;

public class ShareNormalBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String title, content, img, url;

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getImg() { return img; }
        public String getUrl() { return url; }
    }
}
