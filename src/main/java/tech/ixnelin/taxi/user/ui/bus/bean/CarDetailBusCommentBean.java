/*
 * Response bean for one page of comments on a car. The data part holds the rows and the next page
 * number. Each row has the commenter's avatar, nickname, text, star value and time.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class CarDetailBusCommentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListsBean> lists;
        /**
         * This is an int, so it reads 0 when the response leaves it out.
         */
        private int next_page;

        public List<ListsBean> getLists() { return lists; }
        public int getNext_page() { return next_page; }

        public static class ListsBean {
            /**
             * The values is_private and star are strings, not a boolean and a number, so callers
             * compare or parse them as text.
             */
            private String avatar, content, is_private, nickname, star, time;

            public String getAvatar() { return avatar; }
            public String getContent() { return content; }
            public String getIs_private() { return is_private; }
            public String getNickname() { return nickname; }
            public String getStar() { return star; }
            public String getTime() { return time; }
        }
    }
}
