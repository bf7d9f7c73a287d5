/*
 * Requests one page of income records through MyApi.my_income and shows a non-null IncomeBean with
 * MyInComeContract.View.showIncomeResult, after AppManager.timeOut has seen its code. The call
 * runs on the io scheduler with callbacks on the main thread, and its Subscription is registered
 * with RxPresenter. complete() follows on both success and failure.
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
import tech.ixnelin.taxi.user.bean.IncomeBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.MyInComeContract;

public class MyIncomePresenter extends RxPresenter<MyInComeContract.View> implements MyInComeContract.Presenter<MyInComeContract.View> {

    /**
     * Set once by the injected constructor and shared by every getIncome call.
     */
    private MyApi myApi;
    private static final String TAG = "MyIncomePresenter";

    @Inject
    public MyIncomePresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    /**
     * page is the only argument sent, and no user id is passed from here; getIncome(3) issues
     * exactly my_income(3).
     */
    @Override
    public void getIncome(int page) {
        Subscription rxSubscription = myApi.my_income(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IncomeBean>() {
                    @Override
                    public void onCompleted() {
                        // Unlike onError below, this uses mView without a null check, so the view
                        // must be attached when the request succeeds.
                        mView.complete();
                    }

                    // A failure is logged and the view is told that loading has ended.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(IncomeBean tResponse) {
                        // A null body or detached view skips both the timeOut check and
                        // showIncomeResult.
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            mView.showIncomeResult(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
