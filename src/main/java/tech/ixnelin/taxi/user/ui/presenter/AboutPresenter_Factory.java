/*
 * Makes AboutPresenter instances: get() takes a MyApi from myApiProvider for the constructor, then
 * lets membersInjector fill the new object's members and returns it. Nothing is cached, so each
 * call gives a new presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public AboutPresenter get() {
    AboutPresenter instance = new AboutPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new AboutPresenter_Factory(membersInjector, myApiProvider);
  }
}
