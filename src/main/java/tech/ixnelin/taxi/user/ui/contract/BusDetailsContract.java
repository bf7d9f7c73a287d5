/*
 * Pairs a view callback receiving a BusDetailsBean with a presenter load method that takes only an
 * order id string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.BusDetailsBean;

public interface BusDetailsContract {
    interface View extends BaseContract.BaseView {
        void result(BusDetailsBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String orderId);
    }

}
