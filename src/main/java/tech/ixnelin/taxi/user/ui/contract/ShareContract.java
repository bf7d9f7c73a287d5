/*
 * Pairs a share request for one order id with showShareResult, which receives a ShareBean; the
 * request returns void.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.ShareBean;

public interface ShareContract {
    interface View extends BaseContract.BaseView {
        void showShareResult(ShareBean shareBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void share(String orderId);
    }
}
