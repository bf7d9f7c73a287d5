/*
 * Creates FareDetailsPresenter objects for Dagger. get() builds the presenter with a MyApi from
 * its provider, then applies the members injector. Each call yields a separate presenter instance.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class FareDetailsPresenter_Factory implements Factory<FareDetailsPresenter> {
  private final MembersInjector<FareDetailsPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public FareDetailsPresenter_Factory(
      MembersInjector<FareDetailsPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Null checks here depend on assertions being enabled. Otherwise a null is kept and get()
    // fails with NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public FareDetailsPresenter get() {
    FareDetailsPresenter instance = new FareDetailsPresenter(myApiProvider.get());
    // Injection happens after the constructor returns, so injected members cannot be used inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FareDetailsPresenter> create(
      MembersInjector<FareDetailsPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new FareDetailsPresenter_Factory(membersInjector, myApiProvider);
  }
}
