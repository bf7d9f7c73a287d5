/*
 * Produces OrderDetailsPresenter objects for injection. get() resolves MyApi through the provider,
 * constructs the presenter, and applies member injection before returning it. Each call yields a
 * fresh instance.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final MembersInjector<OrderDetailsPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public OrderDetailsPresenter_Factory(
      MembersInjector<OrderDetailsPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Assertions are disabled unless the runtime enables them. Without them a null argument passes
    // silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Construction comes before injectMembers, so any injected fields are set only after the
    // constructor has run.
    OrderDetailsPresenter instance = new OrderDetailsPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderDetailsPresenter> create(
      MembersInjector<OrderDetailsPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new OrderDetailsPresenter_Factory(membersInjector, myApiProvider);
  }
}
