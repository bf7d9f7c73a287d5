/*
 * Pairs a view callback receiving a BalanceBean with a void presenter method that takes only a
 * token string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.BalanceBean;

public interface BalanceContract {
    interface View extends BaseContract.BaseView {
        void showBalance(BalanceBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void balance(String token);
    }

}
