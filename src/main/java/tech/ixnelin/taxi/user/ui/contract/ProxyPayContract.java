/*
 * Pairs a pay request taking id, token and password with showProxyPayResult, which reuses the
 * PayBean type that PayContract also delivers.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.PayBean;

public interface ProxyPayContract {
    interface View extends BaseContract.BaseView {
        void showProxyPayResult(PayBean payBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void pay(String id, String token, String password);
    }
}
