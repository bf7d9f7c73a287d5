/*
 * Produces ChangePasswordPresenter instances. get() asks myApiProvider for a MyApi, builds the
 * presenter with it, and applies membersInjector to fill its injected members before returning it.
 * A new presenter is made on every call. The static create() just pairs the injector and provider
 * in a new factory.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Active only when the JVM runs with assertions on; otherwise nulls pass through to the
    // fields.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    ChangePasswordPresenter instance = new ChangePasswordPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new ChangePasswordPresenter_Factory(membersInjector, myApiProvider);
  }
}
