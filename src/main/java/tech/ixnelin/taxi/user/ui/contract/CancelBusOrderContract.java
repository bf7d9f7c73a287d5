/*
 * Pairs a view callback receiving a BaseBean with a presenter method taking an order id string;
 * the method returns nothing, so its result is not returned directly.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface CancelBusOrderContract {
    interface View extends BaseContract.BaseView {
        void showBusCancelOrderResult(BaseBean cancelResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void cancelBusOrder(String orderId);
    }

}
