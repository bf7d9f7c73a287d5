/*
 * Sends a language change to the server through MyApi and reports the reply to the language view.
 * The request runs on the IO scheduler, and callbacks arrive on the Android main thread. A reply's
 * code is passed to AppManager.timeOut before showLaguageResult is called. complete() follows when
 * the stream ends, and the subscription is handed to the RxPresenter base.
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
import tech.ixnelin.taxi.user.ui.contract.LanguageContract;

public class LanguagePresenter extends RxPresenter<LanguageContract.View> implements LanguageContract.Presenter<LanguageContract.View> {
    private static final String TAG = "LanguagePresenter";
    private MyApi myApi;

    @Inject
    public LanguagePresenter(MyApi api) {
        myApi = api;
    }

    @Override
    public void changeLanguage(String language) {
        Subscription subscription = myApi.change_language(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged. The view is not told of the failure, and no onCompleted
                        // follows an error.
                        Log.e(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(BaseBean languageBean) {
                        // Nothing happens for a null reply or when mView is null.
                        if (languageBean != null && mView != null) {
                            // The response code is checked by AppManager.timeOut before the view
                            // is updated.
                            AppManager.timeOut(languageBean.code);

                            mView.showLaguageResult(languageBean);
                        }

                    }
                });
        // The subscription is registered with the RxPresenter base class.
        addSubscrebe(subscription);

    }
}
