/*
 * Manages a user's saved addresses through MyApi by adding, editing and fetching a paged list.
 * Each of the three methods builds the same RxJava chain: the request runs on the IO scheduler,
 * callbacks arrive on the Android main thread, and addSubscrebe registers the subscription with
 * the RxPresenter base. Each reply first passes its code to AppManager.timeOut, then goes to a
 * view callback specific to the method. Completion and errors both end with complete(). The calls
 * are independent, so several requests can be in flight at once and their results may reach the
 * view in any order.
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
import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.ui.contract.CommonAddressContract;

public class CommonAddressPresenter extends RxPresenter<CommonAddressContract.View> implements CommonAddressContract.Presenter<CommonAddressContract.View> {

    private static final String TAG = "CommonAddressPresenter";
    private MyApi myApi;

    @Inject
    public CommonAddressPresenter(MyApi myApi) {
        this.myApi = myApi;
    }

    @Override
    public void addAddress(String user_id, String address, String name, String longitude, String latitude, String status) {
        // status, longitude and latitude are strings forwarded unchanged, so coordinates are
        // neither parsed nor range-checked here.
        Subscription rxSubscription = myApi.addCommonAddress(user_id, address, name, longitude, latitude, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.addAddressResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // Logged first; complete() reaches the view only if one is attached.
                        if (mView != null) mView.complete();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void editAddress(String id, String user_id, String address, String name, String longitude, String latitude, String status) {
        // id selects the stored address to change, and the remaining fields follow in the same
        // order as in addAddress.
        Subscription rxSubscription = myApi.editCommonAddress(id, user_id, address, name, longitude, latitude, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null && mView != null) {
                            AppManager.timeOut(bean.code);
                            mView.editAddressResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) mView.complete();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getAddressList(String user_id, int page, int page_count) {
        // page and page_count are ints, unlike the string parameters elsewhere. They pass through
        // with no bounds check, so zero or negative values reach the API as given.
        Subscription rxSubscription = myApi.getCommonAddress(user_id, page, page_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonAddressBean>() {
                    @Override
                    public void onNext(CommonAddressBean bean) {
                        if (bean != null && mView != null) {
                            // CommonAddressBean carries a code field just like BaseBean does, and
                            // that code goes to AppManager.timeOut before the list is shown.
                            AppManager.timeOut(bean.code);
                            mView.showAddressListResult(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null) mView.complete();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
