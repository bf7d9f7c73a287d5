/*
 * Loads the current user's profile from MyApi.getUserInfo and shows it in the view. getUserInfo
 * runs the request on the IO scheduler and handles results on the Android main thread. A non-null
 * UserInfoBean passes its code to AppManager.timeOut and then goes to showUserInfo, and both
 * success and error finish with complete().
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
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.UserInfoContract;

public class UserInfoPresenter extends RxPresenter<UserInfoContract.View>
        implements UserInfoContract.Presenter<UserInfoContract.View> {
    private static final String TAG = "UserInfoPresenter";

    private MyApi myApi;

    @Inject
    public UserInfoPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getUserInfo() {
        // No arguments are sent, so the request relies on whatever session MyApi already carries;
        // each call starts a new subscription.
        Subscription rxSubscription = myApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // On success this follows onNext, so the profile is shown before
                        // complete().
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is logged. onCompleted is skipped after onError, so the
                        // view gets complete() here.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        // A null bean or a missing view discards the reply without calling
                        // AppManager.timeOut.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showUserInfo(bean);
                        }
                    }
                });
        // The subscription is handed to the base class, the only place that keeps it.
        addSubscrebe(rxSubscription);
    }
}
