/*
 * Pairs a no-argument protocol request with showProtocol, which receives a ProtocolBean from the
 * bus bean package; the request itself returns void.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.ProtocolBean;

public interface ProtocolContract {
    interface View extends BaseContract.BaseView {
        void showProtocol(ProtocolBean protocol);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getProtocol();
    }
}
