/*
 * Same shape as the balance contract, but the view callback receives a BalanceListBean; the
 * presenter method still takes only a token.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.BalanceListBean;

public interface BalanceListContract {
    interface View extends BaseContract.BaseView {
        void showBalanceList(BalanceListBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void balance(String token);
    }

}
