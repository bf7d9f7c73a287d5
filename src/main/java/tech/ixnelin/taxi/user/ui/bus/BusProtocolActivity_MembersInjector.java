/*
 * Fills the presenter field of a BusProtocolActivity. create and the constructor take an injector
 * for the BaseActivity members and a provider for the presenter. injectMembers rejects a null
 * activity, runs the superclass injector, then sets mProtocolPresenter from the provider.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.ProtocolPresenter;

public final class BusProtocolActivity_MembersInjector implements MembersInjector<BusProtocolActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ProtocolPresenter> mProtocolPresenterProvider;

  public BusProtocolActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProtocolPresenter> mProtocolPresenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null argument is
    // stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mProtocolPresenterProvider != null;
    this.mProtocolPresenterProvider = mProtocolPresenterProvider;
  }

  @Override
  public void injectMembers(BusProtocolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter; get() is called on every injection.
    supertypeInjector.injectMembers(instance);
    instance.mProtocolPresenter = mProtocolPresenterProvider.get();
  }

  public static MembersInjector<BusProtocolActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProtocolPresenter> mProtocolPresenterProvider) {
    return new BusProtocolActivity_MembersInjector(supertypeInjector, mProtocolPresenterProvider);
  }
}
