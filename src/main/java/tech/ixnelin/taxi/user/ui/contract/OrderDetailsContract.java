/*
 * Pairs an order details request taking orderid and uid with a view callback; the request returns
 * void, so the details arrive as an OrderDetailsBean through showOrderDetailsResult.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.OrderDetailsBean;

public interface OrderDetailsContract {
    interface View extends BaseContract.BaseView {
        /**
         * Takes tech.ixnelin.taxi.user.bean.OrderDetailsBean, a different class from the same-named
         * one in OrderDetailContract.
         */
        void showOrderDetailsResult(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getOrderDetails(String orderid, String uid);
    }
}
