/*
 * Sends a password change request with a username, new password and SMS code through MyApi, then
 * reports the result to the attached view. updatePassword builds an RxJava chain that runs the
 * call on the IO scheduler and handles the results on the Android main thread, where the view may
 * be touched. A non-null reply first has its code passed to AppManager.timeOut and is then shown.
 * Both success and error end with the view's complete(), and the subscription is handed to the
 * base class through addSubscrebe.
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
import tech.ixnelin.taxi.user.ui.contract.UpdatePasswordContract;

public class UpdatePasswordPresenter extends RxPresenter<UpdatePasswordContract.View>
        implements UpdatePasswordContract.Presenter<UpdatePasswordContract.View> {
    private static final String TAG = "UpdatePasswordPresenter";

    private MyApi myApi;

    @Inject
    public UpdatePasswordPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void updatePassword(String username, String password, String sms_code) {
        Subscription rxSubscription = myApi.updatePassword(username, password, sms_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // On success this runs after onNext, so the view gets showUpdatePasswordResult
                    // before complete().
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava onCompleted does not follow onError, so the view is
                        // told complete() here after the log line.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // A null bean, or a view that is no longer set, drops the reply: neither
                        // AppManager.timeOut nor the view is reached.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showUpdatePasswordResult(bean);
                        }
                    }
                });
        // The subscription is stored only through the base class, which is the sole place that
        // holds a reference to it.
        addSubscrebe(rxSubscription);
    }
}
