/*
 * Declares the app's backend HTTP calls as a Retrofit service interface: login and registration,
 * express ride ordering and tracking, wallet and payment, a bus charter flow under /user/bus and a
 * line or carpool flow under /lineway. Retrofit builds the implementation from the annotations.
 * Form-encoded methods send @Field values as a POST body, @Query values go into the URL, and each
 * JSON reply is converted into the declared bean type. Every method returns an RxJava 1
 * Observable, so the Retrofit instance that creates this interface needs an RxJava call adapter
 * and a JSON converter registered. The interface keeps no state; ordering between calls is left to
 * the callers.
 */
package tech.ixnelin.taxi.user.api;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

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
 * Every path starting with a slash is resolved from the host root, so any path segment on the
 * configured base URL is dropped for those calls. The returned Observables are cold: nothing is
 * sent until a subscriber attaches, and each new subscription issues a fresh request.
 */
public interface MyApiService {
    @FormUrlEncoded
    @POST("/common/login")
    Observable<LoginBean> login(@Field("username") String account, @Field("password") String password, @Field("device_id") String device_id);

    /**
     * This is a plain GET with no parameters, so the request carries no body and no query string.
     */
    @GET("/common/system/get_advertisement")
    Observable<AdvertisementBean> getAdvertisement();

    /**
     * All coordinates, duration and distance are passed as strings and sent exactly as given, with
     * no formatting or validation on the client. The order fields match those of cos_estimate, so
     * the same values used for a fare estimate can be reused to place the order.
     */
    @FormUrlEncoded
    @POST("/user/express/orders/add")
    Observable<AddOrderBean> addOrder(@Field("user_id") String user_id, @Field("car_type") String car_type, @Field("destination") String destination, @Field("des_longitude") String des_longitude, @Field("des_latitude") String des_latitude, @Field("departure") String departure, @Field("dep_longitude") String dep_longitude, @Field("dep_latitude") String dep_latitude, @Field("duration") String duration, @Field("distance") String distance, @Field("region") String region, @Field("driver_tips") String driver_tips);

    /**
     * This takes the same fields as addOrder plus book_time, but posts to add_book and is parsed
     * into AddBookOrderBean instead of AddOrderBean.
     */
    @FormUrlEncoded
    @POST("/user/express/orders/add_book")
    Observable<AddBookOrderBean> addOrderBook(@Field("user_id") String user_id, @Field("car_type") String car_type, @Field("destination") String destination, @Field("des_longitude") String des_longitude, @Field("des_latitude") String des_latitude, @Field("departure") String departure, @Field("dep_longitude") String dep_longitude, @Field("dep_latitude") String dep_latitude, @Field("duration") String duration, @Field("distance") String distance, @Field("region") String region, @Field("driver_tips") String driver_tips, @Field("book_time") String book_time);

    /**
     * The single argument is sent under the form key content, whatever the parameter is called in
     * Java.
     */
    @FormUrlEncoded
    @POST("/user/user/account/suggestion")
    Observable<BaseBean> feedback(@Field("content") String userId);

    /**
     * page and page_count are ints that Retrofit turns into their decimal strings. For example,
     * page 2 with page_count 10 sends page=2&page_count=10.
     */
    @FormUrlEncoded
    @POST("/user/user/wallet/get_coupon_history")
    Observable<CouponHistory> getCouponHistory(@Field("page") int page, @Field("page_count") int pageCount);

    /**
     * The same sms_type value is later passed to checkCode, so a code requested for one purpose is
     * verified against that same type.
     */
    @FormUrlEncoded
    @POST("/common/login/get_sms_code")
    Observable<BaseBean> getCode(@Field("username") String phone, @Field("sms_type") String sms_type, @Field("send_type") String send_type);

    @FormUrlEncoded
    @POST("/common/system/change_language")
    Observable<BaseBean> change_language(@Field("language") String language);

    /**
     * Both password and password2 are sent to the server; nothing in this interface compares them
     * before sending.
     */
    @FormUrlEncoded
    @POST("/common/login/reset_pwd")
    Observable<BaseBean> changePassword(@Field("user_id") String user_id, @Field("old_password") String oldpassword, @Field("password") String password, @Field("password2") String password2);

    /**
     * This sends the SMS code together with the new password in one request, under the form keys
     * username, password and sms_code.
     */
    @FormUrlEncoded
    @POST("/common/login/forget_pwd")
    Observable<BaseBean> updatePassword(@Field("username") String phone, @Field("password") String password, @Field("sms_code") String code);

    /**
     * This posts the username, code and type to chk_sms_code and returns only a BaseBean, so the
     * caller reads the outcome from the response body and not from a typed payload.
     */
    @FormUrlEncoded
    @POST("/common/login/chk_sms_code")
    Observable<BaseBean> checkCode(@Field("username") String username, @Field("sms_code") String sms_code, @Field("sms_type") String sms_type);

    /**
     * The argument is sent as the page field, as a string rather than an int.
     */
    @FormUrlEncoded
    @POST("/user/user/account/wallet_history")
    Observable<BalanceListBean> getBalanceListService(@Field("page") String id);

    @FormUrlEncoded
    @POST("/user/user/address/get_common_address")
    Observable<CommonAddressBean> getMyAddress(@Field("user_id") String user_id, @Field("page") int page, @Field("page_count") int page_count);


    /**
     * The type field is sent as a free string alongside the coordinates; editMyAddress takes the
     * same fields plus address_id.
     */
    @FormUrlEncoded
    @POST("/user/user/address/add_common_address")
    Observable<BaseBean> addMyAddress(@Field("user_id") String user_id, @Field("address") String address, @Field("name") String name, @Field("longitude") String longitude, @Field("latitude") String latitude,@Field("type") String type);


    /**
     * address_id comes first to select the stored address; the other fields are sent as the new
     * values.
     */
    @FormUrlEncoded
    @POST("/user/user/address/edit_common_address")
    Observable<BaseBean> editMyAddress(@Field("address_id") String address_id, @Field("user_id") String user_id, @Field("address") String address, @Field("name") String name, @Field("longitude") String longitude, @Field("latitude") String latitude,@Field("type") String type);

    @FormUrlEncoded
    @POST("/user/user/account/message")
    Observable<MessageBean> getMessage(@Field("user_id") String user_id, @Field("page") int page, @Field("page_count") int pagec_ount);

    @GET("/user/user/account/share")
    Observable<ShareNormalBean> shareNormalService();

    /**
     * The trailing 1 and 2 are fixed path segments, so share_proxy1 and share_proxy2 hit different
     * URLs but parse into the same ShareProxyBean.
     */
    @GET("/user/user/account/share_proxy/1")
    Observable<ShareProxyBean> share_proxy1();

    @GET("/user/user/account/share_proxy/2")
    Observable<ShareProxyBean> share_proxy2();

    @FormUrlEncoded
    @POST("/user/user/account/edit_information")
    Observable<BaseBean> accountEdit(@FieldMap Map<String, String> map);


    @POST("/user/user/account/my_information")
    Observable<UserInfoBean> getUserInfo();


    @FormUrlEncoded
    @POST("/user/user/myorder")
    Observable<OrderListBean> getOrderList(@Field("user_id") String user_id, @Field("order_type") String order_type, @Field("page") int page, @Field("page_count") int page_count);


    /**
     * The return type is fully qualified because the bus OrderDetailsBean imported from the
     * ui.bus.bean package, used by getOrderDetailService, has the same simple name.
     */
    @FormUrlEncoded
    @POST("/user/user/myorder/order_detail")
    Observable<tech.ixnelin.taxi.user.bean.OrderDetailsBean> orderDetails(@Field("id") String id, @Field("order_type") String order_type);

    /**
     * The argument is sent under the form key ids, whatever the parameter is called in Java.
     */
    @FormUrlEncoded
    @POST("/user/user/myorder/order_del")
    Observable<BaseBean> deleteOrder(@Field("ids") String user_id);

    @FormUrlEncoded
    @POST("/user/user/myorder/cancel")
    Observable<BaseBean> cancelOrder(@Field("user_id") String user_id, @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("/user/user/myorder/assessment")
    Observable<BaseBean> evaluate(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("star") String star, @Field("content") String content, @Field("labels") String labels, @Field("is_private") String is_private);

    @FormUrlEncoded
    @POST("/user/express/orders/driver_tips")
    Observable<BaseBean> addTips(@Field("order_id") String order_id, @Field("driver_tips") String driver_tips);

    @FormUrlEncoded
    @POST("/user/user/account/complain_by_order_id")
    Observable<BaseBean> complain(@Field("order_id") String order_id, @Field("content") String content, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("/user/user/myorder/fee_detail")
    Observable<FareDetailsBean> feeDetails(@Field("order_id") String order_id);

    @POST("/user/user/account/my_income")
    Observable<IncomeBean> my_income(@Query("page") int page);

    @FormUrlEncoded
    @POST("/user/user/account/amount_detail")
    Observable<BalanceBean> balance(@Field("user_id") String user_id);

    @POST("/user/user/wallet/get_bank_info")
    Observable<GetBankInfoBean> get_bank_info();

    /**
     * The estimate needs the same car type, coordinates, duration and distance that addOrder later
     * sends, but without user, region or tips.
     */
    @FormUrlEncoded
    @POST("/user/express/orders/cos_estimate")
    Observable<CosEstimateBean> getCos_estimate(@Field("car_type") String car_type, @Field("des_longitude") String des_longitude, @Field("des_latitude") String des_latitude, @Field("dep_longitude") String dep_longitude, @Field("dep_latitude") String dep_latitude, @Field("duration") String duration, @Field("distance") String distance);

    @FormUrlEncoded
    @POST("/user/user/wallet/coupons")
    Observable<MyCouponBean> getCouponList(@Field("user_id") String user_id, @Field("channel") String channel, @Field("species") String species, @Field("page") int page, @Field("page_count") int page_count);

    /**
     * This overload posts to /user/pay/get_choose. The one-argument getChoose below posts to the
     * /lineway payment path and returns GetChooseBeanSpecial instead.
     */
    @FormUrlEncoded
    @POST("/user/pay/get_choose")
    Observable<GetChooseBean> getChoose(@Field("user_id") String user_id,
                                        @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("/user/pay/submit")
    Observable<PayBean> paySubmit(@Field("order_id") String order_id,
                                  @Field("pay_type") String pay_type,
                                  @Field("pay_coupon") String pay_coupon);


    /**
     * The amount is sent as a string, so any decimal formatting is up to the caller. wx_mp_id is
     * dropped from the form when it is passed as null.
     */
    @FormUrlEncoded
    @POST("/user/pay/recharge")
    Observable<TopupBean> getTopupService(@Field("amount") String amount,
                                          @Field("pay_type") String pay_type,
                                          @Field("wx_mp_id") String wx_mp_id);


    /**
     * This uses the same PayBean reply as paySubmit but posts to /user/pay/proxy with an order
     * type instead of an order id.
     */
    @FormUrlEncoded
    @POST("/user/pay/proxy")
    Observable<PayBean> proxyPay(@Field("order_type") String order_type,
                                 @Field("pay_type") String pay_type,
                                 @Field("wx_mp_id") String wx_mp_id);

    /**
     * These three card calls live under /apiuser/index.php, outside the /user tree that the other
     * wallet calls use.
     */
    @FormUrlEncoded
    @POST("/apiuser/index.php/user/wallet/get_creditcard")
    Observable<CardsBean> getCreditcard(@Field("user_id") String user_id, @Field("page") int page, @Field("page_count") int page_count);

    @FormUrlEncoded
    @POST("/apiuser/index.php/user/wallet/add_creditcard")
    Observable<BaseBean> add_creditcard(@Field("user_id") String user_id, @Field("pan") String pan,
                                        @Field("exp_date") String exp_date,
                                        @Field("is_default") String is_default,
                                        @Field("card_name") String card_name,
                                        @Field("phonenumber") String phonenumber,
                                        @Field("name") String name,
                                        @Field("email") String email,
                                        @Field("ccv") String ccv,
                                        @Field("type") String type);

    /**
     * Deletion and default selection share this one endpoint and are chosen by the is_del and
     * is_default flags sent with the card id.
     */
    @FormUrlEncoded
    @POST("/apiuser/index.php/user/wallet/update_creditcard")
    Observable<BaseBean> update_creditcard(@Field("user_id") String user_id, @Field("creditcard_id") String creditcard_id,
                                           @Field("is_del") String is_del, @Field("is_default") String is_default);

    @POST("/user/user/account/law")
    Observable<LegalBean> legal();

    @FormUrlEncoded
    @POST("/user/user/wallet/withdraw")
    Observable<BaseBean> withdraw(@Field("pay_bank_account") String pay_bank_account,
                                  @Field("pay_bank_name") String pay_bank_name,
                                  @Field("price") String price);

    @FormUrlEncoded
    @POST("/user/express/orders/get_location")
    Observable<DriverPositionBean> getDriverPosition(@Field("order_id") String order_id);

    /**
     * order_type is sent with the location, so the server can filter nearby drivers by the kind of
     * service.
     */
    @FormUrlEncoded
    @POST("/user/system/get_driver_near_position")
    Observable<NearDriverPositionBean> getNearDriverPosition(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("order_type") String order_type);

    @FormUrlEncoded
    @POST("/user/express/orders/current_order")
    Observable<CurrentOrderBean> currentOrder(@Field("user_id") String user_id);

    /**
     * This differs from getDriverPosition by the extra type field and the walking_location path,
     * and it parses into DriverWalkingPositionBean.
     */
    @FormUrlEncoded
    @POST("/user/express/orders/walking_location")
    Observable<DriverWalkingPositionBean> getDriverWalkingPosition(@Field("order_id") String order_id, @Field("type") String type);

    @FormUrlEncoded
    @POST("/common/share/get")
    Observable<ShareBean> share(@Field("id") String id);

    @FormUrlEncoded
    @POST("/user/system/app_update")
    Observable<AppUpDataEntity> update(@Field("type") String type, @Field("plat_form") String plat_form);

    @FormUrlEncoded
    @POST("/user/express/orders/order_track")
    Observable<OrderTrackBean> orderTrack(@Field("order_id") String order_id);

    /**
     * The path starts with /apiuser/user, unlike the /apiuser/index.php card paths, so it resolves
     * to a different URL tree.
     */
    @FormUrlEncoded
    @POST("/apiuser/user/common/suggestion_list")
    Observable<SuggestListBean> suggestionList(@Field("page") int page);

    @POST("/user/user/account/company")
    Observable<AboutUsBean> abount();

    @FormUrlEncoded
    @POST("/user/express/orders/start_now")
    Observable<BaseBean> startNow(@Field("order_id") String order_id);

    @POST("/user/user/account/user_verify_info")
    Observable<UserVerifyInfoBean> user_verify_info();

    @FormUrlEncoded
    @POST("/user/user/account/user_verify")
    Observable<BaseBean> user_verify(@Field("realname") String realname, @Field("id_card") String id_card);

    @GET("/user/user/common/user_helper")
    Observable<UserHelperBean> user_helper();

    @FormUrlEncoded
    @POST("/common/login/logout")
    Observable<BaseBean> logout(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("/common/register")
    Observable<RegisterBean> getRegister(@Field("username") String user_name, @Field("password") String password, @Field("phone_code") String phone_code, @Field("realname") String realname, @Field("sex") String sex, @Field("nickname") String nickname, @Field("email") String email, @Field("citycode") String citycode);


    @GET("/user/system/labels")
    Observable<BusCommentLabelsBean> getBusCommentLabelsService();

    @GET
    Observable<DriverRecruitBean> getDriverRecruitService(@Url String url);

    @GET("/user/bus/order/label")
    Observable<MainRemarkBean> getRemarkService();

    @GET("/user/bus/common/level")
    Observable<ScheduleLeftBean> getScheduleLeftListService();

    @GET("/user/bus/my/certification")
    Observable<CompanyBean> company();

    @FormUrlEncoded
    @POST("/user/bus/car/comment")
    Observable<CarDetailBusCommentBean> getBusCommentService(@Field("driver_id") String driver_id,
                                                             @Field("page") String page);

    @FormUrlEncoded
    @POST("/user/bus/car/location")
    Observable<BusLocationBean> getBusLocationService(@Field("order_driver_id") String order_driver_id);

    /**
     * This is a GET, so page is sent as a query parameter, for example my?page=1.
     */
    @GET("/user/bus/order/my")
    Observable<MyOrderBean> getBusOrderList(@Query("page") String page);

    @FormUrlEncoded
    @POST("/user/bus/order/pay_choose")
    Observable<BusPayBean> getBusPayService(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("/user/bus/pay/submit")
    Observable<BusPaysBean> getBusPayStatusService(@Field("order_id") String order_id, @Field("pay_method") String pay_method);

    /**
     * The field list is the same as getBusSelectService plus a trailing remark, so a selection
     * request can be replayed as an order by adding the remark. Empty optional fields, such as
     * friend_name, should be passed as null to leave them out of the body.
     */
    @FormUrlEncoded
    @POST("/user/bus/order/add")
    Observable<BusPostBean> getBusPost(@Field("departure") String departure, @Field("departure_time") String departure_time, @Field("dep_longitude") String dep_longitude, @Field("dep_latitude") String dep_latitude, @Field("destination") String destination, @Field("destination_time") String destination_time, @Field("des_longitude") String des_longitude, @Field("des_latitude") String des_latitude, @Field("region") String region, @Field("car_level_id") String car_level_id, @Field("seat_num") String seat_num, @Field("car_num") String car_num, @Field("is_return") String is_return, @Field("friend_name") String friend_name, @Field("friend_tel") String friend_tel, @Field("driver_id") String driver_id, @Field("departure_city") String departure_city, @Field("destination_city") String destination_city, @Field("driver_return_order_id") String driver_return_order_id, @Field("remark") String remark);

    /**
     * This sends the full trip description, with times, coordinates, seats, cars, return flag and
     * cities, and gets back the choices in BusSelectBean before any order is placed.
     */
    @FormUrlEncoded
    @POST("/user/bus/order/choose")
    Observable<BusSelectBean> getBusSelectService(@Field("departure") String departure, @Field("departure_time") String departure_time, @Field("dep_longitude") String dep_longitude, @Field("dep_latitude") String dep_latitude, @Field("destination") String destination, @Field("destination_time") String destination_time, @Field("des_longitude") String des_longitude, @Field("des_latitude") String des_latitude, @Field("region") String region, @Field("car_level_id") String car_level_id, @Field("seat_num") String seat_num, @Field("car_num") String car_num, @Field("is_return") String is_return, @Field("friend_name") String friend_name, @Field("friend_tel") String friend_tel, @Field("driver_id") String driver_id, @Field("departure_city") String departure_city, @Field("destination_city") String destination_city, @Field("driver_return_order_id") String driver_return_order_id);

    /**
     * This carries a subset of the bus order fields, without region, friend or driver details, and
     * reports only a BaseBean result.
     */
    @FormUrlEncoded
    @POST("/user/bus/order/vip")
    Observable<BaseBean> getBusVipPost(@Field("car_level_id") String car_level_id, @Field("car_num") String car_num, @Field("departure") String departure, @Field("departure_time") String departure_time, @Field("dep_longitude") String dep_longitude, @Field("dep_latitude") String dep_latitude, @Field("destination") String destination, @Field("destination_time") String destination_time, @Field("des_longitude") String des_longitude, @Field("des_latitude") String des_latitude, @Field("departure_city") String departure_city, @Field("destination_city") String destination_city, @Field("seat_num") String seat_num, @Field("is_return") String is_return);

    @FormUrlEncoded
    @POST("/user/bus/car/detail")
    Observable<BusDetailsBean> getCarDetailsService(@Field("driver_id") String driver_id);

    @FormUrlEncoded
    @POST("/user/bus/car/available")
    Observable<AllCarBean> getCheckAllCarService(@Field("page") String page, @Field("level_star") String level_star, @Field("price") String price, @Field("car_level_id") String car_level_id);

    @FormUrlEncoded
    @POST("/user/bus/order/back")
    Observable<BackCarBean> getCheckBackCarService(@Field("page") String page, @Field("level_star") String level_star, @Field("price") String price, @Field("car_level_id") String car_level_id);

    @FormUrlEncoded
    @POST("/user/bus/my/certification_submit")
    Observable<BaseBean> getCompanyAuthenticationService(@Field("company_name") String company_name, @Field("company_code") String company_code, @Field("company_type") String company_type, @Field("company_tel") String company_tel, @Field("company_num") String company_num, @Field("company_address") String company_address, @Field("company_photo") String company_photo, @Field("company_license") String company_license);

    @FormUrlEncoded
    @POST("/user/bus/my/credit_history")
    Observable<CreditBean> getCreditListService(@Field("page") String page);

    @FormUrlEncoded
    @POST("/user/bus/order/detail")
    Observable<OrderDetailsBean> getOrderDetailService(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("/user/bus/order/fee")
    Observable<MoneyDetailBean> getMoneyDetailService(@Field("driver_order_id") String driver_order_id);

    /**
     * The comment is keyed by driver_order_id rather than order_id, which matches
     * getMoneyDetailService and getShowCommentService.
     */
    @FormUrlEncoded
    @POST("/user/bus/order/comment_submit")
    Observable<BaseBean> getPostCommentService(@Field("driver_order_id") String driver_order_id,
                                               @Field("star") String star,
                                               @Field("content") String content,
                                               @Field("labels") String labels,
                                               @Field("is_private") String is_private);

    @POST("/user/bus/order/agreement")
    Observable<ProtocolBean> getProtocolService();

    @FormUrlEncoded
    @POST("/user/bus/order/comment_detail")
    Observable<ShowBusCommentBean> getShowCommentService(@Field("driver_order_id") String id);

    @FormUrlEncoded
    @POST("/user/bus/order/cancel")
    Observable<BaseBean> cancelBusOrder(@Field("order_id") String order_id);

    /**
     * This mixes a form body with a query string. parent_id goes in the body while name, type and
     * the two location ids go in the URL; any of them passed as null is omitted.
     */
    @FormUrlEncoded
    @POST("/lineway/region/get_region")
    Observable<RegionBean> getRegion(@Field("parent_id") Integer parent_id, @Query("name") String name, @Query("type") Integer type, @Query("location_start") Integer location_start, @Query("location_end") Integer loncation_end);

    /**
     * This getRegion overload posts to get_station, not get_region. Java picks the overload from
     * the argument types: (Integer, String) here and (String, String) for the code lookup below.
     */
    @FormUrlEncoded
    @POST("/lineway/region/get_station")
    Observable<RegionBean> getRegion(@Field("parent_id") Integer location_start, @Query("name") String name);

    /**
     * Here code travels in the query string and name in the form body, under keys that differ from
     * the Java parameter names.
     */
    @FormUrlEncoded
    @POST("/lineway/region/get_region")
    Observable<RegionBean> getRegion(@Query("code") String name, @Field("name") String type);

    /**
     * This matches the five-argument overload without parent_id, so the form body holds only name.
     */
    @FormUrlEncoded
    @POST("/lineway/region/get_region")
    Observable<RegionBean> getRegion(@Field("name") String name, @Query("type") Integer type, @Query("location_start") Integer location_start, @Query("location_end") Integer loncation_end);

    @FormUrlEncoded
    @POST("/lineway/region/get_line")
    Observable<LineBean> getLine(@Field("location_start") Integer location_start, @Field("location_end") Integer loncation_end);

    @POST("/lineway/car/travel_requirement")
    Observable<RequirementBean> getRequirement();


    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's own path,
     * unlike the rooted /lineway paths elsewhere. seat_type goes in the query string while the
     * rest is form-encoded.
     */
    @FormUrlEncoded
    @POST("lineway/user/price/predict")
    Observable<CarpoolPrice> getCarpoolPrice(@Field("region_id") String regionId, @Field("number") String number, @Field("start_time") String start_time, @Field("type") String type, @Query("seat_type") String seat_type);

    @FormUrlEncoded
    @POST("/lineway/user/order/cancel_order")
    Observable<CarpoolOrder> getCancel_order(@Field("order_id") String order_id);

    @POST("/lineway/user/order/get_user_unpaid")
    Observable<PayStatus> getPayStatus();

    /**
     * This overload of getChoose takes only the order id and hits the /lineway payment choice
     * endpoint.
     */
    @FormUrlEncoded
    @POST("/lineway/user/pay/get_choose")
    Observable<GetChooseBeanSpecial> getChoose(@Field("order_id") String order_id);

    /**
     * The filters location_start, end_time and status go in the query string, while paging uses
     * the form fields page and pagesize, where the other lists use page_count.
     */
    @FormUrlEncoded
    @POST("/lineway/user/order/get_order_list")
    Observable<OrderListBean> getOrderListSpecial(@Query("location_start") String location_start, @Query("end_time") String end_time, @Query("status") String status, @Field("page") String page, @Field("pagesize") String pagesize);


    @FormUrlEncoded
    @POST("/lineway/user/index/get_evaluate")
    Observable<Evaluate> getEvaluate(@Field("order_id") String order_id);

    /**
     * order_id, labels, is_anonymous and remark are sent as Integers, converted to decimal
     * strings, and star_id is a String. The body keys follow the annotations, not the Java
     * parameter names.
     */
    @FormUrlEncoded
    @POST("/lineway/user/index/create_evaluate")
    Observable<BaseBean> getCreate_evaluate(@Field("order_id") Integer order_id, @Field("star_id") String number, @Field("labels") Integer start_time, @Field("is_anonymous") Integer type, @Field("remark") Integer seat_type);

    /**
     * This posts to the same cancel_order path as getCancel_order, but sends ids instead of
     * order_id and parses into BaseBean instead of CarpoolOrder.
     */
    @FormUrlEncoded
    @POST("/lineway/user/order/cancel_order")
    Observable<BaseBean> getDeleteOrderSpecial(@Field("ids") String ids);


    /**
     * This no-argument overload posts an empty, non-form body to get_region.
     */
    @POST("/lineway/region/get_region")
    Observable<RegionBean> getRegion();


    /**
     * This single-argument overload sends location_start to get_station, where the two-argument
     * get_station overload sends parent_id and name.
     */
    @FormUrlEncoded
    @POST("/lineway/region/get_station")
    Observable<RegionBean> getRegion(@Field("location_start") Integer location_start);

    @FormUrlEncoded
    @POST("/lineway/user/order/create_order")
    Observable<CarpoolOrder> getCreate_order(@Field("region_id") String region_id, @Field("driver_id") String driver_id, @Field("number") String number, @Field("type") String type, @Field("seat_type") String seatType, @Field("line_type") String line_type, @Field("start_time") String start_time, @Field("start_code") String start_code, @Field("car_type_id") String car_type_id, @Field("labels") String labels, @Field("device_id") String device_id, @Field("start_point") String start_point, @Field("end_point") String end_point, @Field("start_longitude") String start_longitude, @Field("start_latitude") String start_latitude, @Field("end_longitude") String end_longitude, @Field("end_latitude") String end_latitude, @Field("remark") String remark);

    /**
     * wx_mp_id is a query parameter here, unlike getTopupService and proxyPay, which send it in
     * the form body.
     */
    @FormUrlEncoded
    @POST("/lineway/user/pay/submit")
    Observable<PaySpecial> paySubmitSpecial(@Field("order_id") String order_id, @Field("pay_type") String pay_type, @Field("is_amount") String is_amount, @Query("wx_mp_id") String wx_mp_id);

    @FormUrlEncoded
    @POST("/lineway/user/index/get_location")
    Observable<DriverPositionBean> getLocation(@Field("order_id") String order_id);

    @POST("/lineway/user/index/get_common_line")
    Observable<CommonAddressSpecial> get_common_line();

    /**
     * Both get_common_line overloads hit the same path. This one adds the caller's coordinates as
     * form fields, and the other sends an empty body.
     */
    @FormUrlEncoded
    @POST("/lineway/user/index/get_common_line")
    Observable<CommonAddressSpecial> get_common_line(@Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * The reply is kept as a raw Gson JsonObject instead of a typed bean, so callers must read its
     * members by name. driver_number is sent in the query string, the rest in the body.
     */
    @FormUrlEncoded
    @POST("/lineway/user/index")
    Observable<JsonObject> getDriverList(@Field("region_id") Integer region_id, @Field("number") Integer number, @Field("type") Integer type, @Field("line_type") Integer line_type, @Query("driver_number") String driver_number);




    /**
     * This takes no parameters and sends an empty POST body, parsing the reply into
     * RouteListBean2.
     */
    @POST("/lineway/region/way_lists")
    Observable<RouteListBean2> getRouteList();


}
