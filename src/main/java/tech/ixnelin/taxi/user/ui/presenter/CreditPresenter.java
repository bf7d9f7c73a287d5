/*
 * Loads a page of credit records through MyApi for a CreditContract view. update passes the page
 * string unchanged to getCreditList, runs the request on the IO scheduler and delivers results on
 * the Android main thread. Each non-null reply has its code handed to AppManager.timeOut before
 * show receives it. The view's complete is called after a normal end and, when a view is attached,
 * after an error too.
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
import tech.ixnelin.taxi.user.bean.CreditBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.CreditContract;

public class CreditPresenter extends RxPresenter<CreditContract.View> implements CreditContract.Presenter<CreditContract.View> {

    private static final String TAG = "CreditPresenter";
    private MyApi myApi;

    @Inject
    public CreditPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void update(String page) {
        Subscription rxSubscription = myApi.getCreditList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreditBean>() {

                    @Override
                    public void onNext(CreditBean bean) {
                        // Replies are dropped when they are null or when no view is attached.
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.show(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    // A failure is logged. Because onCompleted does not follow an error,
                    // complete() is called here as well.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // The view may already be detached when a failure arrives, hence the null
                        // check before complete.
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
