/*
 * Sends a top-up with an amount, a payment type and wx_mp_id through MyApi.getTopup on the IO
 * scheduler. The resulting TopupBean is handed to the view's result method on the main thread, and
 * the Subscription is registered with addSubscrebe from RxPresenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.ui.bus.bean.TopupBean;
import tech.ixnelin.taxi.user.ui.contract.TopupContract;

//Requests a balance top-up
public class TopupPresenter extends RxPresenter<TopupContract.View> implements TopupContract.Presenter<TopupContract.View> {
    /**
     * Holds the injected MyApi, set once in the constructor.
     */
    private MyApi mRetrofitManager;

    @Inject
    public TopupPresenter(MyApi retrofitManager) {
        mRetrofitManager = retrofitManager;
    }

    @Override
    public void load(String amount, String pay_type, String wx_mp_id) {
        Subscription subscribe = mRetrofitManager.getTopup(amount, pay_type, wx_mp_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopupBean>() {
                    // Both terminal callbacks are empty, so a failed request produces no view call
                    // and no log; the view hears only about a TopupBean that arrives.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TopupBean myBean) {
                        // Unlike SpecialCarPresenter, the bean is passed on without a null check
                        // or a timeOut call.
                        mView.result(myBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
