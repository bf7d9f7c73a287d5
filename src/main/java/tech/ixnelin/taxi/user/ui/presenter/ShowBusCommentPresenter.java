/*
 * Fetches the comment for one bus order and shows it: update(id) calls MyApi.showComment on the IO
 * scheduler, and on the main thread reports the response code to AppManager.timeOut and passes the
 * bean to the view's result method.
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
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.bus.bean.ShowBusCommentBean;
import tech.ixnelin.taxi.user.ui.contract.ShowBusCommentContract;

public class ShowBusCommentPresenter extends RxPresenter<ShowBusCommentContract.View>
        implements ShowBusCommentContract.Presenter<ShowBusCommentContract.View> {
    private static final String TAG = "ShowBusCommentPresenter";
    private MyApi myApi;

    @Inject
    public ShowBusCommentPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void update(String driver_order_id) {
        // The order id is forwarded as given; each update call starts a new request and registers
        // its subscription through addSubscrebe.
        Subscription rxSubscription = myApi.showComment(driver_order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShowBusCommentBean>() {
                    @Override
                    public void onNext(ShowBusCommentBean showBusCommentBean) {
                        // A null bean or a detached view skips both the code report and the
                        // display.
                        if (showBusCommentBean != null && null != mView) {
                            AppManager.timeOut(showBusCommentBean.code);
                            mView.result(showBusCommentBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Sent after a normal end; since the error path also calls complete(), the
                        // view gets one complete() per request whichever way the stream ends.
                        mView.complete();

                    }

                    // Failures are logged, and complete() is called for them as well.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        mView.complete();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
