/*
 * Pairs a sign-in request taking account, password and areaCode with showSignInResult, which
 * delivers a LoginBean; the request returns void.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.LoginBean;

public interface SignInContract {
    interface View extends BaseContract.BaseView {
        void showSignInResult(LoginBean loginBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSignInResult(String account, String password ,String areaCode);
    }
}
