/*
 * Holds a bus position as a BaseBean subclass whose nested DataBean carries a latitude, a
 * longitude and a last-time value. All three are kept as plain strings, so any caller that needs
 * numbers or times must parse them itself.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class BusLocationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These fields are neither parsed nor checked, and each stays null until its setter runs.
         */
        private String cur_latitude;
        private String cur_longitude;
        private String cur_lasttime;


        public String getCur_longitude() {
            return cur_longitude;
        }

        public void setCur_longitude(String cur_longitude) {
            this.cur_longitude = cur_longitude;
        }

        public String getCur_latitude() {
            return cur_latitude;
        }

        public void setCur_latitude(String cur_latitude) {
            this.cur_latitude = cur_latitude;
        }

        public String getCur_lasttime() {
            return cur_lasttime;
        }

        public void setCur_lasttime(String cur_lasttime) {
            this.cur_lasttime = cur_lasttime;
        }
    }
}
