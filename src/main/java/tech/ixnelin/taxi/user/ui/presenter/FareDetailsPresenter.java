/*
 * Fetches the fare breakdown for one order from MyApi and passes it to the fare details view. The
 * call is subscribed on the IO scheduler and observed on the Android main thread. A received
 * FareDetailsBean has its code passed to AppManager.timeOut and is then shown through
 * showFareDetailsResult. complete() is called when the stream finishes.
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
import tech.ixnelin.taxi.user.bean.FareDetailsBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.FareDetailsContract;

public class FareDetailsPresenter extends RxPresenter<FareDetailsContract.View> implements FareDetailsContract.Presenter<FareDetailsContract.View> {
    private static final String TAG = "FareDetailsPresenter";
    private MyApi myApi;

    @Inject
    public FareDetailsPresenter(MyApi api) {
        myApi = api;
    }

    @Override
    public void getFareDetails(String order_id) {
        // The network work happens on the IO scheduler, while the Observer callbacks below run on
        // the main thread.
        Subscription subscription = myApi.fareDetails(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FareDetailsBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a log line is written. The view gets neither a result nor
                        // complete(), because RxJava ends the stream without onCompleted.
                        Log.e(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(FareDetailsBean fareDetailsBean) {
                        // A null bean or a detached view (mView null) causes the reply to be
                        // skipped entirely.
                        if (fareDetailsBean != null && mView != null) {
                            // The response code is checked by AppManager.timeOut before the view
                            // is updated, so that step sees every delivered reply first.
                            AppManager.timeOut(fareDetailsBean.code);
                            mView.showFareDetailsResult(fareDetailsBean);
                        }

                    }
                });
        // The subscription is registered with the RxPresenter base.
        addSubscrebe(subscription);
    }
}
