/*
 * Pairs a view callback receiving a BaseBean with a presenter method taking the old password, new
 * password, confirmation and phone number in that order, all as strings.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface ChangePasswordContract {
    interface View extends BaseContract.BaseView {
        void showChangePasswordResult(BaseBean createPwd);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void changePassword(String oldPassword, String newPassword, String confirmPassword,String phone);
    }

}
