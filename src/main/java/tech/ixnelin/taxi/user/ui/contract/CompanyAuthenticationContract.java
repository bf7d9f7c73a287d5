/*
 * Pairs a view callback receiving a BaseBean with a presenter update method taking a token plus
 * seven strings: company type, code, file, legal, contact man, phone and address.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface CompanyAuthenticationContract {
    interface View extends BaseContract.BaseView {
        void show(BaseBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void update(String token, String companyType, String code, String file, String legal, String contactMan, String phone, String address);
    }

}
