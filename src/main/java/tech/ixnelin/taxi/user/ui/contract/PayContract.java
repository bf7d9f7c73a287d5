/*
 * Covers two payment flows side by side: a regular pay and option lookup, and a special variant of
 * each with its own beans; all requests return void, so outcomes reach the view through the four
 * show callbacks.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.GetChooseBean;
import tech.ixnelin.taxi.user.bean.GetChooseBeanSpecial;
import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.bean.PaySpecial;

public interface PayContract {
    interface View extends BaseContract.BaseView {
        void showPayResult(PayBean payBean);
        void showChooseResult(GetChooseBean getChooseBean);

        void showPayResultSpecial(PaySpecial detailsBean);
        void showChooseResultSpecial(GetChooseBeanSpecial getChooseBeanSpecial);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void pay(String orderid, String paytype, String password);
        void getChoose(String uid, String type);

        /**
         * Unlike pay, this also takes uid as its first argument.
         */
        void paySpecial(String uid, String orderid, String paytype, String password);
        void getChooseSpecial(String orderid);
    }
}
