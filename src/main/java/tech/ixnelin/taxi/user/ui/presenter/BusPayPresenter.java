/*
 * Loads payment information for an order through MyApi and delivers it to the view's resultLeft().
 * The request runs on the RxJava I/O scheduler and the callbacks run on the Android main thread. A
 * failed request calls showError() on the view instead, and a successful end adds no further
 * callback.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.BusPayBean;
import tech.ixnelin.taxi.user.ui.contract.BusPayContract;

public class BusPayPresenter extends RxPresenter<BusPayContract.View>
        implements BusPayContract.Presenter<BusPayContract.View> {
    private MyApi mRetrofitManager;

    @Inject
    public BusPayPresenter(MyApi myApi) {
        this.mRetrofitManager = myApi;
    }

    @Override
    public void load(String order_id) {
        Subscription subscribe = mRetrofitManager.getBusPay(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusPayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(BusPayBean myBean) {
                        mView.resultLeft(myBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
