/*
 * Fills a CheckAllBusFragment's three presenter fields from providers, after the BaseFragment
 * injector has filled the inherited members. The base injector and the providers are fixed at
 * construction. Each injectMembers call runs the base injector first, then asks each provider once
 * for a value.
 */
package tech.ixnelin.taxi.user.ui.bus.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseFragment;
import tech.ixnelin.taxi.user.ui.presenter.BusSelectPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CheckAllCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;

public final class CheckAllBusFragment_MembersInjector implements MembersInjector<CheckAllBusFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CheckAllCarPresenter> mCheckAllCarPresenterProvider;
  private final Provider<SchedulePresenter> mSchedulePresenterProvider;
  private final Provider<BusSelectPresenter> mBusSelectPresenterProvider;

  public CheckAllBusFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CheckAllCarPresenter> mCheckAllCarPresenterProvider,
      Provider<SchedulePresenter> mSchedulePresenterProvider,
      Provider<BusSelectPresenter> mBusSelectPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored
    // without complaint and fails later, on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCheckAllCarPresenterProvider != null;
    this.mCheckAllCarPresenterProvider = mCheckAllCarPresenterProvider;
    assert mSchedulePresenterProvider != null;
    this.mSchedulePresenterProvider = mSchedulePresenterProvider;
    assert mBusSelectPresenterProvider != null;
    this.mBusSelectPresenterProvider = mBusSelectPresenterProvider;
  }

  @Override
  public void injectMembers(CheckAllBusFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are set before this class's fields, so the base-class state is
    // complete when the presenters are assigned.
    supertypeInjector.injectMembers(instance);
    // Whether each get() returns a new presenter or a shared one depends on the provider's
    // scoping, not on this class.
    instance.mCheckAllCarPresenter = mCheckAllCarPresenterProvider.get();
    instance.mSchedulePresenter = mSchedulePresenterProvider.get();
    instance.mBusSelectPresenter = mBusSelectPresenterProvider.get();
  }

  /**
   * Static factory with the same arguments and checks as the constructor.
   */
  public static MembersInjector<CheckAllBusFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CheckAllCarPresenter> mCheckAllCarPresenterProvider,
      Provider<SchedulePresenter> mSchedulePresenterProvider,
      Provider<BusSelectPresenter> mBusSelectPresenterProvider) {
    return new CheckAllBusFragment_MembersInjector(
        supertypeInjector,
        mCheckAllCarPresenterProvider,
        mSchedulePresenterProvider,
        mBusSelectPresenterProvider);
  }
}
