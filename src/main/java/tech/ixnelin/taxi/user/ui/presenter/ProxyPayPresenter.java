/*
 * Submits a proxy payment and reports the outcome to the view. pay forwards the order type,
 * payment type and mini-program id to MyApi.proxyPay on an IO thread and handles the callbacks on
 * the main thread. A result is shown and then followed by complete(). A failure is logged and
 * reported only through complete(). Each call's subscription is kept by the base presenter.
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
import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.ProxyPayContract;

public class ProxyPayPresenter extends RxPresenter<ProxyPayContract.View> implements ProxyPayContract.Presenter<ProxyPayContract.View> {

    private MyApi myApi;
    private static final String TAG = "ProxyPayPresenter";

    @Inject
    public ProxyPayPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void pay(String order_type, String pay_type, String wx_mp_id) {
        // order_type, pay_type and wx_mp_id are passed through unchanged. Nothing is checked for
        // null or empty values here.
        Subscription rxSubscription = myApi.proxyPay(order_type, pay_type, wx_mp_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PayBean>() {
            @Override
            public void onCompleted() {
                // On success this arrives after showProxyPayResult, because RxJava delivers onNext
                // before onCompleted.
                mView.complete();
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged. onCompleted does not run after onError, so complete() is
                // called here.
                Log.e(TAG, "onError: " + e);
                if (mView != null) {
                    mView.complete();
                }
            }

            @Override
            public void onNext(PayBean payBean) {
                // The response code is handed to AppManager.timeOut before the result is shown. A
                // null body or a view that has already detached is ignored.
                if (payBean != null && mView != null) {
                    AppManager.timeOut(payBean.code);
                    mView.showProxyPayResult(payBean);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
