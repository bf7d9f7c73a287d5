/*
 * Pairs a view callback receiving a BusCommentLabelsBean with a parameterless presenter update
 * method, so the request carries no caller-supplied values.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.BusCommentLabelsBean;

public interface BusCommentLabelsContract {
    interface View extends BaseContract.BaseView {
        void resultLabels(BusCommentLabelsBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void update();
    }

}
