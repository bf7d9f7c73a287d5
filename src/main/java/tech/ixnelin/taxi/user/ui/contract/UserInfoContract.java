/*
 * Pairs a no-argument getUserInfo request with showUserInfo, which receives a UserInfoBean;
 * neither side returns a value.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.UserInfoBean;

public interface UserInfoContract {
    interface View extends BaseContract.BaseView {
        void showUserInfo(UserInfoBean userInfoBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getUserInfo();
    }
}
