/*
 * Runs the plain share request: share() calls MyApi.shareNormal on the IO scheduler, receives the
 * bean on the main thread, forwards its code to AppManager.timeOut and then shows it on the view.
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
import tech.ixnelin.taxi.user.bean.ShareNormalBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.ShareNormalContract;

public class ShareNormalPresenter extends RxPresenter<ShareNormalContract.View>
        implements ShareNormalContract.Presenter<ShareNormalContract.View> {
    private static final String TAG = "ShareNormalPresenter";
    private MyApi myApi;

    @Inject
    public ShareNormalPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void share() {
        // Each call starts a new request and adds a new subscription through addSubscrebe.
        Subscription rxSubscription = myApi.shareNormal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareNormalBean>() {

                    @Override
                    public void onNext(ShareNormalBean bean) {
                        // The response is dropped if the body is null or no view is attached.
                        if (bean != null && null != mView) {
                            AppManager.timeOut(bean.code);
                            mView.showShareResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs only after a normal end; in RxJava 1 an error ends the stream
                        // without onCompleted.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, leaving the view without complete().
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
