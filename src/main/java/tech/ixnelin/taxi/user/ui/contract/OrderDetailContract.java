/*
 * Pairs an order detail request by order id with resultLeft, which receives the bus package's
 * OrderDetailsBean rather than the one under bean.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.OrderDetailsBean;

public interface OrderDetailContract {
    interface View extends BaseContract.BaseView {
        void resultLeft(OrderDetailsBean bean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String orderId);
    }
}
