/*
 * Fetches a user's current order through MyApi for a CurrentOrderContract view. currentOrder sends
 * user_id to the API, runs the call on the IO scheduler and handles callbacks on the Android main
 * thread. A non-null reply has its code passed to AppManager.timeOut before
 * showCurrentOrderResult. The view's complete is called after a normal end and, when a view is
 * attached, after an error too.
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
import tech.ixnelin.taxi.user.bean.CurrentOrderBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.CurrentOrderContract;

public class CurrentOrderPresenter extends RxPresenter<CurrentOrderContract.View> implements CurrentOrderContract.Presenter<CurrentOrderContract.View> {

    private static final String TAG = "CurrentOrderPresenter";
    private MyApi myApi;

    @Inject
    public CurrentOrderPresenter(MyApi myApi) {
        this.myApi = myApi;
    }


    @Override
    public void currentOrder(String user_id) {
        // Each call starts its own request and registers its own subscription, so calling twice
        // issues two requests.
        Subscription rxSubscription = myApi.currentOrder(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CurrentOrderBean>() {

                    @Override
                    public void onNext(CurrentOrderBean bean) {
                        // Without a reply or an attached view, nothing is shown and timeOut is
                        // skipped.
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showCurrentOrderResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    // Errors are logged. Because onCompleted never follows an error,
                    // complete() is called here as well on failure.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
