/*
 * Pairs a view callback receiving a FareDetailsBean with a presenter getFareDetails method keyed
 * by an order id string alone.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.FareDetailsBean;

public interface FareDetailsContract {
    interface View extends BaseContract.BaseView{
        void showFareDetailsResult(FareDetailsBean estimateFareResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getFareDetails(String orderId);
    }
}
