/*
 * Pairs a load request taking uid, paytype and cardId with a callback named result that receives a
 * TopupBean; load returns void.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.TopupBean;

public interface TopupContract {
    interface View extends BaseContract.BaseView {
        void result(TopupBean bean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String uid, String paytype, String cardId);
    }
}
