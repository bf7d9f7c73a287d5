/*
 * Loads the list of bus comment labels through MyApi.getBusCommentLabels and hands it to the
 * BusCommentLabelsContract view through resultLabels. The request runs on the IO scheduler and the
 * callbacks on the main thread. A non-null bean has its code reported to AppManager.timeOut first,
 * and both success and failure end with complete().
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.bus.bean.BusCommentLabelsBean;
import tech.ixnelin.taxi.user.ui.contract.BusCommentLabelsContract;

public class BusCommentLabelsPresenter extends RxPresenter<BusCommentLabelsContract.View> implements BusCommentLabelsContract.Presenter<BusCommentLabelsContract.View> {

    private MyApi myApi;
    @Inject
    public BusCommentLabelsPresenter(MyApi myApi){
        this.myApi = myApi;
    }
    /**
     * Takes no arguments; each call starts a new request and adds another subscription to
     * RxPresenter.
     */
    @Override
    public void update() {
        Subscription rxSubscribe = myApi.getBusCommentLabels().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusCommentLabelsBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    // Errors are not logged; the only effect of a failure is complete() on an
                    // attached view.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BusCommentLabelsBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.resultLabels(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscribe);
    }
}
