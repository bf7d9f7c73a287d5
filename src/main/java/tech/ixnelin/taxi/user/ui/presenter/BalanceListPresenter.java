/*
 * Loads one page of balance records through MyApi.getBalanceList and shows it on the
 * BalanceListContract view. The request runs on the IO scheduler with callbacks on the main
 * thread. A non-null bean has its code passed to AppManager.timeOut and is then shown with
 * showBalanceList. Either ending of the stream, success or error, calls complete() on the view.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import android.util.Log;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.BalanceListBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.BalanceListContract;

public class BalanceListPresenter extends RxPresenter<BalanceListContract.View> implements BalanceListContract.Presenter<BalanceListContract.View> {


    private MyApi myApi;
    @Inject
    public BalanceListPresenter(MyApi myApi){
        this.myApi = myApi;
    }
    @Override
    public void balance(String page) {
        Subscription rxSubscribe = myApi.getBalanceList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalanceListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs with the throwable as a separate argument, so its stack trace is
                        // written to the log.
                        Log.e("BalanceListPresenter", "getBalanceList failed", e);
                        if(mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BalanceListBean bean) {
                        if(bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showBalanceList(bean);
                        }
                    }
                });

        addSubscrebe(rxSubscribe);
    }
}
