/*
 * Pairs a view callback receiving a MyCouponBean with a presenter method taking group, coupon
 * status and token strings, followed by an int page and an int item count.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.MyCouponBean;

public interface CouponListContract {
    interface View extends BaseContract.BaseView {
        void showCouponResult(MyCouponBean couponResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCouponResult(String group, String couponStatus, String token, int page, int itemNum);
    }

}
