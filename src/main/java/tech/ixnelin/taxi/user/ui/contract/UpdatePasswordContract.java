/*
 * Pairs a password change request taking the old password, the new one and a verify code with
 * showUpdatePasswordResult, which receives a plain BaseBean.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface UpdatePasswordContract {
    interface View extends BaseContract.BaseView {
        void showUpdatePasswordResult(BaseBean baseBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void updatePassword(String oldPassword, String password, String verifyCode);
    }
}
