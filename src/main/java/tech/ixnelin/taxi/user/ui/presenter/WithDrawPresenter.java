/*
 * Backs the withdrawal screen: getBankInfo loads bank details into the view, and withDraw submits
 * an account, a bank name and an amount. Both run the MyApi call on the IO scheduler and handle
 * results on the Android main thread. A non-null reply passes its code to AppManager.timeOut and
 * then reaches showBanInfo or showWithDrawResult, and each path ends in complete(). The two
 * requests share no state, so withDraw does not depend on getBankInfo having run first.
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
import tech.ixnelin.taxi.user.bean.GetBankInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.WithDrawContract;

public class WithDrawPresenter extends RxPresenter<WithDrawContract.View>
        implements WithDrawContract.Presenter<WithDrawContract.View> {
    private static final String TAG = "WithDrawPresenter";

    private MyApi myApi;

    @Inject
    public WithDrawPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getBankInfo() {
        // Takes no arguments, so repeated calls send the same request again, each with its own
        // subscription.
        Subscription rxSubscription = myApi.get_bank_info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBankInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // On success this follows showBanInfo.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged. onCompleted does not follow onError, so complete() is
                        // called here.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(GetBankInfoBean bean) {
                        // A null bean or a missing view drops the bank info, and
                        // AppManager.timeOut is not called.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showBanInfo(bean);
                        }
                    }
                });
        // The subscription is held only by the base class.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void withDraw(String pay_bank_account, String pay_bank_name, String price) {
        Subscription rxSubscription = myApi.withdraw(pay_bank_account, pay_bank_name, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // On success this runs after showWithDrawResult.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is logged, and the view is told the request has ended.
                        Log.e(TAG, "onError: " + e);
                        // onCompleted does not follow onError, so this is the only complete() call
                        // on the failure path.
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // The result is shown only when both the bean and the view are present.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showWithDrawResult(bean);
                        }
                    }
                });
        // Each withdrawal request registers a separate subscription with the base class.
        addSubscrebe(rxSubscription);
    }
}
