/*
 * Builds a new MoneyDetailPresenter on every get() from a MyApi obtained through the provider,
 * then runs member injection on it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class MoneyDetailPresenter_Factory implements Factory<MoneyDetailPresenter> {
  private final MembersInjector<MoneyDetailPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public MoneyDetailPresenter_Factory(
      MembersInjector<MoneyDetailPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Active only with JVM assertions enabled; without them a null provider surfaces as an
    // exception in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public MoneyDetailPresenter get() {
    MoneyDetailPresenter instance = new MoneyDetailPresenter(myApiProvider.get());
    // Injection follows construction, so any member-injected fields are unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MoneyDetailPresenter> create(
      MembersInjector<MoneyDetailPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new MoneyDetailPresenter_Factory(membersInjector, myApiProvider);
  }
}
