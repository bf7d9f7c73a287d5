/*
 * Loads one page of messages for a user through MyApi.getMessage and shows a non-null MessageBean
 * with MessageContract.View.showMessage, after AppManager.timeOut has seen its code. Work runs on
 * the io scheduler with callbacks on the main thread. Failures go to showError instead of
 * complete(), so complete() arrives only after success.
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
import tech.ixnelin.taxi.user.bean.MessageBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.MessageContract;

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter<MessageContract.View> {

    private MyApi myApi;
    private static final String TAG = "MessagePresenter";

    @Inject
    public MessagePresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    /**
     * page and page_count are ints forwarded unchanged, with no range check; getMessage(id, 2, 10)
     * sends exactly 2 and 10 to MyApi.getMessage.
     */
    @Override
    public void getMessage(String user_id, int page, int page_count) {
        Subscription rxSubscription = myApi.getMessage(user_id, page, page_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageBean>() {
                    @Override
                    public void onCompleted() {
                        // Used without a null check, so the view must still be attached when a
                        // successful load finishes.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // Also unguarded: showError needs an attached view, and complete() is not
                        // called on this path.
                        mView.showError();
                    }

                    @Override
                    public void onNext(MessageBean tResponse) {
                        // A null body or detached view skips both the timeOut check and
                        // showMessage.
                        if (tResponse != null && mView != null) {
                            AppManager.timeOut(tResponse.code);
                            mView.showMessage(tResponse);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
