/*
 * Requests a user's balance through MyApi.balance and shows it on the BalanceContract view. The
 * chain runs the call on the IO scheduler and delivers callbacks on the main thread. Each non-null
 * bean has its code reported to AppManager.timeOut before showBalance, and the end of the stream,
 * whether it succeeds or fails, calls complete().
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
import tech.ixnelin.taxi.user.bean.BalanceBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.BalanceContract;

public class BalancePresenter extends RxPresenter<BalanceContract.View> implements BalanceContract.Presenter<BalanceContract.View> {

    private MyApi myApi;
    private static final String TAG = "BalancePresenter";

    @Inject
    public BalancePresenter(MyApi myApi){
        this.myApi = myApi;
    }

    @Override
    public void balance(String user_id) {
        Subscription rxSubscribe = myApi.balance(user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalanceBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged. After a failure the view sees no showBalance, but still gets
                        // complete().
                        Log.e(TAG, "onError: "+e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BalanceBean bean)
                    {
                        // Ignored when the bean is null or mView is null, so such an emission
                        // neither reaches AppManager.timeOut nor the view.
                        if(bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showBalance(bean);
                        }

                    }
                });

        // Handed to RxPresenter through addSubscrebe.
        addSubscrebe(rxSubscribe);
    }
}
