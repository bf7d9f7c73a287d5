/*
 * Schedule response whose entries each describe a car level with a seat range, a count and a
 * price, all as strings. Each entry implements Parcelable so it can be passed between Android
 * components. num is the only field with a setter.
 */
package tech.ixnelin.taxi.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class ScheduleLeftBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() { return lists; }

        public static class ListsBean implements Parcelable {
            private String car_level, id, max_seat, min_seat, num, price;

            /**
             * Leaves every field null.
             */
            public ListsBean() {}

            /**
             * Reads fields in exactly the order writeToParcel writes them; reordering either side
             * without the other shifts each value into the wrong field.
             */
            protected ListsBean(Parcel in) {
                car_level = in.readString();
                id = in.readString();
                max_seat = in.readString();
                min_seat = in.readString();
                num = in.readString();
                price = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(car_level);
                dest.writeString(id);
                dest.writeString(max_seat);
                dest.writeString(min_seat);
                dest.writeString(num);
                dest.writeString(price);
            }

            /**
             * Returning 0 declares that the parcel holds no special objects such as file
             * descriptors.
             */
            @Override
            public int describeContents() { return 0; }

            /**
             * Android needs this public static CREATOR to rebuild entries from a Parcel.
             * createFromParcel delegates to the Parcel constructor, and newArray returns an array
             * filled with nulls.
             */
            public static final Creator<ListsBean> CREATOR = new Creator<ListsBean>() {
                @Override public ListsBean createFromParcel(Parcel in) { return new ListsBean(in); }
                @Override public ListsBean[] newArray(int size) { return new ListsBean[size]; }
            };

            public String getCar_level() { return car_level; }
            public String getId() { return id; }
            public String getMax_seat() { return max_seat; }
            public String getMin_seat() { return min_seat; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getPrice() { return price; }
        }
    }
}
