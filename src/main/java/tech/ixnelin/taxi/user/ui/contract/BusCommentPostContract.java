/*
 * Pairs a view callback receiving a BaseBean with a presenter update method that takes a token,
 * order id, score, labels and content, all as strings.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface BusCommentPostContract {
    interface View extends BaseContract.BaseView {
        void result(BaseBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void update(String token, String orderId, String score, String labels, String content);
    }

}
