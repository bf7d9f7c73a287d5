/*
 * Loads an article's content through MyApi and shows it in a DriverRecruitContract view.
 * getDriverRecruit builds a request path from a fixed prefix and the given id. It runs the call on
 * the IO scheduler and handles the reply on the Android main thread, where the reply's code goes
 * to AppManager.timeOut before show.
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
import tech.ixnelin.taxi.user.bean.DriverRecruitBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.DriverRecruitContract;

public class DriverRecruitPresenter extends RxPresenter<DriverRecruitContract.View> implements DriverRecruitContract.Presenter<DriverRecruitContract.View> {

    private static final String TAG = "DriverRecruitPresenter";
    private MyApi myApi;

    @Inject
    public DriverRecruitPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getDriverRecruit(String id) {
        // The id is appended as is: id "12" gives "/common/article/content/12", and a null id
        // gives "/common/article/content/null" through string concatenation.
        Subscription rxSubscription = myApi.getDriverRecruit("/common/article/content/" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DriverRecruitBean>() {
                    @Override
                    public void onNext(DriverRecruitBean bean) {
                        // A null reply or a missing view means nothing is shown and timeOut is not
                        // called.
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
                        // Errors are only logged, and complete is not called for them.
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
