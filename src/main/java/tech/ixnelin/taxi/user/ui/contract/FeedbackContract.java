/*
 * Pairs a view callback receiving a BaseBean with a presenter feedback method that takes only the
 * content string, without a token.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface FeedbackContract {
    interface View extends BaseContract.BaseView{
        void showFeedbackResult(BaseBean complainResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void feedback(String content);
    }
}
