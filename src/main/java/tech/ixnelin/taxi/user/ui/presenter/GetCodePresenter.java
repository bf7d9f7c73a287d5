/*
 * Handles two server round trips for SMS-style codes through MyApi: requesting a code for a user,
 * and checking a code the user entered. Both calls subscribe on the IO scheduler and observe on
 * the Android main thread, and each subscription is passed to the RxPresenter base. Replies go to
 * the view together with the caller's arguments, so the view can tell which user or code a result
 * belongs to. Only the request path hands the response code to AppManager.timeOut.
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
import tech.ixnelin.taxi.user.ui.contract.GetCodeContract;

public class GetCodePresenter extends RxPresenter<GetCodeContract.View> implements GetCodeContract.Presenter<GetCodeContract.View> {
    private static final String TAG = "GetCodePresenter";
    private MyApi myApi;

    @Inject
    public GetCodePresenter(MyApi api) {
        myApi = api;
    }

    @Override
    public void getCodeResult(final String username, String sms_type, String send_type) {
        Subscription subscription = myApi.getCode(username, sms_type, send_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged only. The view receives neither showCodeResult nor
                        // complete() on this path.
                        Log.e(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A null reply or a detached view causes the reply to be dropped without
                        // further steps.
                        if (baseBean != null && mView != null) {
                            // The code goes to AppManager.timeOut before the view is given the
                            // reply and the username.
                            AppManager.timeOut(baseBean.code);
                            mView.showCodeResult(baseBean, username);
                        }

                    }
                });
        addSubscrebe(subscription);

    }

    @Override
    public void checkCode(final String username, final String sms_code, String sms_type) {
        Subscription subscription = myApi.checkCode(username, sms_code, sms_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged only. No view method runs when the check request fails.
                        Log.e(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Unlike getCodeResult, this path does not pass the response code to
                        // AppManager.timeOut. It forwards the reply with the username and the
                        // checked code straight to the view.
                        if (baseBean != null && mView != null) {
                            mView.showCheckCodeResult(baseBean, username, sms_code);
                        }

                    }
                });
        addSubscrebe(subscription);

    }
}
