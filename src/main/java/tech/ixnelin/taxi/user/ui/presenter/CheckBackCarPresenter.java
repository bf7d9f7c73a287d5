/*
 * Requests return-car listings through MyApi's getCheckBackCar and passes each parsed BackCarBean
 * to the view's resultLeft. The call is subscribed on the IO scheduler and observed on the Android
 * main thread, and addSubscrebe registers the subscription with the RxPresenter base.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.ui.bus.bean.BackCarBean;
import tech.ixnelin.taxi.user.ui.contract.CheckBackCarContract;

public class CheckBackCarPresenter extends RxPresenter<CheckBackCarContract.View> implements CheckBackCarContract.Presenter<CheckBackCarContract.View> {
    /**
     * MyApi instance set by the injected constructor and read only in load.
     */
    private MyApi mRetrofitManager;

    @Inject
    public CheckBackCarPresenter(MyApi retrofitManager) {
        this.mRetrofitManager = retrofitManager;
    }

    @Override
    public void load(String page, String level, String price, String level_id) {
        // page, level, price and level_id are passed as strings in the same order the method
        // receives them; no conversion happens here.
        Subscription subscribe = mRetrofitManager.getCheckBackCar(page, level, price, level_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BackCarBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BackCarBean myBean) {
                        // Each BackCarBean from the stream reaches resultLeft on the main thread.
                        mView.resultLeft(myBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
