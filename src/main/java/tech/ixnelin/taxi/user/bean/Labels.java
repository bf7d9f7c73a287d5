/*
 * Holds a label-list response whose data splits labels into five lists. Gson's SerializedName maps
 * the JSON keys "1" through "5" onto group1 through group5, so a field can be renamed freely but
 * the key strings must match the payload. A group whose key is absent stays null rather than
 * empty.
 */
package tech.ixnelin.taxi.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class Labels extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("1")
        private List<Bean> group1;
        @SerializedName("2")
        private List<Bean> group2;
        @SerializedName("3")
        private List<Bean> group3;
        @SerializedName("4")
        private List<Bean> group4;
        @SerializedName("5")
        private List<Bean> group5;

        /**
         * The accessors keep the names get_$1 to set_$5 while reading and writing group1 to
         * group5, so the number in each accessor matches its JSON key.
         */
        public List<Bean> get_$1() {
            return group1;
        }

        public void set_$1(List<Bean> group1) {
            this.group1 = group1;
        }

        public List<Bean> get_$2() {
            return group2;
        }

        public void set_$2(List<Bean> group2) {
            this.group2 = group2;
        }

        public List<Bean> get_$3() {
            return group3;
        }

        public void set_$3(List<Bean> group3) {
            this.group3 = group3;
        }

        public List<Bean> get_$4() {
            return group4;
        }

        public void set_$4(List<Bean> group4) {
            this.group4 = group4;
        }

        public List<Bean> get_$5() {
            return group5;
        }

        public void set_$5(List<Bean> group5) {
            this.group5 = group5;
        }

        public static class Bean {

            private String id;

            private String name;
            private String value;

            /**
             * Public, set by no accessor, and false on each new Bean; it sits beside id, name and
             * value as per-item selection state that the caller flips directly.
             */
            public boolean isSelected = false;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

}
