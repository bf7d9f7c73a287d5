/*
 * Loads car listings, filtered by page, level, price and level_id, through MyApi and passes each
 * parsed AllCarBean to the view's resultLeft. The request runs on the IO scheduler and results are
 * observed on the Android main thread. The subscription goes to the RxPresenter base through
 * addSubscrebe.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.ui.bus.bean.AllCarBean;
import tech.ixnelin.taxi.user.ui.contract.CheckAllCarContract;

public class CheckAllCarPresenter extends RxPresenter<CheckAllCarContract.View> implements CheckAllCarContract.Presenter<CheckAllCarContract.View> {
    /**
     * Injected MyApi, used only by load for the listing request.
     */
    private MyApi mRetrofitManager;

    @Inject
    public CheckAllCarPresenter(MyApi retrofitManager) {
        this.mRetrofitManager = retrofitManager;
    }

    @Override
    public void load(String page, String level, String price, String level_id) {
        // All four filters are strings forwarded in this order to getCheckAllCar, and the page
        // value is not parsed here.
        Subscription subscribe = mRetrofitManager.getCheckAllCar(page, level, price, level_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllCarBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AllCarBean myBean) {
                        // Each emitted AllCarBean goes straight to resultLeft on the main thread.
                        mView.resultLeft(myBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
