/*
 * Sends trip, car and contact details through MyApi's getBusSelect and shows the server's answer
 * with the view's showResult(). The call runs on the RxJava I/O scheduler and results are
 * delivered on the Android main thread. A non-null reply reaches the view only while mView is set.
 * complete() is called after a normal end and also after a logged failure. The parameters are the
 * same as BusPostPresenter's request, except that no remark is sent.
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
import tech.ixnelin.taxi.user.bean.BusSelectBean;
import tech.ixnelin.taxi.user.ui.contract.BusSelectContract;

public class BusSelectPresenter extends RxPresenter<BusSelectContract.View>
        implements BusSelectContract.Presenter<BusSelectContract.View> {
    private MyApi myApi;
    private static final String TAG = "BusSelectPresenter";

    @Inject
    public BusSelectPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getRegisterResult(String departure, String departure_time, String dep_longitude, String dep_latitude,
                                  String destination, String destination_time, String des_longitude, String des_latitude,
                                  String region, String car_level_id, String car_num, String is_return, String friend_name, String friend_tel,
                                  String seat, String driver_id, String departure_city, String destination_city, String driver_return_order_id) {
        Subscription rxSubscription = myApi.getBusSelect(departure,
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
                destination_city, driver_return_order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusSelectBean>() {
                    @Override
                    public void onNext(BusSelectBean bean) {
                        // A null bean or a null mView drops the reply without notifying the view.
                        if (bean != null && mView != null) {
                            mView.showResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Called only when the stream ends without error; failed requests
                        // trigger complete() from onError.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and the view is told the request has ended.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
