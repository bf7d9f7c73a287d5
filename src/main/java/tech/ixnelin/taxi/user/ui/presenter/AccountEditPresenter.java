/*
 * Sends an account edit request built from a caller-supplied map through MyApi and reports the
 * server's BaseBean to the AccountEditContract view. The request runs on the IO scheduler and its
 * callbacks on the main thread. The response code goes to AppManager.timeOut before
 * showEditResult, and the subscription is passed to RxPresenter through addSubscrebe.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import android.util.Log;

import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.AccountEditContract;

public class AccountEditPresenter extends RxPresenter<AccountEditContract.View> implements AccountEditContract.Presenter<AccountEditContract.View> {

    private MyApi myApi;

    private static final String TAG = "AccountEditPresenter";

    @Inject
    public AccountEditPresenter(MyApi myApi){
        this.myApi = myApi;
    }

    @Override
    public void getEdit(Map<String, String> params) {
        // params is passed straight to accountEdit; its keys and values are not checked here.
        Subscription rxSubscribe = myApi.accountEdit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onCompleted, this path only logs: after a failure the view
                        // receives neither showEditResult nor complete().
                        Log.e(TAG, "onError: "+e);
                    }

                    @Override
                    public void onNext(BaseBean bean)
                    {
                        if(bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showEditResult(bean);
                        }
                    }
                });

        addSubscrebe(rxSubscribe);
    }
}
