/*
 * Pairs a view callback receiving a CompanyBean with a parameterless presenter getCompany method.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.CompanyBean;

public interface CompanyContract {
    interface View extends BaseContract.BaseView {
        void show(CompanyBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCompany();
    }

}
