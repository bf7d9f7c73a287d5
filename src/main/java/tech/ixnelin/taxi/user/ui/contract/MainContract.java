/*
 * Declares ten view callbacks and ten presenter methods covering nearby drivers, immediate and
 * booked orders, starting a booking, cancelling, fare estimates, tips, driver position, order
 * track and driver walking distance. Every parameter is a string. Cancel, position, tip, track and
 * walking requests are keyed by an order id, while ordering and estimation send addresses and
 * coordinates.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.AddBookOrderBean;
import tech.ixnelin.taxi.user.bean.AddOrderBean;
import tech.ixnelin.taxi.user.bean.CosEstimateBean;
import tech.ixnelin.taxi.user.bean.DriverPositionBean;
import tech.ixnelin.taxi.user.bean.DriverWalkingPositionBean;
import tech.ixnelin.taxi.user.bean.NearDriverPositionBean;
import tech.ixnelin.taxi.user.bean.OrderTrackBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface MainContract {
    interface View extends BaseContract.BaseView {
        void showNearDriverPosResult(NearDriverPositionBean nearDriverPosResult);//附近司机位置

        void showAddOrderResult(AddOrderBean addOrderResult);//下单

        void showAddOrderBookResult(AddBookOrderBean addBookOrderResult);//下预约单

        void showStartNow(BaseBean startNowResult);//立即预约

        void showCancelOrderResult(BaseBean cancelOrderResult);//取消订单

        void showCosEstimateResult(CosEstimateBean cosEstimateResult);//费用预估

        void showDriverPosition(DriverPositionBean driverPosResult);//司机实时位置

        void showAddTipsResult(BaseBean addTipsResult);//小费

        void showOrderTrackResult(OrderTrackBean orderTrackResult);//实时订单轨迹

        /**
         * 司机到达乘客位置剩余距离/时间
         */
        void showDriverWalkingPosition(DriverWalkingPositionBean walkingPosResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Takes latitude before longitude, the reverse of the coordinate order used by addOrder
         * and cosEstimate.
         */
        void getNearDriverPosition(String carType, String latitude, String longitude);//附近司机位置

        /**
         * Each point is sent as address, longitude, latitude, and all twelve values are strings,
         * including reserve_time, expected_price and use_coupon_id.
         */
        void addOrder(String token, String start_point_addr, String start_point_lon, String start_point_lat, String end_point_addr, String end_point_lon, String end_point_lat, String car_type, String reserve_time, String mobile_phone, String expected_price, String use_coupon_id);//下单

        /**
         * Takes the same twelve parameters in the same order as addOrder, with remark appended as
         * a thirteenth.
         */
        void addOrderBook(String token, String start_point_addr, String start_point_lon, String start_point_lat, String end_point_addr, String end_point_lon, String end_point_lat, String car_type, String reserve_time, String mobile_phone, String expected_price, String use_coupon_id, String remark);//下预约单

        /**
         * Keyed by a reserve id rather than an order id, and takes no token.
         */
        void startNow(String reserve_id);//立即预约

        void cancelOrder(String token, String orderId);//取消订单

        /**
         * Longitude precedes latitude for both points, and cityCode and carType come last.
         */
        void cosEstimate(String token, String start_point_lon, String start_point_lat, String end_point_lon, String end_point_lat, String cityCode, String carType);//费用预估

        void getDriverPosition(String orderId);//司机实时位置

        void addTips(String orderId, String amount);//小费

        void getOrderTrack(String orderId);//实时订单轨迹

        /**
         * Needs both the order id and the driver id, unlike getDriverPosition, which takes the
         * order id alone.
         */
        void getDriverWalkingPosition(String orderId, String driverId);//司机到达乘客位置剩余距离/时间

    }
}
