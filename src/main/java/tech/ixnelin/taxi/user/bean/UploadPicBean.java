/*
 * Upload response whose data carries one string, the image url returned for the picture.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class UploadPicBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String img_url;

        public String getImg_url() { return img_url; }
    }
}
