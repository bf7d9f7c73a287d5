/*
 * Response listing routes in rows. Each row has start and end points with their coordinates and
 * names, a line type, a region and a recommend value.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class CommonAddressSpecial extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Null when the response has no rows list, so callers must check before iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            /**
             * All coordinates are text, readable only through getters, and null when a row lacks
             * them.
             */
            private String end_latitude, end_longitude, end_point, line_type, location_end_name, location_start_name;
            /**
             * recommend is the only int here; when a row lacks it, it reads as 0.
             */
            private int recommend;
            private String region_id, start_latitude, start_longitude, start_point;

            public String getEnd_latitude() { return end_latitude; }
            public String getEnd_longitude() { return end_longitude; }
            public String getEnd_point() { return end_point; }
            public String getLine_type() { return line_type; }
            public String getLocation_end_name() { return location_end_name; }
            public String getLocation_start_name() { return location_start_name; }
            public int getRecommend() { return recommend; }
            public String getRegion_id() { return region_id; }
            public String getStart_latitude() { return start_latitude; }
            public String getStart_longitude() { return start_longitude; }
            public String getStart_point() { return start_point; }
        }
    }
}
