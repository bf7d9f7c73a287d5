/*
 * Fetches a page of the user's trip orders. getOrderList forwards the user id, order type, page
 * number and page size to MyApi and runs the request on an IO thread. The result, the completion
 * or the failure is then reported to the view on the main thread. Each call makes its own
 * subscription, which the base presenter keeps through addSubscrebe.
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
import tech.ixnelin.taxi.user.bean.OrderListBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.MyTravelContract;

public class MyTravelPresenter extends RxPresenter<MyTravelContract.View> implements MyTravelContract.Presenter<MyTravelContract.View> {

    private MyApi myApi;
    private static final String TAG = "MyTravelPresenter";

    @Inject
    public MyTravelPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getOrderList(String user_id, String order_type, int page, int page_count) {
        // page and page_count are passed to the API unchanged. Nothing here checks their range, so
        // zero or negative values reach the request as given.
        Subscription rxSubscription = myApi.getOrderList(user_id, order_type, page, page_count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderListBean>() {
            @Override
            public void onCompleted() {
                mView.complete();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e);
                // A failure ends the stream, so only showError() reaches the view and complete()
                // is not called after it.
                mView.showError();
            }

            @Override
            public void onNext(OrderListBean orderListBean) {
                // Only a non-null body with a view still attached is shown, after its code has
                // been passed to AppManager.timeOut.
                if (orderListBean != null && mView != null) {
                    AppManager.timeOut(orderListBean.code);
                    mView.showOrderList(orderListBean);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
