/*
 * Requests the details of one order and passes them to the view. getOrderDetails sends the order
 * id and type to MyApi on an IO thread and receives the callbacks on the main thread. A successful
 * response is shown and then followed by complete(). A failure is only logged and reported through
 * complete(). The subscription is registered with the base presenter.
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
import tech.ixnelin.taxi.user.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.OrderDetailsContract;

public class OrderDetailsPresenter extends RxPresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter<OrderDetailsContract.View> {

    private MyApi myApi;
    private static final String TAG = "OrderDetailsPresenter";
    @Inject
    public OrderDetailsPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getOrderDetails(String id, String order_type) {
        // id and order_type are forwarded unchanged. Each call starts a separate request, so
        // overlapping calls can deliver results in any order.
        Subscription rxSubscription = myApi.orderDetails( id, order_type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderDetailsBean>() {
            @Override
            public void onCompleted() {
                // On success this runs after onNext, so the view has already received the details
                // when complete() arrives.
                mView.complete();
            }

            @Override
            public void onError(Throwable e) {
                // A failure is logged. RxJava never follows onError with onCompleted, so the
                // view receives complete() here.
                Log.e(TAG, "onError: " + e);
                if (mView != null) {
                    mView.complete();
                }
            }

            @Override
            public void onNext(OrderDetailsBean orderListBean) {
                // A null body, or a view detached while the request was running, skips the update.
                // Otherwise the response code is passed to AppManager.timeOut first.
                if (orderListBean != null && mView != null) {
                    AppManager.timeOut(orderListBean.code);
                    mView.showOrderDetailsResult(orderListBean);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
