/*
 * Sends a typed share request and shows the result: share(type) passes the type to MyApi.share,
 * runs the call on the IO scheduler, and on the main thread reports the response code to
 * AppManager.timeOut before showing the bean.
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
import tech.ixnelin.taxi.user.bean.ShareBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.ShareContract;

public class SharePresenter extends RxPresenter<ShareContract.View>
        implements ShareContract.Presenter<ShareContract.View> {
    private static final String TAG = "SharePresenter";
    private MyApi myApi;

    @Inject
    public SharePresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void share(String type) {
        // The type string goes to the API unchanged; no check is made here for null or empty
        // values.
        Subscription rxSubscription = myApi.share(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareBean>() {

                    @Override
                    public void onNext(ShareBean bean) {

                        // Nothing reaches the view when the bean is null or the view has detached.
                        if (bean != null && null != mView) {
                            AppManager.timeOut(bean.code);
                            mView.showShareResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Reached only when the stream ends normally; the error path below calls
                        // complete() itself, so an attached view hears of the end either way.
                        mView.complete();
                    }

                    // Failures are logged, then the view gets complete() if it is still attached.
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
