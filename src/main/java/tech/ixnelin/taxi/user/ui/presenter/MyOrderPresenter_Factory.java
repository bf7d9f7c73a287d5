/*
 * Builds MyOrderPresenter instances for Dagger. get() asks the MyApi provider for a dependency,
 * passes it to the presenter's constructor, and then lets the members injector fill any injected
 * fields or methods on the new object.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final MembersInjector<MyOrderPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public MyOrderPresenter_Factory(
      MembersInjector<MyOrderPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These checks run only when Java assertions are enabled, for example with -ea. Otherwise a
    // null argument is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public MyOrderPresenter get() {
    // Constructor injection runs first and member injection second. Every get() call creates a new
    // presenter.
    MyOrderPresenter instance = new MyOrderPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyOrderPresenter> create(
      MembersInjector<MyOrderPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new MyOrderPresenter_Factory(membersInjector, myApiProvider);
  }
}
