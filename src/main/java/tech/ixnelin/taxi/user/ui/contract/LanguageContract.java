/*
 * Pairs a showLaguageResult view callback receiving a BaseBean with a presenter changeLanguage
 * method that takes only a token string.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface LanguageContract {
    interface View extends BaseContract.BaseView {
        void showLaguageResult(BaseBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void changeLanguage(String token);
    }

}
