/*
 * Describes a route list reply: the data object's lists field holds one entry per route, with
 * start and end city names, points, locations, adcodes, a pinyin name and a status, all as
 * strings. Only getters exist, so nothing in this class sets any of these fields.
 */
package tech.ixnelin.taxi.user.widget.carspecial.newroute.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class RouteListBean2 extends BaseBean {
    private DataBean data;

    /**
     * No constructor or setter assigns data, so it is null until something outside fills the
     * field; check it before calling getLists.
     */
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() { return lists; }

        public static class ListsBean {
            private String adcode_end, adcode_start, end_city_name, end_point, location_end, location_start, p_NamePinyin, start_city_name, start_point, status;

            public String getAdcode_end() { return adcode_end; }
            public String getAdcode_start() { return adcode_start; }
            public String getEnd_city_name() { return end_city_name; }
            public String getEnd_point() { return end_point; }
            public String getLocation_end() { return location_end; }
            public String getLocation_start() { return location_start; }
            public String getP_NamePinyin() { return p_NamePinyin; }
            public String getStart_city_name() { return start_city_name; }
            public String getStart_point() { return start_point; }
            public String getStatus() { return status; }
        }
    }
}
