/*
 * Submits free-text feedback to the server through MyApi and reports the server's BaseBean reply
 * to the feedback view. The request runs on the IO scheduler with callbacks on the Android main
 * thread. A reply's code goes to AppManager.timeOut before showFeedbackResult is called.
 * complete() is called once the stream completes, and the subscription is handed to the
 * RxPresenter base.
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
import tech.ixnelin.taxi.user.ui.contract.FeedbackContract;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter<FeedbackContract.View> {
    private static final String TAG = "FeedbackPresenter";
    private MyApi myApi;

    @Inject
    public FeedbackPresenter(MyApi api) {
        myApi = api;
    }

    @Override
    public void feedback(String content) {
        Subscription subscription = myApi.feedback(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged. No view callback runs on failure, and onCompleted does not
                        // follow an error.
                        Log.e(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(BaseBean feedbackBeanBaseBean) {
                        // The reply is ignored when it is null or when mView has been cleared.
                        if (feedbackBeanBaseBean != null && mView != null) {
                            // AppManager.timeOut receives the code before the view shows the
                            // result.
                            AppManager.timeOut(feedbackBeanBaseBean.code);
                            mView.showFeedbackResult(feedbackBeanBaseBean);
                        }

                    }
                });
        // The Subscription is handed to the RxPresenter base so it is held beyond this method.
        addSubscrebe(subscription);
    }
}
