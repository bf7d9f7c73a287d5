/*
 * Uses the same parameter order as the all-car check, start latitude, start longitude, end
 * latitude, end longitude, but the view callback receives a BackCarBean instead.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.BackCarBean;

public interface CheckBackCarContract {
    interface View extends BaseContract.BaseView {
        void resultLeft(BackCarBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load(String startLat, String startLng, String endLat, String endLng);
    }

}
