/*
 * Pairs a no-argument load request with resultLeft, which receives a ScheduleLeftBean; load
 * returns void, so data arrives through that callback.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;

public interface ScheduleContract {
    interface View extends BaseContract.BaseView {
        void resultLeft(ScheduleLeftBean bean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load();
    }
}
