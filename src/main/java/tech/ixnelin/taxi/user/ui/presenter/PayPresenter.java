/*
 * Drives the payment screen through four independent requests to MyApi. pay and paySpecial submit
 * a payment, and getChoose and getChooseSpecial fetch the payment choices for an order. Each
 * request runs on an IO thread, delivers its callbacks on the main thread, and registers its
 * Subscription with the base presenter. Every path ends in complete() when a view is attached.
 * Results go to a separate view method for each request type.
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
import tech.ixnelin.taxi.user.bean.GetChooseBean;
import tech.ixnelin.taxi.user.bean.GetChooseBeanSpecial;
import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.bean.PaySpecial;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.PayContract;

public class PayPresenter extends RxPresenter<PayContract.View> implements PayContract.Presenter<PayContract.View> {

    private MyApi myApi;
    private static final String TAG = "PayPresenter";

    @Inject
    public PayPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void pay(String order_id, String pay_type, String couponId) {
        // order_id, pay_type and couponId are forwarded to paySubmit unchanged.
        Subscription rxSubscription = myApi.paySubmit(order_id, pay_type, couponId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PayBean>() {
            @Override
            public void onCompleted() {
                mView.complete();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged. Since onCompleted never follows onError, complete() is
                // called here so the view hears of the failure.
                Log.e(TAG, "onError: " + e);
                if (mView != null) {
                    mView.complete();
                }
            }

            @Override
            public void onNext(PayBean payBean) {
                // Unlike the two choice requests, this result is passed straight to showPayResult
                // without going through AppManager.timeOut.
                if (payBean != null && mView != null) {
                    mView.showPayResult(payBean);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getChooseSpecial(String order_id) {
        // This uses the one-argument getChoose, which takes only the order id and yields a
        // GetChooseBeanSpecial. The two-argument form used by getChoose below yields a
        // GetChooseBean.
        Subscription rxSubscription = myApi.getChoose(order_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetChooseBeanSpecial>() {
            @Override
            public void onCompleted() {
                mView.complete();
            }

            // A failure is logged, and the view then gets complete() with no result before it.
            // That is the same signal as a request that finishes without data.
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e);
                if (mView != null) {
                    mView.complete();
                }
            }

            @Override
            public void onNext(GetChooseBeanSpecial payBean) {
                if (payBean != null && mView != null) {
                    // The response code goes to AppManager.timeOut before the choices are shown.
                    // Null bodies and detached views are ignored.
                    AppManager.timeOut(payBean.code);
                    mView.showChooseResultSpecial(payBean);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void paySpecial(String order_id, String pay_type, String is_amount, String wx_mp_id) {
        // All four arguments, including is_amount and wx_mp_id, are passed to paySubmitSpecial as
        // given.
        Subscription rxSubscription = myApi.paySubmitSpecial(order_id, pay_type, is_amount, wx_mp_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PaySpecial>() {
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
            public void onNext(PaySpecial payBean) {
                // As in pay, the result goes to the view without an AppManager.timeOut call.
                if (payBean != null && mView != null) {
                    mView.showPayResultSpecial(payBean);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getChoose(String user_id, String order_id) {
        // The user id and order id are sent to the two-argument getChoose. The GetChooseBean reply
        // is handled like the special variant but shown through showChooseResult.
        Subscription rxSubscription = myApi.getChoose(user_id, order_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetChooseBean>() {
            @Override
            public void onCompleted() {
                mView.complete();
            }

            @Override
            public void onError(Throwable e) {
                // onCompleted is not called after onError, so this branch is the only place
                // complete() reaches the view after a failure.
                Log.e(TAG, "onError: " + e);
                if (mView != null) {
                    mView.complete();
                }
            }

            @Override
            public void onNext(GetChooseBean payBean) {
                if (payBean != null && mView != null) {
                    AppManager.timeOut(payBean.code);
                    mView.showChooseResult(payBean);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
