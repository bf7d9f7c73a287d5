/*
 * Response listing saved addresses in rows, each with id, name, address, type and coordinates.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class CommonAddressBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<RowsBean> rows;

        /**
         * Null when the response has no rows list, so callers must check before iterating.
         */
        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            /**
             * Coordinates are Strings, so map code must parse them into numbers.
             */
            private String address, id, latitude, longitude, name, type;

            public String getAddress() { return address; }
            /**
             * Only address, name and the coordinates have setters; id and type are read-only, so
             * an edited row keeps its id and type.
             */
            public void setAddress(String address) { this.address = address; }
            public String getId() { return id; }
            public String getLatitude() { return latitude; }
            public void setLatitude(String latitude) { this.latitude = latitude; }
            public String getLongitude() { return longitude; }
            public void setLongitude(String longitude) { this.longitude = longitude; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getType() { return type; }
        }
    }
}
