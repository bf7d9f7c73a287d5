/*
 * Pairs a view callback receiving an AllCarBean with a presenter load method taking a token and a
 * page number, the page passed as a string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.AllCarBean;

public interface BusCommentContracts {
    interface View extends BaseContract.BaseView {
        void resultList(AllCarBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String token, String page);
    }

}
