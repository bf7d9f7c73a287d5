/*
 * Pairs a view callback receiving a BusPaysBean with a presenter load method taking a token and a
 * drive id as strings.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.BusPaysBean;

public interface BusPayStatusContract {
    interface View extends BaseContract.BaseView {
        void resultPay(BusPaysBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String token, String driveId);
    }

}
