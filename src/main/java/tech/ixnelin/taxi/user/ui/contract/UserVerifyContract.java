/*
 * Offers two requests and two callbacks: the View has a plain BaseBean callback for the verify
 * action taking name and code, and a UserVerifyInfoBean callback for the no-argument info request.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.UserVerifyInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface UserVerifyContract {
    interface View extends BaseContract.BaseView {
        void showUserVerify(BaseBean baseBean);
        void showUserVerifyInfo(UserVerifyInfoBean userVerifyInfoBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void userVerify(String name, String code);
        void userVerifyInfo();
    }
}
