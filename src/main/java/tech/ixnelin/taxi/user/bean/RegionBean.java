/*
 * Response listing regions, each with adcode, city name, region id, region name and status as
 * strings. Region id and name can be both read and set. adcode, cityName and status have setters
 * but no getters here, so values written to them are not read back through this class. cityName is
 * camelCase while the other fields use underscores.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class RegionBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String adcode, cityName, region_id, region_name, status;

        public void setAdcode(String adcode) { this.adcode = adcode; }
        public void setCityName(String cityName) { this.cityName = cityName; }
        public String getRegion_id() { return region_id; }
        public void setRegion_id(String region_id) { this.region_id = region_id; }
        public String getRegion_name() { return region_name; }
        public void setRegion_name(String region_name) { this.region_name = region_name; }
        public void setStatus(String status) { this.status = status; }
    }
}
