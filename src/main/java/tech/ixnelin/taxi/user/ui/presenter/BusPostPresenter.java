/*
 * Submits a bus booking request built from departure, destination, car and contact fields through
 * MyApi's getBusPost, and reports the outcome to the view. The request runs on the RxJava I/O
 * scheduler and its callbacks run on the Android main thread. A non-null reply goes to
 * showRegisterResult() when mView is set. complete() follows whether the stream ends normally or
 * with an error, so the view hears the request has finished in both cases.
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
import tech.ixnelin.taxi.user.bean.BusPostBean;
import tech.ixnelin.taxi.user.ui.contract.BusPostContract;

public class BusPostPresenter extends RxPresenter<BusPostContract.View>
        implements BusPostContract.Presenter<BusPostContract.View> {
    private MyApi myApi;
    private static final String TAG = "BusPostPresenter";

    @Inject
    public BusPostPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getRegisterResult(String departure, String departure_time, String dep_longitude, String dep_latitude, String destination,
                                  String destination_time, String des_longitude, String des_latitude, String region, String car_level_id,
                                  String car_num, String is_return, String friend_name, String friend_tel,
                                  String seat, String driver_id, String departure_city, String destination_city, String driver_return_order_id, String remark) {
        Subscription rxSubscription = myApi.getBusPost(departure,
                departure_time,
                dep_longitude,
                dep_latitude,
                destination,
                destination_time,
                des_longitude,
                des_latitude,
                region, car_level_id,
                seat, car_num, is_return,
                friend_name, friend_tel,
                driver_id,
                departure_city,
                destination_city, driver_return_order_id,remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusPostBean>() {
                    @Override
                    public void onNext(BusPostBean bean) {
                        // A null bean or a null mView means the reply is dropped without any call
                        // to the view.
                        if (bean != null && mView != null) {
                            mView.showRegisterResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava calls this only on success; after an error onError calls the
                        // view's complete() instead.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and the view is told the request has ended.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
