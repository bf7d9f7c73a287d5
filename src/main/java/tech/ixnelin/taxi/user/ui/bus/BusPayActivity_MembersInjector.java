/*
 * Fills the two presenter fields of a BusPayActivity after running the injector for the
 * BaseActivity members. create and the constructor take that superclass injector and one provider
 * per presenter. injectMembers rejects a null activity, then sets mBusPayPresenter and
 * mBusPayStatusPresenter from their providers in that order.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.BusPayPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusPayStatusPresenter;

public final class BusPayActivity_MembersInjector implements MembersInjector<BusPayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BusPayPresenter> mBusPayPresenterProvider;
  private final Provider<BusPayStatusPresenter> mBusPayStatusPresenterProvider;

  public BusPayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusPayPresenter> mBusPayPresenterProvider,
      Provider<BusPayStatusPresenter> mBusPayStatusPresenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null argument is
    // stored and fails later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusPayPresenterProvider != null;
    this.mBusPayPresenterProvider = mBusPayPresenterProvider;
    assert mBusPayStatusPresenterProvider != null;
    this.mBusPayStatusPresenterProvider = mBusPayStatusPresenterProvider;
  }

  @Override
  public void injectMembers(BusPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first so base-class fields are set before the presenters.
    supertypeInjector.injectMembers(instance);
    // Both fields are package-visible in BusPayActivity, which lets this class, in the same
    // package, assign them directly; get() runs on every injection.
    instance.mBusPayPresenter = mBusPayPresenterProvider.get();
    instance.mBusPayStatusPresenter = mBusPayStatusPresenterProvider.get();
  }

  public static MembersInjector<BusPayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusPayPresenter> mBusPayPresenterProvider,
      Provider<BusPayStatusPresenter> mBusPayStatusPresenterProvider) {
    return new BusPayActivity_MembersInjector(supertypeInjector, mBusPayPresenterProvider, mBusPayStatusPresenterProvider);
  }
}
