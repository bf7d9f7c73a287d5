/*
 * Pairs a bank info request with showBanInfo and a withdrawal request with showWithDrawResult; the
 * withdrawal takes amount as a String alongside both a paypassword and a password.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.GetBankInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface WithDrawContract {
    interface View extends BaseContract.BaseView {
        void showBanInfo(GetBankInfoBean getBankInfoBean);
        void showWithDrawResult(BaseBean getSendOrderResultBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBankInfo();
        void withDraw(String amount, String paypassword ,String password);
    }
}
