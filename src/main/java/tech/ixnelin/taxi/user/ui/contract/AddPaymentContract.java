/*
 * Presenter and view pair for adding a payment card. The presenter gets every card field as a
 * string, and the view gets the server's plain BaseBean back through showAddPaymentResult.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface AddPaymentContract {
    interface View extends BaseContract.BaseView {
        void showAddPaymentResult(BaseBean bean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * All ten arguments are strings, so only their order keeps, for example, pan, exp_date and
         * ccv from being swapped.
         */
        void addPayment(String user_id, String pan, String exp_date,
                        String is_default, String card_name, String phonenumber,
                        String name, String email, String ccv, String type);
    }
}
