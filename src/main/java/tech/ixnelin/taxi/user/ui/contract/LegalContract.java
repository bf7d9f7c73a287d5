/*
 * Pairs a view callback receiving a LegalBean with a parameterless presenter getLegalResult
 * method.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.LegalBean;

public interface LegalContract {
    interface View extends BaseContract.BaseView {
        void showLegalResult(LegalBean signResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getLegalResult();
    }

}
