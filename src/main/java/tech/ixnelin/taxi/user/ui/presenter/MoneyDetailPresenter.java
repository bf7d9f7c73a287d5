/*
 * Fetches detail for one order id through MyApi.moneyDetail and passes a non-null MoneyDetailBean
 * to MoneyDetailContract.View.result, after sending its code to AppManager.timeOut. The call runs
 * on the io scheduler, callbacks run on the main thread, and the Subscription goes to RxPresenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.MoneyDetailBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.MoneyDetailContract;

public class MoneyDetailPresenter extends RxPresenter<MoneyDetailContract.View> implements MoneyDetailContract.Presenter<MoneyDetailContract.View> {

    /**
     * The only field; this presenter has no log tag because it never logs.
     */
    private MyApi myApi;

    @Inject
    public MoneyDetailPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void update(String order_id) {
        Subscription rxSubscription = myApi.moneyDetail(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoneyDetailBean>() {
                    // Reached only on success. After a failed request the view receives no
                    // result(); onError calls complete() instead.
                    @Override
                    public void onCompleted() {
                        // No null check here, so the view must be attached when a successful
                        // request finishes.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped unlogged; complete() is signalled only when a
                        // view is attached.
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(MoneyDetailBean tResponse) {
                        if (tResponse != null && mView != null) {
                            // Here too the code is checked before the bean is handed to result().
                            AppManager.timeOut(tResponse.code);
                            mView.result(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
