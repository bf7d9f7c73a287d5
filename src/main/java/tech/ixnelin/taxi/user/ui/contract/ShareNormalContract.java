/*
 * Pairs a no-argument share request with showShareResult taking a ShareNormalBean, a different
 * type from the one ShareContract's callback uses.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.ShareNormalBean;

public interface ShareNormalContract {
    interface View extends BaseContract.BaseView {
        void showShareResult(ShareNormalBean shareBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void share();
    }
}
