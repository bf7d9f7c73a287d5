/*
 * Sends the order-related requests of MainContract.View to MyApi and routes each reply back to the
 * view. Every public method follows the same pattern. It passes its arguments unchanged to one
 * MyApi call, runs that call on the RxJava io scheduler, observes on the Android main thread, and
 * hands the Subscription to RxPresenter through addSubscrebe. A non-null reply first has its code
 * passed to AppManager.timeOut, then goes to a view method named for the request. The only state
 * is the injected myApi and the inherited mView, and each call builds its own independent
 * subscription, so calls need no order.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import android.util.Log;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.AddBookOrderBean;
import tech.ixnelin.taxi.user.bean.AddOrderBean;
import tech.ixnelin.taxi.user.bean.CosEstimateBean;
import tech.ixnelin.taxi.user.bean.DriverPositionBean;
import tech.ixnelin.taxi.user.bean.DriverWalkingPositionBean;
import tech.ixnelin.taxi.user.bean.NearDriverPositionBean;
import tech.ixnelin.taxi.user.bean.OrderTrackBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.MainContract;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter<MainContract.View> {

    /**
     * Set once by the injected constructor, and every request in this class goes through it.
     */
    private MyApi myApi;
    /**
     * Tag used by every onError log line in this presenter.
     */
    private static final String TAG = "MainPresenter";

    /**
     * Dagger reaches this through MainPresenter_Factory, which runs member injection after it
     * returns; this constructor assigns only myApi and leaves mView untouched.
     */
    @Inject
    public MainPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    /**
     * Passes car type, then the destination pair, then the departure pair, then duration and
     * distance, all as strings in MyApi.cosEstimate's order; swapping the des_ and dep_ arguments
     * would still compile but would send the two points reversed.
     */
    @Override
    public void cosEstimate(String car_type, String des_longitude, String des_latitude, String dep_longitude, String dep_latitude, String duration, String distance) {
        // subscribeOn(io) keeps the request off the UI thread, and observeOn(mainThread) makes
        // every callback below run on the main thread, so the view methods they call can update
        // widgets directly.
        Subscription rxSubscription = myApi.cosEstimate(car_type, des_longitude, des_latitude, dep_longitude, dep_latitude, duration, distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CosEstimateBean>() {
                    // In RxJava onCompleted and onError are exclusive, so this runs only after a
                    // successful response. mView must still be attached at this point.
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    // A failure is logged, then the view gets complete().
                    @Override
                    public void onError(Throwable e) {
                        // Unlike onCompleted, this path checks mView for null, so a failure that
                        // arrives after the view has gone only produces the log line.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(CosEstimateBean tResponse) {
                        // A null body or a detached view drops the reply without notice; on
                        // success onCompleted still follows and calls complete().
                        if (tResponse != null && mView != null) {
                            // The code reaches AppManager.timeOut before the view sees the
                            // estimate, so whatever that call does always happens first.
                            AppManager.timeOut(tResponse.code);
                            mView.showCosEstimateResult(tResponse);
                        }
                    }
                });
        // This class keeps no other reference to the Subscription, so the handle registered with
        // RxPresenter here is the only one left once the method returns.
        addSubscrebe(rxSubscription);
    }

    /**
     * Forwards twelve string fields unchanged, from user_id to driver_tips, in MyApi.addOrder's
     * order; since all are strings, a misplaced argument would compile silently.
     */
    @Override
    public void addOrder(String user_id, String car_type, String destination, String des_longitude, String des_latitude, String departure, String dep_longitude, String dep_latitude, String duration, String distance, String region, String driver_tips) {
        Subscription rxSubscription = myApi.addOrder(user_id, car_type, destination, des_longitude, des_latitude, departure, dep_longitude, dep_latitude, duration, distance, region, driver_tips)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddOrderBean>() {
                    @Override
                    public void onCompleted() {
                        // Uses mView without a null check, so the view must still be attached when
                        // a successful order request finishes.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure path matches cosEstimate: log, then complete() only when a
                        // view is attached, so the view hears complete() on both outcomes.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(AddOrderBean tResponse) {
                        if (tResponse != null && mView != null) {
                            // The code is checked before showAddOrderResult receives the whole
                            // AddOrderBean.
                            AppManager.timeOut(tResponse.code);
                            mView.showAddOrderResult(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

    /**
     * Takes the same twelve fields as addOrder with book_time appended as the thirteenth. The only
     * other differences are the MyApi endpoint, the AddBookOrderBean reply type and the view
     * callback.
     */
    @Override
    public void addOrderBook(String user_id, String car_type, String destination, String des_longitude, String des_latitude, String departure, String dep_longitude, String dep_latitude, String duration, String distance, String region, String driver_tips, String book_time) {
        Subscription rxSubscription = myApi.addOrderBook(user_id, car_type, destination, des_longitude, des_latitude, departure, dep_longitude, dep_latitude, duration, distance, region, driver_tips, book_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddBookOrderBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with addOrder, an error is logged and still ends in complete() when a
                        // view is present.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(AddBookOrderBean tResponse) {
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            mView.showAddOrderBookResult(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addTips(String order_id, String driver_tips) {
        Subscription rxSubscription = myApi.addTips(order_id, driver_tips)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BaseBean tResponse) {
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            // showAddTipsResult receives the BaseBean only after
                            // AppManager.timeOut has seen its code.
                            mView.showAddTipsResult(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * user_id comes before order_id, matching MyApi.cancelOrder; both are strings, so reversing
     * them would compile.
     */
    @Override
    public void cancelOrder(String user_id, String order_id) {
        Subscription rxSubscription = myApi.cancelOrder(user_id, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            // Cancellation failures complete the view the same way the
                            // order-placing requests do.
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BaseBean tResponse) {
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            mView.showCancelOrderResult(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Longitude, latitude and order_type go straight to MyApi. Unlike the order-placing calls
     * above, this query's failure path never calls complete().
     */
    @Override
    public void getNearDriverPosition(String longitude, String latitude, String order_type) {
        Subscription rxSubscription = myApi.getNearDriverPosition(longitude, latitude, order_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearDriverPositionBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged: after an error the view gets no callback at all, neither
                        // complete() nor a result.
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(NearDriverPositionBean tResponse) {
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            mView.showNearDriverPosResult(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getOrderTrack(String order_id) {
        Subscription rxSubscription = myApi.orderTrack(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderTrackBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(OrderTrackBean tResponse) {
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            // The reply reaches showOrderTrackResult after the timeOut check on
                            // its code.
                            mView.showOrderTrackResult(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Takes only the order id. A reply goes to showDriverPosition, and an error sends nothing to
     * the view.
     */
    @Override
    public void getDriverPosition(String order_id) {
        Subscription rxSubscription = myApi.getDriverPosition(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DriverPositionBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No complete() here, so the view is told nothing when this lookup fails.
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(DriverPositionBean tResponse) {
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            mView.showDriverPosition(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * type is forwarded unchanged next to order_id; the shown code gives it no check or meaning.
     */
    @Override
    public void getDriverWalkingPosition(String order_id, String type) {
        Subscription rxSubscription = myApi.getDriverWalkingPosition(order_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DriverWalkingPositionBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same as the other position lookups: an error is logged and the view
                        // receives nothing.
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(DriverWalkingPositionBean tResponse) {
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            mView.showDriverWalkingPosition(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Takes an order id and, like the order-placing calls, completes the view on failure as well
     * as on success.
     */
    @Override
    public void startNow(String order_id) {
        Subscription rxSubscription = myApi.startNow(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // The null check lets a late failure after the view has gone end with just
                        // the log line.
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BaseBean tResponse) {
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            // showStartNow receives the bare BaseBean once its code has gone
                            // through AppManager.timeOut.
                            mView.showStartNow(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
