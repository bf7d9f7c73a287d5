/*
 * Loads the schedule-left data from MyApi off the main thread and hands each emitted bean to the
 * view's resultLeft on the main thread, registering the subscription with the RxPresenter base.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.ui.contract.ScheduleContract;

public class SchedulePresenter extends RxPresenter<ScheduleContract.View>
        implements ScheduleContract.Presenter<ScheduleContract.View> {


    /**
     * API client from the constructor; load() is its only reader in this class.
     */
    private MyApi mRetrofitManager;


    @Inject
    public SchedulePresenter(MyApi retrofitManager) {
        this.mRetrofitManager = retrofitManager;
    }

    @Override
    public void load() {

        Subscription subscribe = mRetrofitManager.getScheduleLeft()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScheduleLeftBean>() {
                    // Neither completion nor errors reach the view here, so it gets no complete()
                    // and no failure signal.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ScheduleLeftBean myBean) {
                        // The bean goes to the view as received, with no null check and no
                        // response-code handling.
                        mView.resultLeft(myBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
