/*
 * Requests a page of a user's coupons through MyApi and shows it in a CouponListContract view.
 * getCouponResult passes user_id, channel, species, page and page_count straight to getCouponList;
 * the call runs on the IO scheduler and its callbacks on the Android main thread. A non-null reply
 * has its code sent to AppManager.timeOut and then goes to showCouponResult. Success ends with
 * complete and failure with showError.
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
import tech.ixnelin.taxi.user.bean.MyCouponBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.CouponListContract;

public class CouponPresenter extends RxPresenter<CouponListContract.View> implements CouponListContract.Presenter<CouponListContract.View> {

    private static final String TAG = "CouponPresenter";
    private MyApi myApi;

    @Inject
    public CouponPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getCouponResult(String user_id, String channel, String species, int page, int page_count) {
        Subscription rxSubscription = myApi.getCouponList(user_id, channel, species, page, page_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponBean>() {
                    @Override
                    public void onNext(MyCouponBean bean) {
                        // Null replies and a missing view are ignored without any call.
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showCouponResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // onCompleted is not called after an error, so this is where the view
                        // learns that the load ended.
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
