/*
 * Submits a password change through MyApi and passes the server's BaseBean to the view. The call
 * runs on the IO scheduler with callbacks on the Android main thread, and the subscription is kept
 * by the RxPresenter base via addSubscrebe. A reply's code is handed to AppManager.timeOut before
 * showChangePasswordResult. Success and failure both finish with complete().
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
import tech.ixnelin.taxi.user.ui.contract.ChangePasswordContract;

public class ChangePasswordPresenter extends RxPresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter<ChangePasswordContract.View> {

    private static final String TAG = "ChangePasswordPresenter";
    private MyApi myApi;

    @Inject
    public ChangePasswordPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void changePassword(String user_id, String old_password, String password, String password2) {
        // The user id, the current password and both new-password entries go to the API unchanged.
        // Nothing here compares password with password2.
        Subscription rxSubscription = myApi.changePassword(user_id, old_password, password, password2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null && mView != null) {
                            // The code is passed to AppManager.timeOut first, and only then does
                            // the view receive the result.
                            AppManager.timeOut(bean.code);
                            mView.showChangePasswordResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        mView.complete();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
