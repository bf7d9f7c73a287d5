/*
 * Carries one bus order's details (start and end places, times, coordinates, city, bus, driver and
 * passenger values) as strings, and lets the order pass between Android components as a
 * Parcelable. writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, reads them back. Writer and reader must visit the fields in exactly the same order,
 * because Parcel stores values by position and not by name. No value is parsed or checked anywhere
 * in the class.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusOrderInformationBean implements Parcelable {


    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 21 fields with writeString, which also accepts null, so unset fields survive the
     * round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.busStart);
        dest.writeString(this.startTime);
        dest.writeString(this.startLat);
        dest.writeString(this.startLng);
        dest.writeString(this.busDestination);
        dest.writeString(this.endTime);
        // The end pair is written longitude first, the reverse of the start pair; the reader uses
        // the same order, so changing only one side would swap the end coordinates.
        dest.writeString(this.endLng);
        dest.writeString(this.endLat);
        dest.writeString(this.cityCode);
        dest.writeString(this.busId);
        dest.writeString(this.busNum);
        dest.writeString(this.isBack);
        dest.writeString(this.phoneman);
        dest.writeString(this.num);
        dest.writeString(this.mpeople);
        dest.writeString(this.driverId);
        dest.writeString(this.day);
        dest.writeString(this.startCity);
        dest.writeString(this.endCity);
        // New fields must be appended at the same point here and in the Parcel constructor to keep
        // both sequences aligned.
        dest.writeString(this.common);
        dest.writeString(this.position);
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    /**
     * Reads the values in the exact order writeToParcel wrote them. If the order or the count
     * differs, every later value lands in the wrong field and no error is raised.
     */
    protected BusOrderInformationBean(Parcel in) {
        this.busStart = in.readString();
        this.startTime = in.readString();
        this.startLat = in.readString();
        this.startLng = in.readString();
        this.busDestination = in.readString();
        this.endTime = in.readString();
        this.endLng = in.readString();
        this.endLat = in.readString();
        this.cityCode = in.readString();
        this.busId = in.readString();
        this.busNum = in.readString();
        this.isBack = in.readString();
        this.phoneman = in.readString();
        this.num = in.readString();
        this.mpeople = in.readString();
        this.driverId = in.readString();
        this.day = in.readString();
        this.startCity = in.readString();
        this.endCity = in.readString();
        this.common = in.readString();
        this.position = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel; createFromParcel delegates to
     * the protected constructor above.
     */
    public static final Parcelable.Creator<BusOrderInformationBean> CREATOR = new Parcelable.Creator<BusOrderInformationBean>() {
        @Override
        public BusOrderInformationBean createFromParcel(Parcel source) {
            return new BusOrderInformationBean(source);
        }

        @Override
        public BusOrderInformationBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new BusOrderInformationBean[size];
        }
    };

    /**
     * Every field is a String, including coordinates and count-like values, so callers must
     * convert them and must handle null.
     */
    private String busStart;
    private String startTime;
    private String startLat;
    private String startLng;
    private String busDestination;
    private String endTime;
    private String endLng;
    private String endLat;
    private String cityCode;
    private String busId;
    private String busNum;
    private String isBack;
    private String phoneman;
    private String num;
    private String mpeople;
    private String driverId;
    private String day;
    private String startCity;
    private String endCity;
    private String common;
    private String position;

    /**
     * Every parameter is a String, so passing arguments in the wrong position compiles without
     * complaint. Note that endLng comes before endLat here, and common comes before position.
     */
    public BusOrderInformationBean(String busStart, String startTime, String startLat,
                                   String startLng, String busDestination, String endTime,
                                   String endLng, String endLat, String cityCode, String busId,
                                   String busNum, String isBack, String phoneman, String num,
                                   String mpeople, String driverId, String day,
                                   String startCity, String endCity, String common, String position) {
        this.busStart = busStart;
        this.startTime = startTime;
        this.startLat = startLat;
        this.startLng = startLng;
        this.busDestination = busDestination;
        this.endTime = endTime;
        this.endLng = endLng;
        this.endLat = endLat;
        this.cityCode = cityCode;
        this.busId = busId;
        this.busNum = busNum;
        this.isBack = isBack;
        this.phoneman = phoneman;
        this.num = num;
        this.mpeople = mpeople;
        this.driverId = driverId;
        this.day = day;
        this.startCity=startCity;
        this.endCity=endCity;
        // Assigning position before common has no effect here; only the parcel methods depend on
        // field order.
        this.position=position;
        this.common=common;
    }

    public String getBusStart() {
        return busStart;
    }

    public void setBusStart(String busStart) {
        this.busStart = busStart;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getBusDestination() {
        return busDestination;
    }

    public void setBusDestination(String busDestination) {
        this.busDestination = busDestination;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getPhoneman() {
        return phoneman;
    }

    public void setPhoneman(String phoneman) {
        this.phoneman = phoneman;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMpeople() {
        return mpeople;
    }

    public void setMpeople(String mpeople) {
        this.mpeople = mpeople;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
