/*
 * Pairs a resultLeft view callback receiving a BusPayBean with a presenter load method taking a
 * bus id string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.BusPayBean;

public interface BusPayContract {
    interface View extends BaseContract.BaseView {
        void resultLeft(BusPayBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String busId);
    }

}
