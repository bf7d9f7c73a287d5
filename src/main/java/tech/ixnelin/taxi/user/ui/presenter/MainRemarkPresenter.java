/*
 * Fetches a remark payload with MyApi.getRemark and shows it through
 * MainRemarkContract.View.showVipPostResult. The request runs on the io scheduler, its callbacks
 * run on the main thread, and the Subscription is registered with RxPresenter.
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
import tech.ixnelin.taxi.user.bean.MainRemarkBean;
import tech.ixnelin.taxi.user.ui.contract.MainRemarkContract;

public class MainRemarkPresenter extends RxPresenter<MainRemarkContract.View> implements MainRemarkContract.Presenter<MainRemarkContract.View> {

    private MyApi myApi;
    private static final String TAG = "MainRemarkPresenter";

    /**
     * Assigns only myApi; mView is not touched by construction.
     */
    @Inject
    public MainRemarkPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    /**
     * Takes no arguments, so every call repeats the same getRemark request, and overlapping calls
     * each register their own Subscription.
     */
    @Override
    public void getRegisterResult() {
        Subscription rxSubscription = myApi.getRemark()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainRemarkBean>() {
                    // This runs only after success, and mView must be attached when it does; a
                    // failed request is logged and also completes the view.
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs with this presenter's tag before the guarded complete().
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(MainRemarkBean tResponse) {
                        // Unlike the other presenters here, this reply's code is never passed to
                        // AppManager.timeOut. A non-null body with an attached view goes straight
                        // to showVipPostResult.
                        if (tResponse != null && mView != null) {
                            mView.showVipPostResult(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
