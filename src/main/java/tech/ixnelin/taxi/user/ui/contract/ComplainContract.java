/*
 * Pairs a view callback receiving a BaseBean with a presenter complain method taking a token, a
 * complaint type and the complaint content as strings.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface ComplainContract {
    interface View extends BaseContract.BaseView{
        void showComplainResult(BaseBean complainResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void complain(String token, String complainType, String complainContent);
    }
}
