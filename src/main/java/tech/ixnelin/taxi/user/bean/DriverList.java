/*
 * Holds a driver-list response: the inherited code and msg plus a list of DataBean entries, one
 * per driver, each bundling driver, car and count fields. The list is whatever was set, so it can
 * be null or empty, and its order is not changed here; callers must guard against both before
 * indexing. Every field, counts and star level included, is a String, so numeric comparison or
 * sorting needs parsing by the caller.
 */
package tech.ixnelin.taxi.user.bean;

import java.util.List;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class DriverList extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One driver entry; fields stay null until set, and no setter validates or trims its argument.
     */
    public static class DataBean {
        private String car_type;
        private String car_model;
        private String car_type_id;
        private String avatar;
        private String driver_name;
        private String tel;
        private String driver_number;
        /**
         * count_finish, count_work and count_deny are plain strings held separately; no ratio or
         * total between them is computed here.
         */
        private String count_finish;
        /**
         * level_star is a String too, so a star value must be parsed before any numeric
         * comparison.
         */
        private String level_star;
        private String count_work;
        private String driver_id;
        private String count_deny;
        private String seat_number;

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        /**
         * Declared to return Object although it returns the String avatar field, so callers get it
         * as Object and must cast it or call toString to use it as text.
         */
        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCount_work() {
            return count_work;
        }

        public void setCount_work(String count_work) {
            this.count_work = count_work;
        }

        public String getCount_finish() {
            return count_finish;
        }

        public void setCount_finish(String count_finish) {
            this.count_finish = count_finish;
        }

        public String getLevel_star() {
            return level_star;
        }

        public void setLevel_star(String level_star) {
            this.level_star = level_star;
        }

        public String getDriver_number() {
            return driver_number;
        }

        public void setDriver_number(String driver_number) {
            this.driver_number = driver_number;
        }

        public String getCar_model() {
            return car_model;
        }

        public void setCar_model(String car_model) {
            this.car_model = car_model;
        }

        public String getCar_type_id() {
            return car_type_id;
        }

        public void setCar_type_id(String car_type_id) {
            this.car_type_id = car_type_id;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getCount_deny() {
            return count_deny;
        }

        public void setCount_deny(String count_deny) {
            this.count_deny = count_deny;
        }
        public String getSeat_number() {
            return seat_number;
        }

        public void setSeat_number(String seat_number) {
            this.seat_number = seat_number;
        }
    }
}
