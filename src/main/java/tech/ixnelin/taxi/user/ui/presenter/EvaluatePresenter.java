/*
 * Sends an order evaluation (star, content, labels and a privacy flag) to the server through MyApi
 * and reports the reply to the attached view. The request runs on the IO scheduler and its
 * callbacks are delivered on the Android main thread, so the view can be touched directly. Each
 * reply first passes its code to AppManager.timeOut and then goes to showEvaluateResult.
 * complete() follows once the stream ends.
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
import tech.ixnelin.taxi.user.ui.contract.EvaluateContract;

public class EvaluatePresenter extends RxPresenter<EvaluateContract.View> implements EvaluateContract.Presenter<EvaluateContract.View> {
    private static final String TAG = "EvaluatePresenter";
    private MyApi myApi;

    @Inject
    public EvaluatePresenter(MyApi api) {
        myApi = api;
    }

    @Override
    public void evaluate(String user_id, String order_id, String star, String content, String labels, String is_private) {
        // The returned Subscription is the only handle for cancelling this request, and it is
        // handed to the RxPresenter base below.
        Subscription subscription = myApi.evaluate(user_id, order_id, star, content, labels, is_private)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. No view method is called on this path, and
                        // onCompleted does not follow an error.
                        Log.e(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(BaseBean evaluateBean) {
                        // If the reply is null or no view is attached, the reply is dropped and
                        // AppManager.timeOut is not called either.
                        if (evaluateBean != null && mView != null) {
                            // The response code reaches AppManager.timeOut before the view sees
                            // the result.
                            AppManager.timeOut(evaluateBean.code);
                            mView.showEvaluateResult(evaluateBean);
                        }

                    }
                });
        addSubscrebe(subscription);

    }

}
