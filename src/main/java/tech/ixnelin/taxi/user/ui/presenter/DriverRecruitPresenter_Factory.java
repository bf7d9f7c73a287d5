/*
 * Supplies DriverRecruitPresenter objects to Dagger. get() takes a MyApi from its provider and
 * passes it to the constructor, then runs the members injector, so each call returns a new, fully
 * injected presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class DriverRecruitPresenter_Factory implements Factory<DriverRecruitPresenter> {
  private final MembersInjector<DriverRecruitPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public DriverRecruitPresenter_Factory(
      MembersInjector<DriverRecruitPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null is stored and
    // get() later throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public DriverRecruitPresenter get() {
    DriverRecruitPresenter instance = new DriverRecruitPresenter(myApiProvider.get());
    // Runs after the constructor, so injected members are still unset while the constructor body
    // executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DriverRecruitPresenter> create(
      MembersInjector<DriverRecruitPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new DriverRecruitPresenter_Factory(membersInjector, myApiProvider);
  }
}
