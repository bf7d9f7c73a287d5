/*
 * Supplies OrderDetailPresenter instances. Each get() pulls a MyApi from the provider stored as
 * retrofitManagerProvider, passes it to the presenter's constructor, and then runs the members
 * injector on the new object. create() wraps the constructor so callers can obtain the factory
 * through its Factory interface.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<MyApi> retrofitManagerProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    // The null checks apply only when Java assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // The provider is queried on every call, and the object it returns is handed straight to the
    // constructor. Member injection then completes the instance.
    OrderDetailPresenter instance = new OrderDetailPresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new OrderDetailPresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
