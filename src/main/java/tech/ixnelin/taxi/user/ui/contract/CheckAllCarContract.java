/*
 * Pairs a view callback receiving an AllCarBean with a presenter load method taking start and end
 * coordinates as strings, latitude before longitude for each point.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.ui.bus.bean.AllCarBean;

public interface CheckAllCarContract {
    interface View extends BaseContract.BaseView {
        void resultLeft(AllCarBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void load( String startLat, String startLng, String endLat, String endLng);
    }

}
