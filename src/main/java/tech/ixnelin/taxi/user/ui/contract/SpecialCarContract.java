/*
 * Groups the view and presenter interfaces for the special car screen inside a plain class rather
 * than an interface, so the nested types must be declared public explicitly to be visible outside
 * the package. Presenter requests all return void, and the View offers a callback for each kind of
 * result, such as an order, price, driver list, region or evaluation. Several requests are
 * overloaded by argument type.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.CarpoolOrder;
import tech.ixnelin.taxi.user.bean.CarpoolPrice;
import tech.ixnelin.taxi.user.bean.CommonAddressSpecial;
import tech.ixnelin.taxi.user.bean.DriverList;
import tech.ixnelin.taxi.user.bean.DriverPositionBean;
import tech.ixnelin.taxi.user.bean.Evaluate;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.PayStatus;
import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.bean.RequirementBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.widget.carspecial.newroute.bean.RouteListBean2;

/**
 * Describe：专车
 */

public class SpecialCarContract {
    public interface View extends BaseContract.BaseView {
        void showOrderResult(CarpoolOrder carpoolOrder);

        void setRequirement(RequirementBean bean);

        void showDriverList(DriverList driverList);

        void showCarpoolPrice(CarpoolPrice bean);

        void showCurrentOrderTask();

        void showCancelOrderResult(CarpoolOrder carpoolOrder);

        void showLine(LineBean bean);

        void showRegion(RegionBean bean);

        /**
         * Takes a RegionBean, the same type showRegion receives.
         */
        void showRegionCity(RegionBean carpoolOrder);

        void showCommLine(CommonAddressSpecial carpoolOrder);

        void showLocation(DriverPositionBean bean);

        /**
         * Both delete and evaluate outcomes arrive as a plain BaseBean.
         */
        void showDeleteResult(BaseBean baseBean);

        void showEvaluateResult(BaseBean baseBean);

        /**
         * Shares its name with the presenter's no-argument getRouteList but sits on the View and
         * receives a RouteListBean2.
         */
        void getRouteList(RouteListBean2 routeListBean2);

        void showPayStatus(PayStatus payStatus);

        void showEvaluate(Evaluate evaluate);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Takes eighteen String parameters in a fixed order, so the compiler cannot catch swapped
         * arguments; the start time is split into day, hour and minute strings.
         */
        void getCreateOrder(String type ,String phone, String user_name, String driver_sign, String carpool_line_sign, String carpool_time_sign,
                            String start_time_day, String start_time_hour, String start_time_minute, String start_place_sign,
                            String start_place_name, String start_place_sublocality, String start_place_locality, String end_place_name,
                            String end_place_sublocality, String end_place_locality, String number, String group_sign);


        /**
         * Unlike getCreateOrder, the start time here is a single string.
         */
        void getCarpoolPrice(String type, String start_region_id, String end_region_id, String start_time, String line_id);

        void getTravelRequirement();

        /**
         * Mixes boxed Integer parameters with a primitive int line_id; passing a null Integer for
         * line_id throws NullPointerException on unboxing at the call site.
         */
        void getDriverIndex(Integer orderId, Integer type ,Integer startRegionId,int line_id, String setTime);

        void getUserUnPaid();

        void getCancelOrder(String orderId);

        void getLine(Integer orderId, Integer startRegionId);

        /**
         * Four getRegion overloads exist; getRegion(null, null) does not compile because both the
         * (Integer, String) and (String, String) forms match, so null arguments need a cast.
         */
        void getRegion(Integer orderId, String keyword ,Integer page ,  Integer number ,Integer level);

        void getRegion(Integer orderId, String keyword);

        void getRegionCity();

        void getRegion(String cityCode, String region_name);

        /**
         * Takes cityCode as an Integer, whereas the two-argument overload takes it as a String.
         */
        void getRegion(Integer cityCode);

        void get_common_line(String cityCode, String region_name);

        void getLocation(String orderId);

        void deleteOrder(String orderId);

        /**
         * score, star, order_id and line_id are primitive ints here, while getEvaluate takes
         * line_id as a String.
         */
        void getCreateEvaluate(int score, String comment, int star, int order_id ,int line_id);

        void getEvaluate(String line_id);

        void getRouteList();


    }
}
