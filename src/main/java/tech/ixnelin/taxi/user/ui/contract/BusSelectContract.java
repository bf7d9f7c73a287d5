/*
 * Presenter and view pair for a bus selection request. The trip goes in as strings, and the view
 * gets a BusSelectBean through showResult.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.BusSelectBean;

public interface BusSelectContract {
    interface View extends BaseContract.BaseView {
        void showResult(BusSelectBean bean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * There are nineteen string arguments, in the same order as BusPostContract's call but
         * without remark. Since all share one type, a wrong order still compiles.
         */
        void getRegisterResult(String departure, String departure_time, String dep_longitude, String dep_latitude,
                               String destination, String destination_time, String des_longitude, String des_latitude,
                               String region, String car_level_id, String car_num, String is_return, String friend_name, String friend_tel,
                               String seat, String driver_id, String departure_city, String destination_city, String driver_return_order_id);
    }
}
