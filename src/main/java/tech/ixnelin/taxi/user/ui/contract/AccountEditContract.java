/*
 * Pairs a view callback receiving a BaseBean with a presenter method that takes the edited values
 * as a map from string keys to string values.
 */
package tech.ixnelin.taxi.user.ui.contract;

import java.util.Map;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface AccountEditContract {
    interface View extends BaseContract.BaseView {
        void showEditResult(BaseBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getEdit(Map<String, String> params);
    }

}
