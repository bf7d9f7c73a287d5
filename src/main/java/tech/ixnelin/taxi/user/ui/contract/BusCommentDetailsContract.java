/*
 * Pairs a view callback receiving a BusCommentDetailBean with a presenter load method keyed only
 * by a bus id string, with no token parameter.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.BusCommentDetailBean;

public interface BusCommentDetailsContract {
    interface View extends BaseContract.BaseView {
        void result(BusCommentDetailBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String busId);
    }

}
