/*
 * Pairs a view callback that receives a MyOrderBean with a presenter request taking uid; the
 * request returns void, so any result must reach the view through showBusOrderList.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.MyOrderBean;

public interface MyOrderContract {
    interface View extends BaseContract.BaseView {
        void showBusOrderList(MyOrderBean orderListBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getOrderList(String uid);
    }
}
