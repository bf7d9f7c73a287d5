/*
 * Creates MyTravelPresenter objects on request. get() takes a MyApi from the provider, constructs
 * the presenter with it, and then runs the members injector on the result. create() is a static
 * shortcut to the constructor.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class MyTravelPresenter_Factory implements Factory<MyTravelPresenter> {
  private final MembersInjector<MyTravelPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public MyTravelPresenter_Factory(
      MembersInjector<MyTravelPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These checks take effect only when assertions are enabled. Otherwise a null provider is
    // stored, and the failure appears later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public MyTravelPresenter get() {
    // A new presenter is built on every call. Member injection follows construction so that
    // injected members are set before the instance is returned.
    MyTravelPresenter instance = new MyTravelPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyTravelPresenter> create(
      MembersInjector<MyTravelPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new MyTravelPresenter_Factory(membersInjector, myApiProvider);
  }
}
