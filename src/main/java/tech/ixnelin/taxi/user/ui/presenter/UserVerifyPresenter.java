/*
 * Handles identity verification: userVerify submits a real name and ID card number, and
 * userVerifyInfo reads back the stored verification data. Both build the same RxJava chain on
 * MyApi, running the call on the IO scheduler and delivering results on the Android main thread. A
 * non-null reply passes its code to AppManager.timeOut and is then shown through showUserVerify or
 * showUserVerifyInfo, and both completion and error end in complete(). The two methods share only
 * the MyApi field and the view, so neither relies on the other having run first.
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
import tech.ixnelin.taxi.user.bean.UserVerifyInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.UserVerifyContract;

public class UserVerifyPresenter extends RxPresenter<UserVerifyContract.View>
        implements UserVerifyContract.Presenter<UserVerifyContract.View> {
    private static final String TAG = "UserVerifyPresenter";

    private MyApi myApi;

    @Inject
    public UserVerifyPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void userVerify(String realname, String id_card) {
        Subscription rxSubscription = myApi.user_verify(realname, id_card)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // This follows onNext on success, so showUserVerify comes before
                        // complete().
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged, and the view is told the request ended, since onCompleted does
                        // not follow onError.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // The plain BaseBean reply carries the outcome and is shown as it arrives,
                        // after AppManager.timeOut has seen its code.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showUserVerify(bean);
                        }
                    }
                });
        // Each call registers its own subscription with the base class.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void userVerifyInfo() {
        Subscription rxSubscription = myApi.user_verify_info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserVerifyInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // On success this comes after showUserVerifyInfo.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, and complete() is called here because onCompleted
                        // is not reached after onError.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(UserVerifyInfoBean bean) {
                        // A null reply or a missing view drops the result, and AppManager.timeOut
                        // is not called.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showUserVerifyInfo(bean);
                        }
                    }
                });
        // This subscription is registered separately from those made by userVerify.
        addSubscrebe(rxSubscription);
    }
}
