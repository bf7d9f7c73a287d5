/*
 * Backs an about screen with two separate network calls made through the injected MyApi, each
 * reported to the AboutContract view. Each method runs its request on the IO scheduler and
 * delivers callbacks on the Android main thread. For a non-null bean it passes the response code
 * to AppManager.timeOut, then shows the bean, and the end of the stream calls complete(). Neither
 * method depends on the other. They share only myApi and mView, and each passes its subscription
 * to RxPresenter through addSubscrebe.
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
import tech.ixnelin.taxi.user.bean.AboutUsBean;
import tech.ixnelin.taxi.user.bean.AppUpDataEntity;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.AboutContract;

public class AboutPresenter extends RxPresenter<AboutContract.View> implements AboutContract.Presenter<AboutContract.View> {


    /**
     * Set once by the constructor; every request in this class goes through it.
     */
    private MyApi myApi;
    private static final String TAG = "AboutPresenter";

    @Inject
    public AboutPresenter(MyApi myApi){
        this.myApi = myApi;
    }


    @Override
    public void getAbout(){
        // subscribeOn runs the abount() request on the IO scheduler; observeOn moves every
        // Observer callback to the main thread so the view can be touched from them.
        Subscription rxSubscribe = myApi.abount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AboutUsBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged. RxJava calls either onError or onCompleted, so the
                        // view also receives complete() here after a failure.
                        Log.e(TAG, "onError: "+e);
                        if(mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(AboutUsBean bean) {
                        // A null bean, or an emission that arrives while mView is null, does
                        // nothing; otherwise the code reaches AppManager.timeOut before showAbout
                        // runs.
                        if(bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showAbout(bean);
                        }
                    }
                });


        addSubscrebe(rxSubscribe);
    }



    /**
     * Same flow as getAbout, but for update(): the result arrives as an AppUpDataEntity and is
     * shown through showUpdate.
     */
    @Override
    public void update() {
        Subscription rxSubscribe = myApi.update().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppUpDataEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getAbout, a failure is only logged and then ends with complete(),
                        // with no showUpdate call.
                        Log.e(TAG, "onError: "+e);
                        if(mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onNext(AppUpDataEntity bean) {
                        if(bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showUpdate(bean);
                        }
                    }
                });


        addSubscrebe(rxSubscribe);
    }
}
