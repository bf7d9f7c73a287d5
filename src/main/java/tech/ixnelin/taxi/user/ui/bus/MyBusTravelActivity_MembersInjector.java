/*
 * Dagger members injector for the bus-travel activity. It holds an injector for the base recycler
 * activity and one provider for each of the three presenter fields. injectMembers fills the base
 * class's members first, then sets each presenter field from its provider's get(). create is the
 * static factory that builds it.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.OrderListBean;
import tech.ixnelin.taxi.user.ui.presenter.DeleteOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyTravelPresenter;

public final class MyBusTravelActivity_MembersInjector  implements MembersInjector<MyBusTravelActivity> {
    /**
     * Injects the members declared on BaseRVActivity before this class sets its own fields.
     */
    private final MembersInjector<BaseRVActivity<OrderListBean.DataBean.RowsBean>> supertypeInjector;
    private final Provider<MyTravelPresenter> mPresenterProvider;
    private final Provider<DeleteOrderPresenter> deleteOrderPresenterProvider;
    private final Provider<MyOrderPresenter> mMyOrderPresenterProvider;

    public MyBusTravelActivity_MembersInjector(MembersInjector<BaseRVActivity<OrderListBean.DataBean.RowsBean>> supertypeInjector, Provider<MyTravelPresenter> mPresenterProvider, Provider<DeleteOrderPresenter> deleteOrderPresenterProvider, Provider<MyOrderPresenter> mMyOrderPresenterProvider) {
        // These checks only run when JVM assertions are enabled. Otherwise a null provider would
        // only show up as an error inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert deleteOrderPresenterProvider != null;
        this.deleteOrderPresenterProvider = deleteOrderPresenterProvider;
        assert mMyOrderPresenterProvider != null;
        this.mMyOrderPresenterProvider = mMyOrderPresenterProvider;
    }

    public void injectMembers(MyBusTravelActivity instance) {
        // Rejects a null activity at once with a clear message, before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.supertypeInjector.injectMembers(instance);
            // Whether get() returns a shared or a new presenter depends on how the component binds
            // it.
            instance.mPresenter = this.mPresenterProvider.get();
            instance.deleteOrderPresenter = this.deleteOrderPresenterProvider.get();
            instance.mMyOrderPresenter = this.mMyOrderPresenterProvider.get();
        }
    }

    /**
     * Static factory that passes its arguments straight to the constructor.
     */
    public static MembersInjector<MyBusTravelActivity> create(MembersInjector<BaseRVActivity<OrderListBean.DataBean.RowsBean>> supertypeInjector, Provider<MyTravelPresenter> mPresenterProvider, Provider<DeleteOrderPresenter> deleteOrderPresenterProvider, Provider<MyOrderPresenter> mMyOrderPresenterProvider) {
        return new tech.ixnelin.taxi.user.ui.bus.MyBusTravelActivity_MembersInjector(supertypeInjector, mPresenterProvider, deleteOrderPresenterProvider, mMyOrderPresenterProvider);
    }
}
