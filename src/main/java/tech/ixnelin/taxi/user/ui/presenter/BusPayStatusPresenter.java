/*
 * Requests payment status for an order by passing order_id and status to MyApi's getBusPayStatus,
 * then passes the reply to the view's resultPay(). The work is done on the RxJava I/O scheduler
 * and results are observed on the Android main thread. A failure calls the view's showError(), and
 * normal completion triggers nothing.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.BusPaysBean;
import tech.ixnelin.taxi.user.ui.contract.BusPayStatusContract;

public class BusPayStatusPresenter extends RxPresenter<BusPayStatusContract.View>
        implements BusPayStatusContract.Presenter<BusPayStatusContract.View> {
    private MyApi mRetrofitManager;

    @Inject
    public BusPayStatusPresenter(MyApi myApi) {
        this.mRetrofitManager = myApi;
    }

    @Override
    public void load(String order_id, String status) {
        Subscription subscribe = mRetrofitManager.getBusPayStatus(order_id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusPaysBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(BusPaysBean busPaysBean) {
                        mView.resultPay(busPaysBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
