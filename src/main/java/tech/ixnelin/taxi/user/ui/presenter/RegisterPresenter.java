/*
 * Sends a registration request through MyApi and shows the outcome on the register view: the call
 * runs on the IO scheduler, callbacks run on the main thread, and the subscription is registered
 * with the RxPresenter base through addSubscrebe.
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
import tech.ixnelin.taxi.user.bean.RegisterBean;
import tech.ixnelin.taxi.user.ui.contract.RegisterContract;

public class RegisterPresenter extends RxPresenter<RegisterContract.View>
        implements RegisterContract.Presenter<RegisterContract.View> {
    private static final String TAG = "RegisterPresenter";
    private MyApi myApi;

    @Inject
    public RegisterPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void getRegisterResult(String username, String password, String phone_code, String realname, String sex, String nickname, String email, String cityCode) {
        // All eight form values pass to getRegister in the order received; they are positional
        // strings, so swapping two still compiles.
        Subscription rxSubscription = myApi.getRegister(username, password, phone_code, realname, sex, nickname, email, cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {

                    @Override
                    public void onNext(RegisterBean bean) {

                        // Unlike the share presenters, no response code goes to AppManager here; a
                        // null bean or a detached view drops the result.
                        if (bean != null && null != mView) {
                            mView.showRegisterResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {

                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged, so on failure the view receives neither a result nor
                        // complete().
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);


    }
}
