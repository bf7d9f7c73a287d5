/*
 * Fetches user help content from MyApi.user_helper and passes it to the view. getUserHelperResult
 * subscribes on the IO scheduler and observes on the Android main thread, so the request runs off
 * the UI thread while view updates run on it. A non-null result has its code passed to
 * AppManager.timeOut before showUserHelperResult. Completion and error both end in complete().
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
import tech.ixnelin.taxi.user.bean.UserHelperBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.UserHelperContract;

public class UserHelperPresenter extends RxPresenter<UserHelperContract.View>
        implements UserHelperContract.Presenter<UserHelperContract.View> {
    private static final String TAG = "UserHelperPresenter";

    private MyApi myApi;


    @Inject
    public UserHelperPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getUserHelperResult() {
        // The method takes no arguments, so repeated calls just send the same request again, each
        // with its own subscription.
        Subscription rxSubscription = myApi.user_helper()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserHelperBean>() {
                    @Override
                    public void onCompleted() {
                        // On success this runs after onNext, so the view has the result before
                        // complete() is called.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged. onCompleted does not follow onError, so
                        // complete() is called here.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(UserHelperBean bean) {
                        // A null bean or a missing view skips both the AppManager.timeOut call and
                        // the display.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showUserHelperResult(bean);
                        }
                    }
                });
        // The subscription goes to the base class through addSubscrebe; this method keeps no
        // reference to it.
        addSubscrebe(rxSubscription);
    }
}
