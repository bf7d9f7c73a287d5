/*
 * Requests the bus's current location for an order through MyApi and hands it to the view. The
 * request runs on the RxJava I/O scheduler and the callbacks run on the Android main thread. A
 * received bean has its code passed to AppManager.timeOut before the view's result() sees it. A
 * normal end calls complete(), while a failure is only logged.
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
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.bus.bean.BusLocationBean;
import tech.ixnelin.taxi.user.ui.contract.BusLocationContract;

public class BusLocationPresenter extends RxPresenter<BusLocationContract.View>
        implements BusLocationContract.Presenter<BusLocationContract.View> {
    private MyApi myApi;
    private static final String TAG = "BusLocationPresenter";

    @Inject
    public BusLocationPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void update(String order_id) {
        Subscription rxSubscription = myApi.getBusLocation(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusLocationBean>() {
                    @Override
                    public void onNext(BusLocationBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.result(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
