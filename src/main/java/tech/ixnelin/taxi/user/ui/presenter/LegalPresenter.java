/*
 * Loads legal content from MyApi with no arguments and shows it in the legal view. The request is
 * subscribed on the IO scheduler and observed on the Android main thread. A LegalBean reply has
 * its code passed to AppManager.timeOut before showLegalResult is called. complete() runs when the
 * stream ends.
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
import tech.ixnelin.taxi.user.bean.LegalBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.LegalContract;

public class LegalPresenter extends RxPresenter<LegalContract.View> implements LegalContract.Presenter<LegalContract.View> {
    private static final String TAG = "LegalPresenter";
    private MyApi myApi;

    @Inject
    public LegalPresenter(MyApi api) {
        myApi = api;
    }

    @Override
    public void getLegalResult() {
        Subscription subscription = myApi.legal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LegalBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is logged only. The view receives no callback, and
                        // onCompleted is not sent after an error.
                        Log.e(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(LegalBean legalBean) {
                        // The reply is dropped when it is null or when no view is attached.
                        if (null != legalBean && mView != null) {
                            // AppManager.timeOut sees the response code before the view is
                            // updated.
                            AppManager.timeOut(legalBean.code);
                            mView.showLegalResult(legalBean);
                        }

                    }
                });
        // The Subscription is given to the RxPresenter base rather than kept in this class.
        addSubscrebe(subscription);

    }
}
