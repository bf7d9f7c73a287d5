/*
 * Loads and changes the user's saved cards. getCreditcard asks MyApi for one page of cards for a
 * user, given page and page_count, and shows the CardsBean. updateCreditcard sends a card id with
 * is_del and is_default flags and shows the BaseBean reply. Both run the request on the IO
 * scheduler, handle results on the Android main thread, pass a non-null reply's code to
 * AppManager.timeOut before the view sees it, and finish with complete() on success or error.
 * Neither method refreshes the other's data, so after an update a fresh list needs a separate
 * getCreditcard call.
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
import tech.ixnelin.taxi.user.bean.CardsBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.WalletContract;

public class WalletPresenter extends RxPresenter<WalletContract.View>
        implements WalletContract.Presenter<WalletContract.View> {
    private static final String TAG = "WalletPresenter";

    private MyApi myApi;

    @Inject
    public WalletPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getCreditcard(String user_id, int page, int page_count) {
        Subscription rxSubscription = myApi.getCreditcard(user_id, page, page_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardsBean>() {
                    @Override
                    public void onCompleted() {
                        // On success this follows showCardsResult.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged, then the view is completed here, since onCompleted is skipped
                        // after onError.
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(CardsBean bean) {
                        // A null page or a missing view drops the reply, and AppManager.timeOut is
                        // skipped.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showCardsResult(bean);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void updateCreditcard(String user_id, String creditcard_id, String is_del, String is_default) {
        Subscription rxSubscription = myApi.update_creditcard(user_id, creditcard_id, is_del, is_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged, then the view is completed.
                        Log.e(TAG, "onError: " + e);
                        // onCompleted does not follow onError, so this is the only complete() call
                        // on failure; it is skipped once the view is gone.
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // The reply is shown only when both the bean and the view are present.
                        if (null != bean && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showUpdateCardResult(bean);
                        }
                    }
                });
        // Each update registers its own subscription, separate from the list request's.
        addSubscrebe(rxSubscription);
    }
}
