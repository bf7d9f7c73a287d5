/*
 * Pairs a view callback receiving a DriverRecruitBean with a presenter getDriverRecruit method
 * that takes a token string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.DriverRecruitBean;

public interface DriverRecruitContract {
    interface View extends BaseContract.BaseView {
        void show(DriverRecruitBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getDriverRecruit(String token);
    }

}
