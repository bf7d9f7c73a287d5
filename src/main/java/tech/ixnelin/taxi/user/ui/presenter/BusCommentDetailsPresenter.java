/*
 * Presenter for the BusCommentContracts view that receives a MyApi by constructor injection and
 * keeps it in mRetrofitManager.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import javax.inject.Inject;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.ui.contract.BusCommentContracts;

public class BusCommentDetailsPresenter extends RxPresenter<BusCommentContracts.View> implements BusCommentContracts.Presenter<BusCommentContracts.View> {

    /**
     * Set once by the constructor from the injected MyApi.
     */
    private MyApi mRetrofitManager;

    @Inject
    public BusCommentDetailsPresenter(MyApi retrofitManager) {
        mRetrofitManager = retrofitManager;
    }


    @Override
    public void load(String driver_id, String page) {
    }



}
