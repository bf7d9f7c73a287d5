/*
 * Creates LogoutPresenter objects for Dagger. get() builds each one with a MyApi from the
 * provider, then runs the members injector, and never reuses an instance.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class LogoutPresenter_Factory implements Factory<LogoutPresenter> {
  private final MembersInjector<LogoutPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public LogoutPresenter_Factory(
      MembersInjector<LogoutPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // The null checks hold only when Java assertions are enabled. Otherwise get() throws
    // NullPointerException on a null argument.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public LogoutPresenter get() {
    LogoutPresenter instance = new LogoutPresenter(myApiProvider.get());
    // Member injection runs after the constructor, on the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LogoutPresenter> create(
      MembersInjector<LogoutPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new LogoutPresenter_Factory(membersInjector, myApiProvider);
  }
}
