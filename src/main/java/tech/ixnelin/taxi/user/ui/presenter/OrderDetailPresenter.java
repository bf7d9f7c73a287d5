/*
 * Loads one bus order's details for its view. The request runs on an IO thread and its result is
 * delivered on the main thread. On success it passes the response code to AppManager.timeOut and
 * then gives the bean to the view's resultLeft. Errors are logged and shown through showError. The
 * subscription goes to RxPresenter, which keeps it.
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
import tech.ixnelin.taxi.user.ui.bus.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.ui.contract.OrderDetailContract;

/**
 * Loads one bus order for the bus order detail screen.
 */
public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter<OrderDetailContract.View> {
    private MyApi myApi;
    private static final String TAG = "OrderDetailPresenter";

    @Inject
    public OrderDetailPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void load(String orderId) {
        // With subscribeOn(io) the request runs off the main thread. With observeOn(mainThread)
        // every callback runs on the UI thread, so the view can be touched directly.
        Subscription rxSubscription = myApi.getOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // The view may have been detached before the response came back, so it is
                        // checked before use.
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        // A null bean or a detached view skips both steps, including the timeOut
                        // check.
                        if (bean != null && mView != null) {
                            // The code goes to AppManager.timeOut before the view sees the bean.
                            AppManager.timeOut(bean.code);
                            mView.resultLeft(bean);
                        }
                    }
                });
        // The subscription is handed to the base presenter through addSubscrebe.
        addSubscrebe(rxSubscription);
    }
}
