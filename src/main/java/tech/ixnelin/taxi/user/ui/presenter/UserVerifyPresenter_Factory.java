/*
 * Builds UserVerifyPresenter objects for Dagger. get() obtains a MyApi from the provider,
 * constructs the presenter, and then runs the members injector on it. Each call creates a new
 * presenter, and create() is a static shortcut to the constructor.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class UserVerifyPresenter_Factory implements Factory<UserVerifyPresenter> {
  private final MembersInjector<UserVerifyPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public UserVerifyPresenter_Factory(
      MembersInjector<UserVerifyPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These asserts reject a null argument only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public UserVerifyPresenter get() {
    // Fields set by member injection are not yet available inside the constructor.
    UserVerifyPresenter instance = new UserVerifyPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserVerifyPresenter> create(
      MembersInjector<UserVerifyPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new UserVerifyPresenter_Factory(membersInjector, myApiProvider);
  }
}
