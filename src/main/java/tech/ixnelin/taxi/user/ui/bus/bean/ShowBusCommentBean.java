/*
 * Response bean for showing one bus comment. It has two parts: the comment itself (content,
 * labels, star) and the driver it rates (name, telephone, avatar, rating, car picture, seats).
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class ShowBusCommentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private CommentBean comment;
        private DriverBean driver;

        public CommentBean getComment() { return comment; }
        public DriverBean getDriver() { return driver; }

        public static class CommentBean {
            /**
             * Labels arrive as one string, not a list, so a caller that needs separate labels must
             * split it.
             */
            private String content, labels, star;

            public String getContent() { return content; }
            public String getLabels() { return labels; }
            public String getStar() { return star; }
        }

        public static class DriverBean {
            /**
             * The driver's values stay strings, including count_praise, level_star and seat.
             */
            private String avatar, count_praise, level_star, main_pic, realname, seat, tel;

            public String getAvatar() { return avatar; }
            public String getCount_praise() { return count_praise; }
            public String getLevel_star() { return level_star; }
            public String getMain_pic() { return main_pic; }
            public String getRealname() { return realname; }
            public String getSeat() { return seat; }
            public String getTel() { return tel; }
        }
    }
}
