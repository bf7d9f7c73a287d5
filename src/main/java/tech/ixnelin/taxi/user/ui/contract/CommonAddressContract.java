/*
 * Pairs three view callbacks with three presenter methods: a paged list request whose callback
 * receives a CommonAddressBean, and add and edit requests whose callbacks each receive a BaseBean.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface CommonAddressContract {
    interface View extends BaseContract.BaseView {
        void showAddressListResult(CommonAddressBean result);

        void addAddressResult(BaseBean result);

        void editAddressResult(BaseBean result);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getAddressList(String token, int page, int pageSize);

        void addAddress(String token, String label_name, String latitude, String longitude, String addrStr, String phone);

        /**
         * Unlike addAddress, longitude comes before latitude here, and a label id precedes the
         * label name.
         */
        void editAddress(String token, String label_id, String label_name, String longitude, String latitude, String addrStr, String phone);
    }

}
