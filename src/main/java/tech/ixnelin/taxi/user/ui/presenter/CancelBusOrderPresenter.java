/*
 * Cancels a bus order by id through MyApi and reports the outcome to the attached view. The
 * request runs on the IO scheduler, callbacks arrive on the Android main thread, and the
 * subscription is registered with the RxPresenter base through addSubscrebe. On a reply, the
 * response code goes to AppManager.timeOut before the view sees the bean. On completion or on
 * error, the view gets complete().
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
import tech.ixnelin.taxi.user.ui.contract.CancelBusOrderContract;

public class CancelBusOrderPresenter extends RxPresenter<CancelBusOrderContract.View> implements CancelBusOrderContract.Presenter<CancelBusOrderContract.View> {

    private static final String TAG = "CancelBusOrderPresenter";
    private MyApi myApi;

    @Inject
    public CancelBusOrderPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void cancelBusOrder(String order_id) {
        Subscription rxSubscription = myApi.cancelBusOrder(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null && mView != null) {
                            // Runs before showBusCancelOrderResult, so whatever AppManager.timeOut
                            // does with the code happens ahead of the view update.
                            AppManager.timeOut(bean.code);
                            mView.showBusCancelOrderResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged, and the view then gets the same complete() call as
                        // on success.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
