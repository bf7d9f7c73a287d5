/*
 * Provides UserInfoPresenter instances for Dagger. get() pulls a MyApi from the provider,
 * constructs the presenter with it, and then runs the members injector on the result. Each call
 * makes a new object, and create() only forwards to the constructor.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // The assert checks are active only when Java assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Injection of members happens after the constructor has finished.
    UserInfoPresenter instance = new UserInfoPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new UserInfoPresenter_Factory(membersInjector, myApiProvider);
  }
}
