/*
 * Offers two no-argument presenter requests, proxy1 and proxy2, against a single view callback
 * that receives a ShareProxyBean.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.ShareProxyBean;

public interface ShareProxyContract {
    interface View extends BaseContract.BaseView {
        void showProxyResult(ShareProxyBean shareProxyBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void proxy1();

        void proxy2();
    }
}
