/*
 * Posts a rating and comment for a driver order through MyApi and reports the server's reply to
 * the view. The request runs on the RxJava I/O scheduler and its callbacks run on the Android main
 * thread, so the view is only touched from the UI thread. A reply reaches the view through
 * result() after its code has gone to AppManager.timeOut, and a normal end of the stream then
 * calls complete(). The subscription is handed to the RxPresenter base through addSubscrebe.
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
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.BusCommentPostContract;

public class BusCommentPostPresenter extends RxPresenter<BusCommentPostContract.View>
        implements BusCommentPostContract.Presenter<BusCommentPostContract.View> {
    private MyApi myApi;
    private static final String TAG = "BusCommentPostPresenter";

    @Inject
    public BusCommentPostPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void update(String driver_order_id, String star, String content, String labels, String is_private) {
        Subscription rxSubscription = myApi.postComment(driver_order_id, star, content, labels, is_private)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.result(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
