/*
 * Pairs a view callback receiving a BusLocationBean with a presenter update method that takes only
 * an order id string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.BusLocationBean;

public interface BusLocationContract {
    interface View extends BaseContract.BaseView {
        void result(BusLocationBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void update(String orderId);
    }

}
