/*
 * Pairs a paged order list request with a view callback; the request returns void, so the
 * OrderListBean reaches the view through showOrderList.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.OrderListBean;

public interface MyTravelContract {
    interface View extends BaseContract.BaseView {
        void showOrderList(OrderListBean orderListBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * startIndex and count are plain ints, and the interface sets no bounds on them.
         */
        void getOrderList(String uid, String type, int startIndex, int count);
    }
}
