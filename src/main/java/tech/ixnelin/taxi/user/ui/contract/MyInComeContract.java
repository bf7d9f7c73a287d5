/*
 * Pairs a view callback receiving an IncomeBean with a presenter getIncome method that takes a
 * single int, num.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.IncomeBean;

public interface MyInComeContract {
    interface View extends BaseContract.BaseView {
        void showIncomeResult(IncomeBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getIncome(int num);
    }

}
