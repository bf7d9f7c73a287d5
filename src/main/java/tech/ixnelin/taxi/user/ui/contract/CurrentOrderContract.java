/*
 * Pairs a view callback receiving a CurrentOrderBean with a presenter currentOrder method that
 * takes only a token string and returns nothing.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.CurrentOrderBean;

public interface CurrentOrderContract {
    interface View extends BaseContract.BaseView {
        void showCurrentOrderResult(CurrentOrderBean currentOrderResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void currentOrder(String token);
    }

}
