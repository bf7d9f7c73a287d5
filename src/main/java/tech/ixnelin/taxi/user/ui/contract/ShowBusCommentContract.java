/*
 * Pairs an update request for one order id with a view callback named result that receives a
 * ShowBusCommentBean; update returns void.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.ShowBusCommentBean;

public interface ShowBusCommentContract {
    interface View extends BaseContract.BaseView{
        void result(ShowBusCommentBean showBusCommentBean);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void update(String orderId);
    }
}
