/*
 * Pairs a registration request with showRegisterResult; every field, including timestamp and
 * noncestr, is passed as a String, and the request returns void.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.RegisterBean;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void showRegisterResult(RegisterBean registerBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRegisterResult(String phone, String password, String password_confirmation, String verify_code, String invitation_code,String area_code,String timestamp,String noncestr);
    }
}
