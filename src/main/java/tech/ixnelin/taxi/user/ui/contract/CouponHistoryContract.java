/*
 * Pairs a view callback receiving a CouponHistory object with a presenter method taking a page
 * number and an item count, both as ints.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.CouponHistory;

public interface CouponHistoryContract {
    interface View extends BaseContract.BaseView {
        void showCouponHistoryResult(CouponHistory couponHistory);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCouponHistoryResult(int page, int itemNum);
    }

}
