/*
 * Fetches company data through MyApi for a CompanyContract view. getCompany builds one request
 * stream: the call runs on the IO scheduler and the callbacks run on the Android main thread. The
 * response code goes to AppManager.timeOut before show receives the bean, and complete is called
 * when the stream ends normally.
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
import tech.ixnelin.taxi.user.ui.bus.bean.CompanyBean;
import tech.ixnelin.taxi.user.ui.contract.CompanyContract;

public class CompanyIsAuthenticationPresenter extends RxPresenter<CompanyContract.View> implements CompanyContract.Presenter<CompanyContract.View> {

    private static final String TAG = "CompanyIsAuthenticationPresenter";
    /**
     * API client received through the injecting constructor; every request of this presenter goes
     * through it.
     */
    private MyApi myApi;

    @Inject
    public CompanyIsAuthenticationPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getCompany() {
        // subscribeOn moves the network call off the main thread, while observeOn makes the
        // callbacks below run on the main thread, where the view is touched.
        Subscription rxSubscription = myApi.company()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyBean>() {

                    @Override
                    public void onNext(CompanyBean bean) {
                        // A null bean or a missing view skips both the timeOut call and the
                        // display.
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.show(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets neither show nor complete, since
                        // onCompleted does not follow onError.
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
