/*
 * Pairs a result view callback receiving a MoneyDetailBean with a presenter update method that
 * takes only a token string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.MoneyDetailBean;

public interface MoneyDetailContract {
    interface View extends BaseContract.BaseView {
        void result(MoneyDetailBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void update(String token);
    }

}
