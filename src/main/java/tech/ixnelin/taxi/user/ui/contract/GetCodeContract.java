/*
 * View callbacks receive a BaseBean plus the phone number, and the check callback also receives
 * the code. Presenter methods request a code by phone, type and area code, or check a code by
 * phone, code and type.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface GetCodeContract {
    interface View extends BaseContract.BaseView {
        void showCodeResult(BaseBean getCodeResult, String phone);

        void showCheckCodeResult(BaseBean checkCodeResult, String phone, String code);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCodeResult(String phone, String type, String areaCode);

        void checkCode(String phone, String code, String type);
    }
}
