/*
 * Presenter and view pair for posting a VIP bus request. The view gets the server's plain BaseBean
 * through showVipPostResult.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface BusVipPostContract {
    interface View extends BaseContract.BaseView {
        void showVipPostResult(BaseBean bean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * There are fourteen strings, in their own order: car_level_id and car_num come first.
         * There is no region, friend, driver or return-order argument, so values cannot be passed
         * by position from the other bus contracts.
         */
        void getRegisterResult(String car_level_id, String car_num, String departure, String departure_time,
                               String dep_longitude, String dep_latitude, String destination, String destination_time,
                               String des_longitude, String des_latitude, String departure_city, String destination_city,
                               String seat, String is_return);
    }
}
