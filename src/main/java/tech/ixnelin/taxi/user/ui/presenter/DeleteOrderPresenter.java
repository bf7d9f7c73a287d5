/*
 * Deletes orders through MyApi and reports the outcome to a DeleteOrderContract view. deleteOrder
 * sends its ids string as given, runs the request on the IO scheduler and delivers results on the
 * Android main thread. There a non-null reply's code goes to AppManager.timeOut and the reply goes
 * to showDeleteResult, followed by complete when the stream ends.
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
import tech.ixnelin.taxi.user.ui.contract.DeleteOrderContract;

public class DeleteOrderPresenter extends RxPresenter<DeleteOrderContract.View> implements DeleteOrderContract.Presenter<DeleteOrderContract.View> {

    private static final String TAG = "DeleteOrderPresenter";
    private MyApi myApi;

    @Inject
    public DeleteOrderPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void deleteOrder(String ids) {
        Subscription rxSubscription = myApi.deleteOrder(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {

                    @Override
                    public void onNext(BaseBean bean) {
                        // Null replies and a detached view produce no view call.
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showDeleteResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete is only logged; neither showDeleteResult nor complete
                        // reaches the view.
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
