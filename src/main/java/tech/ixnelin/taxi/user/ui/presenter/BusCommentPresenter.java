/*
 * Loads one page of comments for a driver through MyApi and passes it to the view's resultList().
 * The request is subscribed on the RxJava I/O scheduler and observed on the Android main thread,
 * so both the list and the failure path reach the view on the UI thread. A successful completion
 * does nothing further; only a failure calls complete().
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
import tech.ixnelin.taxi.user.ui.bus.bean.CarDetailBusCommentBean;
import tech.ixnelin.taxi.user.ui.contract.BusCommentContract;

public class BusCommentPresenter extends RxPresenter<BusCommentContract.View>
        implements BusCommentContract.Presenter<BusCommentContract.View> {
    private MyApi mRetrofitManager;

    @Inject
    public BusCommentPresenter(MyApi myApi) {
        this.mRetrofitManager = myApi;
    }

    @Override
    public void load(String driver_id, String page) {
        Subscription subscribe = mRetrofitManager.getBusComment(driver_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetailBusCommentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure is logged and the view gets complete().
                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusCommentPresenter", "Loading comments failed", e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(CarDetailBusCommentBean myBean) {
                        mView.resultList(myBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
