/*
 * Pairs a view callback receiving a CreditBean with a presenter update method that takes only a
 * token string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.CreditBean;

public interface CreditContract {
    interface View extends BaseContract.BaseView {
        void show(CreditBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void update(String token);
    }

}
