/*
 * Sends a complaint about an order through MyApi and reports the server's reply to a
 * ComplainContract view. complain passes its three strings unchanged to the API, runs the call on
 * the IO scheduler and delivers callbacks on the Android main thread. There the reply's code goes
 * to AppManager.timeOut, and the reply then goes to showComplainResult.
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
import tech.ixnelin.taxi.user.ui.contract.ComplainContract;

public class ComplainPresenter extends RxPresenter<ComplainContract.View> implements ComplainContract.Presenter<ComplainContract.View> {

    private static final String TAG = "ComplainPresenter";
    private MyApi myApi;

    @Inject
    public ComplainPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void complain(String order_id, String content, String remark) {
        Subscription rxSubscription = myApi.complain(order_id, content, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {

                    @Override
                    public void onNext(BaseBean bean) {
                        // With a null reply or no attached view, nothing is shown and timeOut is
                        // not called.
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showComplainResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; complete is not reached, because onCompleted
                        // does not follow onError.
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
