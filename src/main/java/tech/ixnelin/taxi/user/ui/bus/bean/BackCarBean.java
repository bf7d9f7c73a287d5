/*
 * Response bean for one page of return cars. The data part holds the rows and the next page
 * number. Each row also carries driver_return_order_id and discount, alongside the usual car
 * fields, and has a screen-side selected flag.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class BackCarBean extends BaseBean {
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
             * Every value stays a string, including price, seat and discount; callers parse them
             * where they need numbers.
             */
            private String brand, discount, driver_id, driver_return_order_id, level_star, main_pic, price, seat;
            /**
             * Only the screen changes selected, through setSelected; it stays false unless set or
             * sent.
             */
            private boolean selected;

            public String getBrand() { return brand; }
            public String getDiscount() { return discount; }
            public String getDriver_id() { return driver_id; }
            public String getDriver_return_order_id() { return driver_return_order_id; }
            public String getLevel_star() { return level_star; }
            public String getMain_pic() { return main_pic; }
            public String getPrice() { return price; }
            public String getSeat() { return seat; }
            public boolean isSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }
}
