/*
 * Pairs a showVipPostResult view callback receiving a MainRemarkBean with a parameterless
 * presenter getRegisterResult method.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.MainRemarkBean;

public interface MainRemarkContract {
    interface View extends BaseContract.BaseView {
        void showVipPostResult(MainRemarkBean registerResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRegisterResult();
    }

}
