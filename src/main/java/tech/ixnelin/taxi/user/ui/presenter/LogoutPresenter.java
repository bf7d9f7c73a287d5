/*
 * Sends a logout request for a user id through MyApi and reports the reply to the logout view. The
 * request runs on the IO scheduler, and callbacks are delivered on the Android main thread. A
 * reply's code is passed to AppManager.timeOut before showLogoutResult is called. Unlike onNext,
 * both onCompleted and onError end with complete(), so the view hears that the call finished
 * whether or not it succeeded.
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
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.LogoutContract;

public class LogoutPresenter extends RxPresenter<LogoutContract.View> implements LogoutContract.Presenter<LogoutContract.View> {
    private static final String TAG = "LogoutPresenter";
    private MyApi myApi;

    @Inject
    public LogoutPresenter(MyApi api) {
        myApi = api;
    }

    @Override
    public void getLogoutResult(String user_id) {
        // The Subscription returned here is the only handle for cancelling the request. It is
        // passed to the RxPresenter base at the end of the method.
        Subscription subscription = myApi.logout(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // Reached only after a normal end of the stream. Errors take the onError
                        // path instead.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged, then the view is told the call has ended, since no onCompleted
                        // follows an error.
                        Log.e(TAG, "onError: " + e);
                        // This path checks mView for null before calling complete(), so a failure
                        // after the view has gone is only logged.
                        if (mView != null) {
                            mView.complete();
                        }

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A null reply or missing view skips both the timeout check and the view
                        // update.
                        if (baseBean != null && mView != null) {
                            // The code goes to AppManager.timeOut before the view shows the logout
                            // result.
                            AppManager.timeOut(baseBean.code);
                            mView.showLogoutResult(baseBean);
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
