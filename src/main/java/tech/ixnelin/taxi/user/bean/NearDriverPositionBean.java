/*
 * Response with a list of entries, each holding its own list of latitude and longitude points as
 * doubles, so the data is a list of point lists. The nested LineBean is separate from the
 * top-level LineBean class.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class NearDriverPositionBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private List<LineBean> line;

        public List<LineBean> getLine() { return line; }

        public static class LineBean {
            private double latitude, longitude;

            public double getLatitude() { return latitude; }
            public double getLongitude() { return longitude; }
        }
    }
}
