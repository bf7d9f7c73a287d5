/*
 * Supplies UserHelperPresenter objects for Dagger. get() takes a MyApi from its provider,
 * constructs the presenter, and then runs member injection on it before returning. Each call
 * yields a new instance, and create() is a static wrapper around the constructor.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class UserHelperPresenter_Factory implements Factory<UserHelperPresenter> {
  private final MembersInjector<UserHelperPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public UserHelperPresenter_Factory(
      MembersInjector<UserHelperPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These are Java asserts, so a null argument is caught only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public UserHelperPresenter get() {
    // Member injection runs after construction, so the constructor cannot rely on injected fields.
    UserHelperPresenter instance = new UserHelperPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserHelperPresenter> create(
      MembersInjector<UserHelperPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new UserHelperPresenter_Factory(membersInjector, myApiProvider);
  }
}
