/*
 * Pairs a resultList view callback receiving a CarDetailBusCommentBean with a presenter load
 * method taking a token and a bus id, both as strings.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.CarDetailBusCommentBean;

public interface BusCommentContract {
    interface View extends BaseContract.BaseView {
        void resultList(CarDetailBusCommentBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String token, String busId);
    }

}
