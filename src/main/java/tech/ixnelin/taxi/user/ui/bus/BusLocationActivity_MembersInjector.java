/*
 * Fills the injectable members of a BusLocationActivity. create and the constructor take an
 * injector for the BaseMapActivity members and a provider for the presenter. injectMembers rejects
 * a null activity, runs the superclass injector, then sets mBusLocationPresenter from the
 * provider.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.ui.presenter.BusLocationPresenter;

public final class BusLocationActivity_MembersInjector implements MembersInjector<BusLocationActivity> {
  private final MembersInjector<BaseMapActivity> supertypeInjector;
  private final Provider<BusLocationPresenter> mBusLocationPresenterProvider;

  public BusLocationActivity_MembersInjector(
      MembersInjector<BaseMapActivity> supertypeInjector,
      Provider<BusLocationPresenter> mBusLocationPresenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null argument is
    // stored and fails later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusLocationPresenterProvider != null;
    this.mBusLocationPresenterProvider = mBusLocationPresenterProvider;
  }

  @Override
  public void injectMembers(BusLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first so base-class fields are already set when this class's own field
    // is assigned; get() is called on every injection, so whether activities share one presenter
    // is up to the provider.
    supertypeInjector.injectMembers(instance);
    instance.mBusLocationPresenter = mBusLocationPresenterProvider.get();
  }

  public static MembersInjector<BusLocationActivity> create(
      MembersInjector<BaseMapActivity> supertypeInjector,
      Provider<BusLocationPresenter> mBusLocationPresenterProvider) {
    return new BusLocationActivity_MembersInjector(supertypeInjector, mBusLocationPresenterProvider);
  }
}
