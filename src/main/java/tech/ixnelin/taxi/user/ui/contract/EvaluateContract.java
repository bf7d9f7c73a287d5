/*
 * Pairs a view callback receiving a BaseBean with a presenter evaluate method taking order id,
 * drivid, score, label, content and token strings, with the token last.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface EvaluateContract {
    interface View extends BaseContract.BaseView{
        void showEvaluateResult(BaseBean evaluateResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void evaluate(String orderId, String drivid, String score, String label, String content, String token);
    }
}
