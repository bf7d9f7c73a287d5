/*
 * Performs the login call and reports it to the sign-in view: getSignInResult sends username,
 * password and device id through MyApi.login on the IO scheduler and delivers the LoginBean on the
 * main thread.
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
import tech.ixnelin.taxi.user.bean.LoginBean;
import tech.ixnelin.taxi.user.ui.contract.SignInContract;

public class SignInPresenter extends RxPresenter<SignInContract.View>
        implements SignInContract.Presenter<SignInContract.View> {
    private static final String TAG = "SignInPresenter";
    private MyApi myApi;

    @Inject
    public SignInPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getSignInResult(String username, String password, String device_id) {
        // Each call starts a new login request whose subscription is added to the RxPresenter
        // base.
        Subscription rxSubscription = myApi.login(username, password, device_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {

                    @Override
                    public void onNext(LoginBean bean) {

                        // The bean goes to the view without any AppManager.timeOut call; a null
                        // bean or a detached view drops it.
                        if (bean != null && null != mView) {
                            mView.showSignInResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs only after a normal end; together with the error path, the view
                        // receives complete() once however the request finishes.
                        mView.complete();

                    }

                    // Failures are logged, then complete() is sent to an attached view.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (null != mView) {
                            mView.complete();
                        }
                    }
                });
        addSubscrebe(rxSubscription);


    }
}
