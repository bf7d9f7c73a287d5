/*
 * Injects WithDrawActivity with its presenter. injectMembers checks for null, lets the
 * BaseActivity injector fill the base fields and then sets presenter from the provider. The
 * provider is queried on each call, so its scope decides whether repeated injections share one
 * presenter.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.WithDrawPresenter;

/**
 * Fills WithDrawActivity's injected presenter after the members of BaseActivity.
 */
public final class WithDrawActivity_MembersInjector implements MembersInjector<WithDrawActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WithDrawPresenter> presenterProvider;

  public WithDrawActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WithDrawPresenter> presenterProvider) {
    // Null checks happen here only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WithDrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype fields are injected first, then the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WithDrawActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WithDrawPresenter> presenterProvider) {
    // create builds the injector from the same two collaborators the constructor takes.
    return new WithDrawActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
