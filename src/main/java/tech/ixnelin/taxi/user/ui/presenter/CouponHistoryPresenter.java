/*
 * Loads one page of coupon history through MyApi for a CouponHistoryContract view.
 * getCouponHistoryResult forwards page and page_count as given, runs the call on the IO scheduler
 * and handles results on the Android main thread. The reply's code goes to AppManager.timeOut
 * before showCouponHistoryResult. The view hears complete on success or showError on failure.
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
import tech.ixnelin.taxi.user.bean.CouponHistory;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.CouponHistoryContract;

public class CouponHistoryPresenter extends RxPresenter<CouponHistoryContract.View> implements CouponHistoryContract.Presenter<CouponHistoryContract.View> {

    private static final String TAG = "CouponHistoryPresenter";
    private MyApi myApi;

    @Inject
    public CouponHistoryPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getCouponHistoryResult(int page, int page_count) {
        Subscription rxSubscription = myApi.getCouponHistory(page, page_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponHistory>() {
                    @Override
                    public void onNext(CouponHistory bean) {
                        // Skips the display and the code check when the reply is null or the view
                        // is gone.
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showCouponHistoryResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After logging, showError is the only signal the view gets for a failure,
                        // since no onCompleted follows an error.
                        Log.e(TAG, "onError: " + e);
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
