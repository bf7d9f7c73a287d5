/*
 * Injects CheckResultActivity with three presenters: all-car checking, schedule and bus selection.
 * The supertype injector and the three providers are kept in final fields from construction.
 * injectMembers rejects null, runs the BaseActivity injector on the same instance and then assigns
 * each presenter field from its own provider, in the listed order. Each provider is asked once per
 * injection, so reinjecting replaces all three fields.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.BusSelectPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CheckAllCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;

/**
 * Fills CheckResultActivity's injected presenters after the members of BaseActivity.
 */
public final class CheckResultActivity_MembersInjector implements MembersInjector<CheckResultActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CheckAllCarPresenter> mCheckAllCarPresenterProvider;
  private final Provider<SchedulePresenter> mSchedulePresenterProvider;
  private final Provider<BusSelectPresenter> mBusSelectPresenterProvider;

  public CheckResultActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CheckAllCarPresenter> mCheckAllCarPresenterProvider,
      Provider<SchedulePresenter> mSchedulePresenterProvider,
      Provider<BusSelectPresenter> mBusSelectPresenterProvider) {
    // The asserts check the four collaborators for null only when assertions are enabled.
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
  public void injectMembers(CheckResultActivity instance) {
    // Null is refused before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so the three presenter fields are written onto an instance whose
    // BaseActivity state is already injected.
    supertypeInjector.injectMembers(instance);
    // Each of the three fields has its own provider. The three get() calls do not depend on each
    // other, and their order only fixes the order in which the presenters are made.
    instance.mCheckAllCarPresenter = mCheckAllCarPresenterProvider.get();
    instance.mSchedulePresenter = mSchedulePresenterProvider.get();
    instance.mBusSelectPresenter = mBusSelectPresenterProvider.get();
  }

  /**
   * This factory takes the same four arguments, in the same order, as the constructor.
   */
  public static MembersInjector<CheckResultActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CheckAllCarPresenter> mCheckAllCarPresenterProvider,
      Provider<SchedulePresenter> mSchedulePresenterProvider,
      Provider<BusSelectPresenter> mBusSelectPresenterProvider) {
    return new CheckResultActivity_MembersInjector(supertypeInjector, mCheckAllCarPresenterProvider, mSchedulePresenterProvider, mBusSelectPresenterProvider);
  }
}
