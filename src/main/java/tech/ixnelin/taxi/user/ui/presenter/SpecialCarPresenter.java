/*
 * Runs the network calls behind the special-car and carpool screens. Each public method starts one
 * MyApi request, does the work on the RxJava IO scheduler and delivers the result on the Android
 * main thread. Every handler has the same shape: onNext passes the response code to
 * AppManager.timeOut and then hands the bean to a matching view method, while onCompleted or
 * onError calls mView.complete. Each Subscription goes to addSubscrebe from RxPresenter, which
 * also supplies mView. Requests share no state beyond myApi and mView, so they may be started in
 * any order and may overlap.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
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
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.SpecialCarContract;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.carspecial.newroute.bean.RouteListBean2;

public class SpecialCarPresenter extends RxPresenter<SpecialCarContract.View> implements SpecialCarContract.Presenter<SpecialCarContract.View> {
    /**
     * Log tag for every onError message in this class.
     */
    private static final String TAG = "SpecialCarPresenter";

    /**
     * API client, set once by the injected constructor and read by every request method.
     */
    private MyApi myApi;

    /**
     * Dagger builds the presenter through this constructor; SpecialCarPresenter_Factory calls it
     * with the provided MyApi and runs member injection afterwards.
     */
    @Inject
    public SpecialCarPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    /**
     * Loads the RequirementBean and forwards it to setRequirement.
     */
    @Override
    public void getTravelRequirement() {
        //订单需求码
        Subscription rxSubscription = myApi.getRequirement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequirementBean>() {
                    // Under the RxJava Observer contract onCompleted and onError are exclusive
                    // terminal events, so each request reaches complete at most once, on success
                    // or failure alike.
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged; setRequirement is not called.
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(RequirementBean bean) {
                        // A null bean or a missing view drops the response without calling
                        // timeOut.
                        if (bean != null && mView != null) {
                            // The code goes to AppManager.timeOut before the view sees the bean,
                            // the same order every handler here uses.
                            AppManager.timeOut(bean.code);
                            mView.setRequirement(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Asks for drivers for the given region, count, car type, line type and driver number. The
     * response is read as a raw JsonObject so that the presence of the data key can be tested
     * before mapping.
     */
    @Override
    public void getDriverIndex(Integer region_id, Integer number, Integer car_type, int lineType, String driver_number) {
        Subscription rxSubscription = myApi.getDriverList(region_id, number, car_type, lineType, driver_number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        // This is the same no-driver toast as the missing-data branch below, so a
                        // failed request and an empty result show one message.
                        ToastUtils.showToast("暂无司机可指定！");
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(JsonObject bean) {
                        if (bean != null && mView != null) {
                            // The object is first mapped to BaseBean only to read its code for
                            // timeOut, whether or not data is present.
                            AppManager.timeOut(new Gson().fromJson(bean, BaseBean.class).code);
                            // JsonObject.get returns null only when the key is absent. A key
                            // holding JSON null comes back as JsonNull and still takes the
                            // DriverList branch.
                            if (bean.get("data") != null) {
                                // The object is serialized back to a string and parsed again, so
                                // the whole response, not only its data member, is mapped into
                                // DriverList.
                                String data = bean.toString();
                                Gson gson = new Gson();
                                DriverList driverList = gson.fromJson(data, DriverList.class);
                                mView.showDriverList(driverList);
                            } else {
                                ToastUtils.showToast("暂无司机可指定！");
                            }

                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    /**
     * Requests the carpool price for region, number, start time, type and seat type; every
     * argument goes to MyApi unchanged as a string.
     */
    @Override
    public void getCarpoolPrice(String region_id, String number, String start_time, String type, String seat_type) {
        Subscription rxSubscription = myApi.getCarpoolPrice(region_id, number, start_time, type, seat_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarpoolPrice>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(CarpoolPrice bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showCarpoolPrice(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Submits a new order. The eighteen strings, coordinates included, are passed to
     * MyApi.getCreateOrder positionally in exactly this order, so both signatures must change
     * together or values land in the wrong fields.
     */
    @Override
    public void getCreateOrder(String region_id, String driver_id, String number, String type, String seat_type,
                               String line_type, String start_time, String adCode, String car_type_id, String labels,
                               String device_id, String start_point, String end_point, String start_longitude,
                               String start_latitude, String end_longitude, String end_latitude, String remark) {
        Subscription rxSubscription = myApi.getCreateOrder(region_id, driver_id, number, type, seat_type, line_type,
                start_time, adCode, car_type_id, labels, device_id, start_point, end_point, start_longitude, start_latitude,
                end_longitude, end_latitude, remark)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarpoolOrder>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        // Unlike the other handlers, a failed create is not logged; the view is
                        // told to showCurrentOrderTask instead.
                        mView.showCurrentOrderTask();
                    }

                    @Override
                    public void onNext(CarpoolOrder bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            // A successful reply goes to showOrderResult as a CarpoolOrder.
                            mView.showOrderResult(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Posts an evaluation for an order through MyApi.getCreate_evaluate. labels, is_anonymous and
     * remark are ints here while star_id is a string.
     */
    @Override
    public void getCreateEvaluate(int order_id, String star_id, int labels, int is_anonymous, int remark) {

        Subscription rxSubscription = myApi.getCreate_evaluate(order_id, star_id, labels, is_anonymous, remark)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showEvaluateResult(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Cancels by order id. The reply is parsed as CarpoolOrder, the same type create returns, and
     * goes to showCancelOrderResult.
     */
    @Override
    public void getCancelOrder(String order_id) {
        Subscription rxSubscription = myApi.getCancelOrder(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarpoolOrder>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(CarpoolOrder bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showCancelOrderResult(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Region lookup by parent id, name, type and start and end location. There are four getRegion
     * overloads, and this is the only one that also reports failure to the view.
     */
    @Override
    public void getRegion(Integer parent_id, String name, Integer type, Integer location_start, Integer location_end) {
        Subscription rxSubscription = myApi.getRegion(parent_id, name, type, location_start, location_end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionBean>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets showRegion(null) before complete, so showRegion
                        // must accept null. The other getRegion overloads send nothing to the view
                        // on error.
                        mView.showRegion(null);
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(RegionBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showRegion(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


    /**
     * Region lookup by parent id and name. Because getRegion(String, String) also exists, a call
     * whose first argument is a literal null is ambiguous and does not compile.
     */
    @Override
    public void getRegion(Integer parent_id, String name) {
        Subscription rxSubscription = myApi.getRegion(parent_id, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionBean>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(RegionBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showRegion(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Region lookup by start location alone. Its result goes to the same showRegion as the other
     * overloads, so the view cannot tell which query produced a given bean.
     */
    @Override
    public void getRegion(Integer location_start) {
        Subscription rxSubscription = myApi.getRegion(location_start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionBean>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(RegionBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showRegion(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Loads the city regions. Unlike the getRegion overloads, it delivers to showRegionCity.
     */
    @Override
    public void getRegionCity() {
        Subscription rxSubscription = myApi.getRegionCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(RegionBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showRegionCity(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Region lookup by code and name, forwarded unchanged to MyApi.getRegion(String, String).
     */
    @Override
    public void getRegion(String code, String name) {
        Subscription rxSubscription = myApi.getRegion(code, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionBean>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(RegionBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showRegion(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Fetches the line between a start and an end location id and passes the LineBean to showLine.
     */
    @Override
    public void getLine(Integer location_start, Integer location_end) {
        Subscription rxSubscription = myApi.getLine(location_start, location_end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LineBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(LineBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showLine(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Deletes through MyApi.deleteOrderSpecial. ids is forwarded as one string, so the caller
     * decides how several ids are joined.
     */
    @Override
    public void deleteOrder(String ids) {
        Subscription rxSubscription = myApi.deleteOrderSpecial(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showDeleteResult(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Reads the payment status through MyApi.getPayStatus and passes the PayStatus to
     * showPayStatus.
     */
    @Override
    public void getUserUnPaid() {
        Subscription rxSubscription = myApi.getPayStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayStatus>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(PayStatus bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showPayStatus(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Reads evaluation data for one order through MyApi.getEvaluate. getCreateEvaluate is the
     * method that posts a new one.
     */
    @Override
    public void getEvaluate(String order_id) {
        Subscription rxSubscription = myApi.getEvaluate(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Evaluate>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(Evaluate bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showEvaluate(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Fetches common lines for a position given as longitude and latitude strings and passes them
     * to showCommLine.
     */
    @Override
    public void get_common_line(String longitude, String latitude) {
        Subscription rxSubscription = myApi.get_common_line(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonAddressSpecial>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(CommonAddressSpecial bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showCommLine(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Reads the driver position for an order. Each call makes one request, so following the driver
     * needs repeated calls.
     */
    @Override
    public void getLocation(String order_id) {
        Subscription rxSubscription = myApi.getLocation(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DriverPositionBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(DriverPositionBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showLocation(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Loads the route list as a RouteListBean2.
     */
    @Override
    public void getRouteList() {
        Subscription rxSubscription = myApi.getRouteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteListBean2>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(RouteListBean2 bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            // The view method that receives the result is named getRouteList even
                            // though it takes the bean as input.
                            mView.getRouteList(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
