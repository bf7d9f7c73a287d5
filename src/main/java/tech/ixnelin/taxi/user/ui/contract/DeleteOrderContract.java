/*
 * Pairs a view callback receiving a BaseBean with a presenter deleteOrder method that takes only
 * an order id string, with no token.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface DeleteOrderContract {
    interface View extends BaseContract.BaseView {
        void showDeleteResult(BaseBean deleteResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void deleteOrder(String orderId);
    }

}
