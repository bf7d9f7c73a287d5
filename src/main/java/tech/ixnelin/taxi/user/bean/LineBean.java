/*
 * Response with a line type and a region id, both strings with setters, under a settable data
 * object, so either the whole payload or single fields can be replaced after parsing. It is a
 * separate type from the nested LineBean in NearDriverPositionBean, which holds coordinates.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class LineBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String line_type, region_id;

        public String getLine_type() { return line_type; }
        public void setLine_type(String line_type) { this.line_type = line_type; }
        public String getRegion_id() { return region_id; }
        public void setRegion_id(String region_id) { this.region_id = region_id; }
    }
}
