/*
 * Response bean holding comment labels grouped under the JSON keys "1" to "5". Each key maps to a
 * list of entries, and each entry has only a name.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import com.google.gson.annotations.SerializedName;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class BusCommentLabelsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class CommenBean {
        private String name;

        public String getName() { return name; }
    }

    public static class DataBean {
        /**
         * A digit such as "1" is not a legal Java field name, so SerializedName binds the JSON key
         * "1" to _$1. The next four fields bind keys "2" to "5" the same way.
         */
        @SerializedName("1")
        private List<CommenBean> _$1;
        @SerializedName("2")
        private List<CommenBean> _$2;
        @SerializedName("3")
        private List<CommenBean> _$3;
        @SerializedName("4")
        private List<CommenBean> _$4;
        @SerializedName("5")
        private List<CommenBean> _$5;

        /**
         * A key missing from the response leaves its list null, so callers check each list before
         * they iterate it.
         */
        public List<CommenBean> get_$1() { return _$1; }
        public List<CommenBean> get_$2() { return _$2; }
        public List<CommenBean> get_$3() { return _$3; }
        public List<CommenBean> get_$4() { return _$4; }
        public List<CommenBean> get_$5() { return _$5; }
    }
}
