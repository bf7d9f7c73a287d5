/*
 * Wraps a Retrofit-built MyApiService proxy so callers can make server calls through one shared
 * object that hands back RxJava 1 Observables. The constructor builds Retrofit against
 * Constant.API_BASE_URL with the given OkHttpClient, a Gson converter for response bodies and the
 * RxJava call adapter, then asks Retrofit for the service proxy. getInstance caches the first such
 * object in a static field. Nearly every public method forwards its arguments unchanged and in the
 * same order to one service method, sometimes under a different name; the five-argument getRegion
 * picks between two service overloads and update supplies fixed values. No request is sent until a
 * caller subscribes to the returned Observable, and each new subscription sends it again.
 */
package tech.ixnelin.taxi.user.api;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.AboutUsBean;
import tech.ixnelin.taxi.user.bean.AddBookOrderBean;
import tech.ixnelin.taxi.user.bean.AddOrderBean;
import tech.ixnelin.taxi.user.bean.AdvertisementBean;
import tech.ixnelin.taxi.user.bean.AppUpDataEntity;
import tech.ixnelin.taxi.user.bean.BalanceBean;
import tech.ixnelin.taxi.user.bean.BalanceListBean;
import tech.ixnelin.taxi.user.bean.BusPayBean;
import tech.ixnelin.taxi.user.bean.BusPaysBean;
import tech.ixnelin.taxi.user.bean.BusPostBean;
import tech.ixnelin.taxi.user.bean.BusSelectBean;
import tech.ixnelin.taxi.user.bean.CardsBean;
import tech.ixnelin.taxi.user.bean.CarpoolOrder;
import tech.ixnelin.taxi.user.bean.CarpoolPrice;
import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.CommonAddressSpecial;
import tech.ixnelin.taxi.user.bean.CosEstimateBean;
import tech.ixnelin.taxi.user.bean.CouponHistory;
import tech.ixnelin.taxi.user.bean.CreditBean;
import tech.ixnelin.taxi.user.bean.CurrentOrderBean;
import tech.ixnelin.taxi.user.bean.DriverPositionBean;
import tech.ixnelin.taxi.user.bean.DriverRecruitBean;
import tech.ixnelin.taxi.user.bean.DriverWalkingPositionBean;
import tech.ixnelin.taxi.user.bean.Evaluate;
import tech.ixnelin.taxi.user.bean.FareDetailsBean;
import tech.ixnelin.taxi.user.bean.GetBankInfoBean;
import tech.ixnelin.taxi.user.bean.GetChooseBean;
import tech.ixnelin.taxi.user.bean.GetChooseBeanSpecial;
import tech.ixnelin.taxi.user.bean.IncomeBean;
import tech.ixnelin.taxi.user.bean.LegalBean;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.LoginBean;
import tech.ixnelin.taxi.user.bean.MainRemarkBean;
import tech.ixnelin.taxi.user.bean.MessageBean;
import tech.ixnelin.taxi.user.bean.MoneyDetailBean;
import tech.ixnelin.taxi.user.bean.MyCouponBean;
import tech.ixnelin.taxi.user.bean.MyOrderBean;
import tech.ixnelin.taxi.user.bean.NearDriverPositionBean;
import tech.ixnelin.taxi.user.bean.OrderListBean;
import tech.ixnelin.taxi.user.bean.OrderTrackBean;
import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.bean.PaySpecial;
import tech.ixnelin.taxi.user.bean.PayStatus;
import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.bean.RegisterBean;
import tech.ixnelin.taxi.user.bean.RequirementBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.bean.ShareBean;
import tech.ixnelin.taxi.user.bean.ShareNormalBean;
import tech.ixnelin.taxi.user.bean.ShareProxyBean;
import tech.ixnelin.taxi.user.bean.SuggestListBean;
import tech.ixnelin.taxi.user.bean.UserHelperBean;
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.bean.UserVerifyInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.ui.bus.bean.AllCarBean;
import tech.ixnelin.taxi.user.ui.bus.bean.BackCarBean;
import tech.ixnelin.taxi.user.ui.bus.bean.BusCommentLabelsBean;
import tech.ixnelin.taxi.user.ui.bus.bean.BusDetailsBean;
import tech.ixnelin.taxi.user.ui.bus.bean.BusLocationBean;
import tech.ixnelin.taxi.user.ui.bus.bean.CarDetailBusCommentBean;
import tech.ixnelin.taxi.user.ui.bus.bean.CompanyBean;
import tech.ixnelin.taxi.user.ui.bus.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.ui.bus.bean.ProtocolBean;
import tech.ixnelin.taxi.user.ui.bus.bean.ShowBusCommentBean;
import tech.ixnelin.taxi.user.ui.bus.bean.TopupBean;
import tech.ixnelin.taxi.user.widget.carspecial.newroute.bean.RouteListBean2;

/**
 * Holds no per-request state; the endpoint paths, HTTP methods and parameter names behind each
 * call are declared on MyApiService, so changing what reaches the server means editing that
 * interface, not these forwarders.
 */
public class MyApi {
    /**
     * Stays null until getInstance first runs; the public constructor never writes it, and being
     * public and static, any code can read or replace it directly.
     */
    public static MyApi instance;
    /**
     * Assigned once in the constructor and used by every forwarding method below.
     */
    private MyApiService service;

    /**
     * Each constructor call builds a fresh Retrofit and proxy that is independent of the cached
     * instance. All requests go through the supplied client, so its interceptors, timeouts and
     * headers apply to every method here.
     */
    public MyApi(OkHttpClient okHttpClient) {
        // The RxJava adapter is what lets service methods return rx.Observable, and the Gson
        // converter turns each JSON body into the declared bean or JsonObject type.
        // RxJavaCallAdapterFactory.create() yields synchronous Observables, so the HTTP call runs
        // on whichever thread subscribes unless the caller adds subscribeOn. Retrofit's baseUrl
        // rejects a URL whose path does not end in a slash, and build() fails without one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.API_BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        // Retrofit validates each interface method when it is first invoked rather than here,
        // since eager validation is not enabled, so a bad annotation on one method surfaces only
        // when that method is called.
        service = retrofit.create(MyApiService.class);
    }

    /**
     * After instance is set, later calls return it and ignore their okHttpClient argument, so
     * passing a different client here has no effect.
     */
    public static MyApi getInstance(OkHttpClient okHttpClient) {
        if (null == instance) {
            instance = new MyApi(okHttpClient);
        }
        return instance;
    }

    /**
     * Coordinates travel as strings exactly as given; no parsing or rounding happens here, so
     * precision is the caller's choice.
     */
    public Observable<CommonAddressSpecial> get_common_line(String longitude, String latitude) {
        return service.get_common_line(longitude, latitude);
    }

    public Observable<Evaluate> getEvaluate(String order_id) {
        return service.getEvaluate(order_id);
    }

    public Observable<PayStatus> getPayStatus() {
        return service.getPayStatus();
    }

    /**
     * Integer arguments may be null; how a null is sent depends on the parameter annotations in
     * MyApiService.
     */
    public Observable<LineBean> getLine(Integer location_start, Integer location_end) {
        return service.getLine(location_start,location_end);
    }

    /**
     * Paging values are strings and are not checked for being numeric before forwarding.
     */
    public Observable<OrderListBean> getOrderListSpecial(String start_time, String end_time, String status, String page, String pagesize) {
        return service.getOrderListSpecial(start_time,end_time,status,page,pagesize);
    }

    /**
     * Forwards to getDeleteOrderSpecial; ids is sent as one value, so several ids must already be
     * joined by the caller.
     */
    public Observable<BaseBean> deleteOrderSpecial(String ids) {
        return service.getDeleteOrderSpecial(ids);
    }

    /**
     * star_id is a String while labels, is_anonymous and remark are Integers; the types must match
     * the service method for this to compile.
     */
    public Observable<BaseBean> getCreate_evaluate(Integer order_id, String star_id, Integer labels, Integer is_anonymous, Integer remark) {
        return service.getCreate_evaluate(order_id,star_id,labels,is_anonymous,remark);
    }

    /**
     * Maps to the no-argument service.getRegion; the four getRegion overloads below call other
     * service overloads.
     */
    public Observable<RegionBean> getRegionCity() {
        return service.getRegion();
    }

    public Observable<DriverPositionBean> getLocation(String order_id) {
        return service.getLocation(order_id);
    }

    public Observable<RouteListBean2> getRouteList() {
        return service.getRouteList();
    }

    /**
     * Forwards to getCancel_order and returns a CarpoolOrder body, whereas cancelOrder and
     * cancelBusOrder return BaseBean.
     */
    public Observable<CarpoolOrder> getCancelOrder(String order_id) {
        return service.getCancel_order(order_id);
    }

    /**
     * The static type of the first argument picks the overload: a String code here, an Integer
     * parent_id in the next one. A literal null first argument matches both and is rejected as
     * ambiguous unless cast.
     */
    public Observable<RegionBean> getRegion(String code, String name){
        return service.getRegion(code,name);
    }

    public Observable<RegionBean> getRegion(Integer parent_id, String name){
        return service.getRegion(parent_id,name);
    }

    /**
     * One Integer argument reaches the single-argument service overload; it is forwarded even when
     * null.
     */
    public Observable<RegionBean> getRegion(Integer location_start){
        return service.getRegion(location_start);
    }

    public Observable<RegionBean> getRegion(Integer parent_id,String name, Integer type, Integer location_start, Integer location_end){
        // A non-null parent_id selects the five-argument service overload, while a null one
        // selects the four-argument overload that omits parent_id. Example: getRegion(null, "x",
        // 1, 2, 3) calls service.getRegion("x", 1, 2, 3), and getRegion(7, "x", 1, 2, 3) calls
        // service.getRegion(7, "x", 1, 2, 3). The other Integers are forwarded even when null.
        if(parent_id!= null){
            return service.getRegion(parent_id,name,type,location_start,location_end);
        }else{
            return service.getRegion(name,type,location_start,location_end);
        }
    }

    public Observable<ScheduleLeftBean> getScheduleLeft() {
        return service.getScheduleLeftListService();
    }

    /**
     * Same four string filters, in the same order, as getCheckBackCar, but a different service
     * method and bean type.
     */
    public Observable<AllCarBean> getCheckAllCar(String page, String level, String price, String level_id) {
        return service.getCheckAllCarService(page,level,price,level_id);
    }

    public Observable<BackCarBean> getCheckBackCar(String page, String level, String price, String level_id) {
        return service.getCheckBackCarService(page,level,price,level_id);
    }

    public Observable<TopupBean> getTopup(String amount, String pay_type, String wx_mp_id) {
        return service.getTopupService(amount,pay_type,wx_mp_id);
    }

    public Observable<CarDetailBusCommentBean> getBusComment(String driver_id, String page) {
        return service.getBusCommentService(driver_id,page);
    }

    public Observable<OrderDetailsBean> getOrderDetail(String order_id) {
        return service.getOrderDetailService(order_id);
    }

    public Observable<BusPayBean> getBusPay(String order_id) {
        return service.getBusPayService(order_id);
    }

    public Observable<BusPaysBean> getBusPayStatus(String order_id, String status) {
        return service.getBusPayStatusService(order_id,status);
    }

    public Observable<BusDetailsBean> getCarDetails(String id) {
        return service.getCarDetailsService(id);
    }

    public Observable<RequirementBean> getRequirement() {
        return service.getRequirement();
    }

    /**
     * The body comes back as a raw Gson JsonObject rather than a bean, so callers read fields by
     * name and must handle absent ones themselves. Region and number are Integers here but Strings
     * in getCarpoolPrice.
     */
    public Observable<JsonObject> getDriverList(Integer region_id, Integer number, Integer car_type, Integer line_type,  String driver_number){
        return service.getDriverList(region_id, number,car_type, line_type, driver_number);
    }
    public Observable<CarpoolPrice> getCarpoolPrice(String region_id, String number, String startTime,String type,String seatType) {
        return service.getCarpoolPrice(region_id,number,startTime,type,seatType);
    }

    /**
     * Eighteen positional String arguments are forwarded in exactly this order; because all share
     * one type, swapping two, such as start_longitude and start_latitude, still compiles and sends
     * mismatched data.
     */
    public Observable<CarpoolOrder> getCreateOrder(String region_id, String driver_id, String number, String type, String seat_type, String line_type, String start_time, String adCode, String car_type_id, String labels, String device_id, String start_point, String end_point, String start_longitude, String start_latitude, String end_longitude, String end_latitude, String remark) {
        return service.getCreate_order(region_id,driver_id,number,type,seat_type,line_type,start_time,adCode,car_type_id,labels,device_id,start_point,end_point,start_longitude,start_latitude,end_longitude,end_latitude,remark);
    }

    /**
     * Takes the same first nineteen parameters, in the same order, as getBusSelect, plus a
     * trailing remark; both forward positionally.
     */
    public Observable<BusPostBean> getBusPost(String departure, String departure_time, String dep_longitude, String dep_latitude, String destination, String destination_time, String des_longitude, String des_latitude, String region, String car_level_id, String seat, String car_num, String is_return, String friend_name, String friend_tel, String driver_id, String departure_city, String destination_city, String driver_return_order_id, String remark) {
        return service.getBusPost(departure,departure_time,dep_longitude,dep_latitude,destination,destination_time,des_longitude,des_latitude,region,car_level_id,seat,car_num,is_return,friend_name,friend_tel,driver_id,departure_city,destination_city,driver_return_order_id,remark);
    }

    /**
     * Its parameter order differs from getBusPost: car_level_id and car_num come first, seat and
     * is_return last, and there are no region, friend or driver fields, so an argument list from
     * one cannot be reused for the other.
     */
    public Observable<BaseBean> getBusVipPost(String car_level_id, String car_num, String departure,
                                              String departure_time, String dep_longitude, String dep_latitude,
                                              String destination, String destination_time, String des_longitude,
                                              String des_latitude, String departure_city, String destination_city,
                                              String seat, String is_return) {

        return service.getBusVipPost(car_level_id,car_num,departure,departure_time,dep_longitude,dep_latitude,
                destination,destination_time,des_longitude,des_latitude,departure_city,destination_city,seat,is_return);
    }

    public Observable<BusSelectBean> getBusSelect(String departure, String departure_time, String dep_longitude, String dep_latitude, String destination, String destination_time, String des_longitude, String des_latitude, String region, String car_level_id, String seat, String car_num, String is_return, String friend_name, String friend_tel, String driver_id, String departure_city, String destination_city, String driver_return_order_id) {
        return service.getBusSelectService(departure,departure_time,dep_longitude,dep_latitude,destination,destination_time,des_longitude,des_latitude,region,car_level_id,seat,car_num,is_return,friend_name,friend_tel,driver_id,departure_city,destination_city,driver_return_order_id);
    }

    public Observable<RegisterBean> getRegister(String username, String password, String phone_code, String realname, String sex, String nickname,String email, String cityCode) {
        return service.getRegister(username,password,phone_code,realname,sex,nickname, email, cityCode);
    }

    /**
     * sms_type is the second argument here but the third in checkCode, after sms_code.
     */
    public Observable<BaseBean> getCode(String username,  String sms_type, String send_type) {
        return service.getCode(username,sms_type, send_type);
    }

    public Observable<BaseBean> checkCode(String username, String sms_code, String sms_type) {
        return service.checkCode(username,sms_code,sms_type);
    }

    /**
     * The password is forwarded as entered; this class applies no hashing or checks.
     */
    public Observable<LoginBean> login(String username, String password, String device_id) {
        return service.login(username, password, device_id);
    }

    public Observable<BaseBean> updatePassword(String username, String password, String sms_code) {
        return service.updatePassword(username, password, sms_code);
    }

    public Observable<UserInfoBean> getUserInfo() {
        return service.getUserInfo();
    }

    /**
     * Both new-password values are sent; this method does not compare them.
     */
    public Observable<BaseBean> changePassword(String user_id, String old_password, String password, String password2) {
        return service.changePassword(user_id, old_password, password, password2);
    }

    /**
     * Forwards to suggestionList with an int page, unlike the String pages used by the bus
     * methods.
     */
    public Observable<SuggestListBean> suggestList(int page) {
        return service.suggestionList(page);
    }

    public Observable<BaseBean> feedback(String content) {
        return service.feedback(content);
    }

    public Observable<LegalBean> legal() {
        return service.legal();
    }

    public Observable<MessageBean> getMessage(String user_id, int page, int page_count) {
        return service.getMessage(user_id, page, page_count);
    }

    public Observable<MyCouponBean> getCouponList(String user_id, String channel,String species, int page, int page_count) {
        return service.getCouponList(user_id, channel,species, page, page_count);
    }


    /**
     * Unlike getCouponList, takes no user or channel arguments, only paging.
     */
    public Observable<CouponHistory> getCouponHistory(int page, int page_count) {
        return service.getCouponHistory(page, page_count);
    }

    public Observable<OrderListBean> getOrderList(String user_id, String order_type, int page, int page_count) {
        return service.getOrderList(user_id, order_type, page, page_count);
    }

    /**
     * The single String page overload reads bus orders through getBusOrderList and returns
     * MyOrderBean, not OrderListBean.
     */
    public Observable<MyOrderBean> getOrderList(String page) {
        return service.getBusOrderList(page);
    }

    public Observable<BaseBean> deleteOrder(String ids) {
        return service.deleteOrder(ids);
    }

    public Observable<BaseBean> logout(String user_id) {
        return service.logout(user_id);
    }

    /**
     * The map is handed over as is, so which fields are sent depends only on the entries the
     * caller adds.
     */
    public Observable<BaseBean> accountEdit(Map<String,String> map){
        return service.accountEdit(map);
    }

    public Observable<ShareBean> share(String type){
        return service.share(type);
    }

    public Observable<ShareNormalBean> shareNormal(){
        return service.shareNormalService();
    }

    /**
     * The url string is forwarded to getDriverRecruitService without change.
     */
    public Observable<DriverRecruitBean> getDriverRecruit(String url) {
        return service.getDriverRecruitService(url);
    }

    public Observable<CurrentOrderBean> currentOrder(String user_id) {
        return service.currentOrder(user_id);
    }


    /**
     * Destination coordinates come before departure ones, with duration and distance last;
     * addOrder and addOrderBook keep that relative order after their leading arguments.
     */
    public Observable<CosEstimateBean> cosEstimate(String car_type, String des_longitude, String des_latitude, String dep_longitude, String dep_latitude, String duration, String distance) {
        return service.getCos_estimate(car_type, des_longitude, des_latitude, dep_longitude, dep_latitude, duration, distance);
    }



    public Observable<AddOrderBean> addOrder(String user_id, String car_type, String destination, String des_longitude, String des_latitude, String departure, String dep_longitude, String dep_latitude, String duration, String distance, String region, String driver_tips) {
        return service.addOrder(user_id, car_type, destination, des_longitude, des_latitude, departure, dep_longitude, dep_latitude, duration, distance, region, driver_tips);
    }

    /**
     * Same argument list as addOrder with book_time appended, but the reply is an
     * AddBookOrderBean.
     */
    public Observable<AddBookOrderBean> addOrderBook(String user_id, String car_type, String destination, String des_longitude, String des_latitude, String departure, String dep_longitude, String dep_latitude, String duration, String distance, String region, String driver_tips, String book_time) {
        return service.addOrderBook(user_id, car_type, destination, des_longitude, des_latitude, departure, dep_longitude, dep_latitude, duration, distance, region, driver_tips, book_time);
    }

    public Observable<UserHelperBean> user_helper(){
        return service.user_helper();
    }

    /**
     * Fully qualified because the imported OrderDetailsBean is the bus package's class; this
     * method returns the bean package's type, while getOrderDetail returns the bus one.
     */
    public Observable<tech.ixnelin.taxi.user.bean.OrderDetailsBean> orderDetails(String id,String order_type) {
        return service.orderDetails(id,order_type);
    }

    /**
     * Forwards to service.feeDetails under a different name.
     */
    public Observable<FareDetailsBean> fareDetails(String order_id) {
        return service.feeDetails(order_id);
    }

    public Observable<BaseBean> complain(String order_id, String content, String remark) {
        return service.complain(order_id, content, remark);
    }

    /**
     * Card fields, including pan, exp_date and ccv, are forwarded as strings in this order with no
     * formatting.
     */
    public Observable<BaseBean> add_creditcard(String user_id, String pan, String exp_date, String is_default,String card_name, String phonenumber, String name, String email, String ccv, String type) {
        return service.add_creditcard(user_id, pan, exp_date, is_default, card_name, phonenumber, name, email, ccv, type);
    }

    /**
     * is_del and is_default are both sent in the one request.
     */
    public Observable<BaseBean> update_creditcard(String user_id, String creditcard_id, String is_del, String is_default) {
        return service.update_creditcard(user_id, creditcard_id, is_del, is_default);
    }

    public Observable<BaseBean> change_language(String language) {
        return service.change_language(language);
    }

    public Observable<BaseBean> addTips(String order_id, String driver_tips) {
        return service.addTips(order_id, driver_tips);
    }

    /**
     * Needs user_id as well as order_id, while cancelBusOrder sends only the order id.
     */
    public Observable<BaseBean> cancelOrder(String user_id, String order_id) {
        return service.cancelOrder(user_id, order_id);
    }


    public Observable<BaseBean> cancelBusOrder(String order_id) {
        return service.cancelBusOrder(order_id);
    }

    public Observable<CardsBean> getCreditcard(String user_id, int page, int page_count) {
        return service.getCreditcard(user_id, page, page_count);
    }

    /**
     * Forwards to addMyAddress; editCommonAddress takes the record id first and then these same
     * six arguments.
     */
    public Observable<BaseBean> addCommonAddress(String user_id, String address, String name, String longitude, String latitude, String type) {
        return service.addMyAddress(user_id, address, name, longitude, latitude, type);
    }

    public Observable<BaseBean> editCommonAddress(String id, String user_id, String address, String name, String longitude, String latitude, String type) {
        return service.editMyAddress(id, user_id, address, name, longitude, latitude, type);
    }

    public Observable<CommonAddressBean> getCommonAddress(String user_id, int page, int page_count) {
        return service.getMyAddress(user_id, page, page_count);
    }

    public Observable<AdvertisementBean> getAdvertisement() {
        return service.getAdvertisement();
    }

    public Observable<PayBean> paySubmit(String order_id, String pay_type, String couponId) {
        return service.paySubmit(order_id, pay_type, couponId);
    }

    /**
     * The two-argument overload returns GetChooseBean, while the one-argument version below
     * returns GetChooseBeanSpecial from a different service overload.
     */
    public Observable<GetChooseBean> getChoose(String user_id, String order_id) {
        return service.getChoose(user_id, order_id);
    }

    public Observable<GetChooseBeanSpecial> getChoose(String order_id) {
        return service.getChoose(order_id);
    }

    /**
     * Takes is_amount and wx_mp_id where paySubmit takes a coupon id, and returns PaySpecial
     * instead of PayBean.
     */
    public Observable<PaySpecial> paySubmitSpecial(String order_id, String pay_type, String is_amount, String wx_mp_id) {
        return service.paySubmitSpecial(order_id,pay_type,is_amount,wx_mp_id);
    }

    public Observable<BaseBean> evaluate(String user_id, String order_id, String star, String content, String labels, String is_private) {
        return service.evaluate(user_id, order_id, star, content, labels, is_private);
    }

    public Observable<NearDriverPositionBean> getNearDriverPosition(String longitude, String latitude, String order_type) {
        return service.getNearDriverPosition(longitude, latitude, order_type);
    }

    public Observable<OrderTrackBean> orderTrack(String order_id) {
        return service.orderTrack(order_id);
    }

    /**
     * Returns the same DriverPositionBean type as getLocation but reaches a different service
     * method.
     */
    public Observable<DriverPositionBean> getDriverPosition(String order_id) {
        return service.getDriverPosition(order_id);
    }

    public Observable<DriverWalkingPositionBean> getDriverWalkingPosition(String order_id, String type) {
        return service.getDriverWalkingPosition(order_id, type);
    }

    public Observable<BaseBean> startNow(String order_id) {
        return service.startNow(order_id);
    }

    public Observable<BaseBean> user_verify(String realname, String id_card) {
        return service.user_verify(realname, id_card);
    }

    public Observable<UserVerifyInfoBean> user_verify_info() {
        return service.user_verify_info();
    }

    public Observable<BalanceBean> balance(String user_id) {
        return service.balance(user_id);
    }

    public Observable<BalanceListBean> getBalanceList(String page) {
        return service.getBalanceListService(page);
    }

    /**
     * share_proxy1 and share_proxy2 return the same bean type from two distinct service methods.
     */
    public Observable<ShareProxyBean> share_proxy1() {
        return service.share_proxy1();
    }

    public Observable<ShareProxyBean> share_proxy2() {
        return service.share_proxy2();
    }

    public Observable<PayBean> proxyPay(String order_type, String pay_type, String wx_mp_id) {
        return service.proxyPay(order_type, pay_type, wx_mp_id);
    }

    public Observable<IncomeBean> my_income(int page) {
        return service.my_income(page);
    }

    /**
     * Forwards to service.abount; both names stand as spelled.
     */
    public  Observable<AboutUsBean> abount(){
        return service.abount();
    }

    public Observable<BusLocationBean> getBusLocation(String order_id) {
        return service.getBusLocationService(order_id);
    }

    public Observable<CreditBean> getCreditList(String page) {
        return service.getCreditListService(page);
    }

    /**
     * Forwards to getPostCommentService, keyed by driver_order_id rather than an order id.
     */
    public Observable<BaseBean> postComment(String driver_order_id, String star, String content, String labels, String is_private) {
        return service.getPostCommentService(driver_order_id, star, content, labels, is_private);
    }

    public Observable<ShowBusCommentBean> showComment(String driver_order_id) {
        return service.getShowCommentService(driver_order_id);
    }

    public Observable<BusCommentLabelsBean> getBusCommentLabels() {
        return service.getBusCommentLabelsService();
    }

    public Observable<CompanyBean> company() {
        return service.company();
    }

    /**
     * Eight strings are forwarded in this order; photo and license travel as plain strings, not
     * file parts.
     */
    public Observable<BaseBean> companyAuthentication(String company_name, String company_code, String company_type, String company_tel, String company_num, String company_address, String company_photo, String company_license) {
        return service.getCompanyAuthenticationService(company_name,company_code,company_type,company_tel,company_num,company_address,company_photo,company_license);
    }

    /**
     * Takes no arguments and always sends the two fixed values "1" and "1" to service.update.
     */
    public Observable<AppUpDataEntity> update() {
        return service.update("1","1");
    }

    public Observable<ProtocolBean> getProtocol() {
        return service.getProtocolService();
    }

    public Observable<MoneyDetailBean> moneyDetail(String order_id) {
        return service.getMoneyDetailService(order_id);
    }

    public Observable<GetBankInfoBean> get_bank_info() {
        return service.get_bank_info();
    }

    /**
     * price is a string and is forwarded unchecked along with the bank account and name.
     */
    public Observable<BaseBean> withdraw(String pay_bank_account,String pay_bank_name,String price) {
        return service.withdraw(pay_bank_account,pay_bank_name,price);
    }

    public Observable<MainRemarkBean> getRemark() {
        return service.getRemarkService();
    }


}
