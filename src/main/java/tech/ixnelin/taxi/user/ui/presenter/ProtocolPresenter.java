/*
 * Loads the protocol document and hands it to the view. getProtocol issues a single MyApi request
 * on an IO thread and observes it on the main thread. A successful body is shown, and then
 * complete() is called. A failure skips the body and goes straight to complete(). The subscription
 * is handed to the base presenter with addSubscrebe.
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
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.bus.bean.ProtocolBean;
import tech.ixnelin.taxi.user.ui.contract.ProtocolContract;

public class ProtocolPresenter extends RxPresenter<ProtocolContract.View> implements ProtocolContract.Presenter<ProtocolContract.View> {
    /**
     * This is the only dependency, set once by the injected constructor.
     */
    private MyApi myApi;

    @Inject
    public ProtocolPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getProtocol() {
        // The request takes no arguments, so repeated calls start identical, separate requests,
        // each with its own subscription.
        Subscription rxSubscription = myApi.getProtocol().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProtocolBean>() {
                    @Override
                    public void onCompleted() {
                        // When a response arrives this follows onNext, so the protocol is already
                        // shown when complete() is called.
                        mView.complete();
                    }

                    // Errors are logged, and the view still gets complete() so it leaves loading.
                    @Override
                    public void onError(Throwable e) {
                        // Passing the Throwable as the third argument makes Log write its stack
                        // trace, not just its string form.
                        Log.e("ProtocolPresenter", "getProtocol failed", e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(ProtocolBean protocolBean) {
                        // The response code is passed to AppManager.timeOut before the view is
                        // updated. A null body or a detached view skips both steps.
                        if (protocolBean != null && mView != null) {
                            AppManager.timeOut(protocolBean.code);
                            mView.showProtocol(protocolBean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
