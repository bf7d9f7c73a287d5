/*
 * Response whose data holds a fee, the candidate cars and the order details. All three are
 * Parcelable, so the whole DataBean can be put into an Intent or Bundle. Each Parcelable class
 * writes its fields in one fixed order and reads them back in that same order in its Parcel
 * constructor, and its public CREATOR builds instances from a Parcel. DataBean nests the other
 * two: the car list goes through writeTypedList and the order through writeParcelable.
 */
package tech.ixnelin.taxi.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

import java.util.List;

public class BusSelectBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Parcelable {
        private List<CarsBean> cars;
        private String fee;
        private OrderBean order;

        /**
         * The no-argument constructor is kept so an empty DataBean can still be created alongside
         * the Parcel constructor.
         */
        public DataBean() {}

        /**
         * Reads must mirror writeToParcel exactly: cars, then fee, then order. Swapping any two
         * would misread every later value.
         */
        protected DataBean(Parcel in) {
            // createTypedArrayList pairs with writeTypedList and uses CarsBean.CREATOR for each
            // element; a null list comes back as null.
            cars = in.createTypedArrayList(CarsBean.CREATOR);
            fee = in.readString();
            // readParcelable needs a class loader to resolve the class name that writeParcelable
            // stored; a null order comes back as null.
            order = in.readParcelable(OrderBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(cars);
            dest.writeString(fee);
            dest.writeParcelable(order, flags);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() { return 0; }

        /**
         * Android looks up this public static CREATOR field to rebuild a DataBean from a Parcel;
         * newArray only allocates an array of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override public DataBean createFromParcel(Parcel in) { return new DataBean(in); }
            @Override public DataBean[] newArray(int size) { return new DataBean[size]; }
        };

        public List<CarsBean> getCars() { return cars; }
        public String getFee() { return fee; }
        public OrderBean getOrder() { return order; }

        public static class CarsBean implements Parcelable {
            private String count_praise, driver_id, level_star, main_pic, notice, number, price, seat;

            public CarsBean() {}

            /**
             * Reads eight strings in exactly the order writeToParcel writes them, from
             * count_praise to seat.
             */
            protected CarsBean(Parcel in) {
                count_praise = in.readString();
                driver_id = in.readString();
                level_star = in.readString();
                main_pic = in.readString();
                notice = in.readString();
                number = in.readString();
                price = in.readString();
                seat = in.readString();
            }

            /**
             * Adding a field means adding it at the same position here and in the Parcel
             * constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(count_praise);
                dest.writeString(driver_id);
                dest.writeString(level_star);
                dest.writeString(main_pic);
                dest.writeString(notice);
                dest.writeString(number);
                dest.writeString(price);
                dest.writeString(seat);
            }

            @Override
            public int describeContents() { return 0; }

            public static final Creator<CarsBean> CREATOR = new Creator<CarsBean>() {
                @Override public CarsBean createFromParcel(Parcel in) { return new CarsBean(in); }
                @Override public CarsBean[] newArray(int size) { return new CarsBean[size]; }
            };

            /**
             * All values, including price and seat, are text as received.
             */
            public String getCount_praise() { return count_praise; }
            public String getDriver_id() { return driver_id; }
            public String getLevel_star() { return level_star; }
            public String getMain_pic() { return main_pic; }
            public String getNotice() { return notice; }
            public String getNumber() { return number; }
            public String getPrice() { return price; }
            public String getSeat() { return seat; }
        }

        public static class OrderBean implements Parcelable {
            private String dep_latitude, dep_longitude, departure, departure_time, des_latitude, des_longitude, destination, destination_time, driver_return_order_id, total_days, user_name, user_tel;

            public OrderBean() {}

            /**
             * Reads twelve strings in the order they are written below; readString returns null
             * for a field written as null.
             */
            protected OrderBean(Parcel in) {
                dep_latitude = in.readString();
                dep_longitude = in.readString();
                departure = in.readString();
                departure_time = in.readString();
                des_latitude = in.readString();
                des_longitude = in.readString();
                destination = in.readString();
                destination_time = in.readString();
                driver_return_order_id = in.readString();
                total_days = in.readString();
                user_name = in.readString();
                user_tel = in.readString();
            }

            /**
             * Writes dep_latitude through user_tel in the same order the Parcel constructor reads
             * them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(dep_latitude);
                dest.writeString(dep_longitude);
                dest.writeString(departure);
                dest.writeString(departure_time);
                dest.writeString(des_latitude);
                dest.writeString(des_longitude);
                dest.writeString(destination);
                dest.writeString(destination_time);
                dest.writeString(driver_return_order_id);
                dest.writeString(total_days);
                dest.writeString(user_name);
                dest.writeString(user_tel);
            }

            @Override
            public int describeContents() { return 0; }

            /**
             * Used through readParcelable in DataBean to rebuild the order.
             */
            public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
                @Override public OrderBean createFromParcel(Parcel in) { return new OrderBean(in); }
                @Override public OrderBean[] newArray(int size) { return new OrderBean[size]; }
            };

            public String getDep_latitude() { return dep_latitude; }
            public String getDep_longitude() { return dep_longitude; }
            public String getDeparture() { return departure; }
            public String getDeparture_time() { return departure_time; }
            public String getDes_latitude() { return des_latitude; }
            public String getDes_longitude() { return des_longitude; }
            public String getDestination() { return destination; }
            public String getDestination_time() { return destination_time; }
            public String getDriver_return_order_id() { return driver_return_order_id; }
            public String getTotal_days() { return total_days; }
            public String getUser_name() { return user_name; }
            public String getUser_tel() { return user_tel; }
        }
    }
}
