/*
 * Loads one page of the user's orders and reports it to the view. getOrderList sends the page
 * string through MyApi on a background thread, then passes the result, the completion or the
 * failure to the view attached through RxPresenter. Each call starts its own request, and its
 * Subscription is handed to the base presenter with addSubscrebe.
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
import tech.ixnelin.taxi.user.bean.MyOrderBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.MyOrderContract;

public class MyOrderPresenter extends RxPresenter<MyOrderContract.View> implements MyOrderContract.Presenter<MyOrderContract.View> {

    private MyApi myApi;
    private static final String TAG = "MyOrderPresenter";

    @Inject
    public MyOrderPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getOrderList(String page) {
        // The request runs on RxJava's IO scheduler, and every callback below is delivered on the
        // Android main thread, so the view can be updated directly.
        Subscription rxSubscription = myApi.getOrderList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyOrderBean>() {
            @Override
            public void onCompleted() {
                mView.complete();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e);
                // RxJava ends a stream with either onError or onCompleted, never both, so after a
                // failure the view gets showError() and no complete().
                mView.showError();
            }

            @Override
            public void onNext(MyOrderBean orderListBean) {
                // A null body or a detached view drops the result. Otherwise the response code
                // goes to AppManager.timeOut before the list is shown.
                if (orderListBean != null && mView != null) {
                    AppManager.timeOut(orderListBean.code);
                    mView.showBusOrderList(orderListBean);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
