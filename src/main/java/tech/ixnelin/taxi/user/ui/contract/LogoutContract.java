/*
 * Pairs a view callback receiving a BaseBean with a presenter getLogoutResult method that takes
 * only a token string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface LogoutContract {
    interface View extends BaseContract.BaseView{
        void showLogoutResult(BaseBean logoutResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getLogoutResult(String token);
    }
}
