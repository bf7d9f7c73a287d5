/*
 * Submits a new credit card through MyApi.add_creditcard and shows the server's BaseBean reply on
 * the AddPaymentContract view. The call runs on the IO scheduler with callbacks on the main
 * thread. For each non-null reply the code is passed to AppManager.timeOut before
 * showAddPaymentResult, and the normal end of the stream calls complete().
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
import tech.ixnelin.taxi.user.ui.contract.AddPaymentContract;

public class AddpaymentPresenter extends RxPresenter<AddPaymentContract.View> implements AddPaymentContract.Presenter<AddPaymentContract.View> {

    private MyApi myApi;

    private static final String TAG = "AddpaymentPresenter";

    @Inject
    public AddpaymentPresenter(MyApi myApi){
        this.myApi = myApi;
    }

    /**
     * All ten values are strings forwarded in the same order to add_creditcard; none is validated
     * or converted here, so the format of card number, expiry date, CCV and default flag is left
     * to the caller and the server.
     */
    @Override
    public void addPayment(String user_id, String pan, String exp_date,
                           String is_default, String card_name, String phonenumber,
                           String name, String email, String ccv, String type) {
        Subscription rxSubscribe = myApi.add_creditcard(user_id, pan, exp_date, is_default, card_name, phonenumber, name, email, ccv, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged; the view gets no result and no complete()
                        // call.
                        Log.e(TAG, "onError: "+e);
                    }

                    @Override
                    public void onNext(BaseBean bean)
                    {
                        if(bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.showAddPaymentResult(bean);
                        }
                    }
                });

        addSubscrebe(rxSubscribe);
    }
}
