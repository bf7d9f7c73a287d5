/*
 * Submits a company's details, including a photo and a license value, to MyApi's
 * companyAuthentication call and shows the returned BaseBean through the view's show method. The
 * chain runs the request on the IO scheduler, observes on the Android main thread, and registers
 * the subscription through addSubscrebe. A reply's code goes to AppManager.timeOut first. Success
 * and failure both end with complete().
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.CompanyAuthenticationContract;

public class CompanyAuthenticationPresenter extends RxPresenter<CompanyAuthenticationContract.View> implements
        CompanyAuthenticationContract.Presenter<CompanyAuthenticationContract.View> {

    private MyApi myApi;

    @Inject
    public CompanyAuthenticationPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void update(String company_name, String company_code, String company_type, String company_tel,
                       String company_num, String company_address, String company_photo, String company_license) {
        // All eight fields, company_photo and company_license among them, are strings passed in
        // this order; this presenter does no upload or encoding of its own.
        Subscription rxSubscription = myApi.companyAuthentication(company_name, company_code, company_type, company_tel,
                company_num, company_address, company_photo, company_license)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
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
                        // No log line is written for the error; the view only receives complete(),
                        // and only if a view is attached.
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
