/*
 * Sends a fourteen-field post request through MyApi and passes the reply to the attached view.
 * getRegisterResult builds an RxJava chain that runs the call on the IO scheduler and delivers
 * callbacks on the Android main thread. It hands the subscription to the RxPresenter base through
 * addSubscrebe. The view gets the parsed BaseBean through showVipPostResult, then complete(), and
 * it also gets complete() after an error.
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
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.ui.contract.BusVipPostContract;

public class BusVipPostPresenter extends RxPresenter<BusVipPostContract.View> implements BusVipPostContract.Presenter<BusVipPostContract.View> {

    private static final String TAG = "BusVipPostPresenter";
    /**
     * Set once by constructor injection; it is the only route this presenter uses to reach the
     * server.
     */
    private MyApi myApi;

    @Inject
    public BusVipPostPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getRegisterResult(String car_level_id, String car_num, String departure, String departure_time,
                                  String dep_longitude, String dep_latitude, String destination, String destination_time,
                                  String des_longitude, String des_latitude, String departure_city, String destination_city,
                                  String seat, String is_return) {
        // Arguments reach getBusVipPost in exactly the order they arrive, so callers must keep the
        // contract's parameter order. Every value is a string, and none is parsed or validated
        // here.
        Subscription rxSubscription = myApi.getBusVipPost(car_level_id, car_num, departure, departure_time,
                dep_longitude, dep_latitude, destination, destination_time, des_longitude, des_latitude,
                departure_city, destination_city, seat, is_return)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A null bean is skipped without notice, and the view check avoids a call
                        // when no view is attached.
                        if (bean != null && mView != null) {
                            mView.showVipPostResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged, so the view sees complete() on both paths; a
                        // failure shows up only as a missing showVipPostResult call.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
