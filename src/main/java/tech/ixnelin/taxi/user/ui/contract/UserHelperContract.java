/*
 * Pairs a no-argument request with showUserHelperResult, which receives a UserHelperBean; the
 * request returns void.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.UserHelperBean;

public interface UserHelperContract {
    interface View extends BaseContract.BaseView {
        void showUserHelperResult(UserHelperBean userHelperBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getUserHelperResult();
    }
}
