/*
 * Fills the activity's two injected presenter fields. The base-class members are injected first
 * through the supertype injector, then each presenter is taken from its provider at injection
 * time. A static factory builds the injector from the three collaborators.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.BusPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainRemarkPresenter;

public final class NewAffrimOrderActivity_MembersInjector implements MembersInjector<NewAffrimOrderActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BusPostPresenter> mBusPostPresenterProvider;
  private final Provider<MainRemarkPresenter> mMainRemarkPresenterProvider;

  public NewAffrimOrderActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusPostPresenter> mBusPostPresenterProvider,
      Provider<MainRemarkPresenter> mMainRemarkPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise null collaborators are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusPostPresenterProvider != null;
    this.mBusPostPresenterProvider = mBusPostPresenterProvider;
    assert mMainRemarkPresenterProvider != null;
    this.mMainRemarkPresenterProvider = mMainRemarkPresenterProvider;
  }

  @Override
  public void injectMembers(NewAffrimOrderActivity instance) {
    // Injecting into null fails at once with a NullPointerException instead of after partial work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are set first, so base-class injection is complete before the
    // subclass fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the instance is shared depends on that
    // provider's binding.
    instance.mBusPostPresenter = mBusPostPresenterProvider.get();
    instance.mMainRemarkPresenter = mMainRemarkPresenterProvider.get();
  }

  public static MembersInjector<NewAffrimOrderActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusPostPresenter> mBusPostPresenterProvider,
      Provider<MainRemarkPresenter> mMainRemarkPresenterProvider) {
    return new NewAffrimOrderActivity_MembersInjector(
        supertypeInjector, mBusPostPresenterProvider, mMainRemarkPresenterProvider);
  }
}
