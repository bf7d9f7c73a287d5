/*
 * Fills a CheckBackBusFragment's three presenter fields from providers, after the BaseFragment
 * injector has filled the inherited members. The base injector and the providers are fixed at
 * construction. Each injectMembers call runs the base injector first, then takes one value from
 * each provider.
 */
package tech.ixnelin.taxi.user.ui.bus.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseFragment;
import tech.ixnelin.taxi.user.ui.presenter.BusSelectPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CheckBackCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;

public final class CheckBackBusFragment_MembersInjector implements MembersInjector<CheckBackBusFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CheckBackCarPresenter> mCheckBackCarPresenterProvider;
  private final Provider<SchedulePresenter> mSchedulePresenterProvider;
  private final Provider<BusSelectPresenter> mBusSelectPresenterProvider;

  public CheckBackBusFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CheckBackCarPresenter> mCheckBackCarPresenterProvider,
      Provider<SchedulePresenter> mSchedulePresenterProvider,
      Provider<BusSelectPresenter> mBusSelectPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored
    // silently and fails only when injection is attempted.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCheckBackCarPresenterProvider != null;
    this.mCheckBackCarPresenterProvider = mCheckBackCarPresenterProvider;
    assert mSchedulePresenterProvider != null;
    this.mSchedulePresenterProvider = mSchedulePresenterProvider;
    assert mBusSelectPresenterProvider != null;
    this.mBusSelectPresenterProvider = mBusSelectPresenterProvider;
  }

  @Override
  public void injectMembers(CheckBackBusFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are injected first, so the inherited state is already in place when
    // the presenters are set.
    supertypeInjector.injectMembers(instance);
    // Each provider decides, by its scoping, whether get() returns a fresh presenter or a shared
    // one.
    instance.mCheckBackCarPresenter = mCheckBackCarPresenterProvider.get();
    instance.mSchedulePresenter = mSchedulePresenterProvider.get();
    instance.mBusSelectPresenter = mBusSelectPresenterProvider.get();
  }

  /**
   * Static factory that forwards to the constructor with the same four arguments.
   */
  public static MembersInjector<CheckBackBusFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CheckBackCarPresenter> mCheckBackCarPresenterProvider,
      Provider<SchedulePresenter> mSchedulePresenterProvider,
      Provider<BusSelectPresenter> mBusSelectPresenterProvider) {
    return new CheckBackBusFragment_MembersInjector(
        supertypeInjector,
        mCheckBackCarPresenterProvider,
        mSchedulePresenterProvider,
        mBusSelectPresenterProvider);
  }
}
