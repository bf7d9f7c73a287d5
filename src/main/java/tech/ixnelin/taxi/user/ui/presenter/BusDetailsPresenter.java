/*
 * Fetches the details for one id through MyApi's getCarDetails and shows them with the view's
 * result(). The call is made on the RxJava I/O scheduler, and results come back on the Android
 * main thread. Completion and errors are both left empty, so on failure the view receives no
 * callback at all.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.ui.bus.bean.BusDetailsBean;
import tech.ixnelin.taxi.user.ui.contract.BusDetailsContract;

public class BusDetailsPresenter extends RxPresenter<BusDetailsContract.View>
        implements BusDetailsContract.Presenter<BusDetailsContract.View> {
    private MyApi mRetrofitManager;

    @Inject
    public BusDetailsPresenter(MyApi myApi) {
        this.mRetrofitManager = myApi;
    }

    @Override
    public void load(String id) {
        Subscription subscribe = mRetrofitManager.getCarDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BusDetailsBean myBean) {
                        mView.result(myBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
