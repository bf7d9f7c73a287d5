/*
 * Drives the share-proxy screen with two requests: each method calls one proxy endpoint of MyApi
 * on the IO scheduler, receives the bean on the Android main thread and passes it to the attached
 * view. Both methods use the same observer steps and register their subscriptions with the
 * RxPresenter base through addSubscrebe. The view reference mView comes from that base class.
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
import tech.ixnelin.taxi.user.bean.ShareProxyBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.ShareProxyContract;

public class ProxyPresenter extends RxPresenter<ShareProxyContract.View>
        implements ShareProxyContract.Presenter<ShareProxyContract.View> {
    private static final String TAG = "ProxyPresenter";
    /**
     * API client set by the constructor; both request methods read it and nothing in this class
     * reassigns it.
     */
    private MyApi myApi;

    @Inject
    public ProxyPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void proxy1() {
        // subscribeOn puts the network call on the IO pool, and observeOn moves every callback
        // below onto the main thread, where the view may be touched.
        Subscription rxSubscription = myApi.share_proxy1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareProxyBean>() {

                    @Override
                    public void onNext(ShareProxyBean bean) {
                        // A null body or a detached view skips both the code report and the
                        // display, so the response is dropped.
                        if (bean != null && null != mView) {
                            // The response code goes to AppManager.timeOut before the view sees
                            // the bean.
                            AppManager.timeOut(bean.code);
                            mView.showProxyResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // In RxJava 1 a stream ends with either onCompleted or onError, so
                        // complete() reaches the view only on success.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the view gets neither a result nor
                        // complete().
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void proxy2() {
        // Same pipeline as proxy1 against the second proxy endpoint; the two observers are
        // identical, so a change to one usually belongs in both.
        Subscription rxSubscription = myApi.share_proxy2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareProxyBean>() {
                    @Override
                    public void onNext(ShareProxyBean bean) {
                        if (bean != null && null != mView) {
                            AppManager.timeOut(bean.code);
                            mView.showProxyResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
