/*
 * Fetches advertisement data through MyApi.getAdvertisement and passes it to the
 * AdvertisementContract view. The request runs on the IO scheduler and the callbacks on the main
 * thread. Each non-null bean first has its code reported to AppManager.timeOut and is then shown
 * with showAdvertisementResult, and a normal end of the stream calls complete().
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
import tech.ixnelin.taxi.user.bean.AdvertisementBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.AdvertisementContract;

public class AdvertisementPresenter extends RxPresenter<AdvertisementContract.View> implements AdvertisementContract.Presenter<AdvertisementContract.View> {

    private static final String TAG = "AdvertisementPresenter";

    private MyApi myApi;

    @Inject
    public AdvertisementPresenter(MyApi myApi){
        this.myApi = myApi;
    }

    @Override
    public void getAdvertisement() {
        Subscription rxSubscribe = myApi.getAdvertisement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdvertisementBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the error: on failure the view gets neither
                        // showAdvertisementResult nor complete().
                        Log.e(TAG, "onError: "+e);
                    }

                    @Override
                    public void onNext(AdvertisementBean bean) {
                        // Skips beans that are null and emissions that arrive while mView is null.
                        if(bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showAdvertisementResult(bean);
                        }
                    }
                });

        // Registers the chain with RxPresenter through addSubscrebe.
        addSubscrebe(rxSubscribe);
    }
}
