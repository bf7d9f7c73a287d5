/*
 * Makes SignInPresenter instances for dependency injection, passing a MyApi from myApiProvider to
 * the constructor and then applying membersInjector before get() returns the new presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final MembersInjector<SignInPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public SignInPresenter_Factory(
      MembersInjector<SignInPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public SignInPresenter get() {
    SignInPresenter instance = new SignInPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps both dependencies in a new factory; no presenter is built until
   * get() is called.
   */
  public static Factory<SignInPresenter> create(
      MembersInjector<SignInPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new SignInPresenter_Factory(membersInjector, myApiProvider);
  }
}
