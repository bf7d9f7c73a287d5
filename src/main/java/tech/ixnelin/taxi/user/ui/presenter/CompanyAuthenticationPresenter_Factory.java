/*
 * Builds CompanyAuthenticationPresenter objects for injection. get() obtains a MyApi from
 * myApiProvider and constructs the presenter with it. membersInjector then sets the presenter's
 * injected members, and the finished instance is returned. No instance is cached, so each call
 * returns a different presenter. create() is the static entry that wraps both dependencies in a
 * new factory.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CompanyAuthenticationPresenter_Factory implements Factory<CompanyAuthenticationPresenter> {
  private final MembersInjector<CompanyAuthenticationPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public CompanyAuthenticationPresenter_Factory(
      MembersInjector<CompanyAuthenticationPresenter> membersInjector,
      Provider<MyApi> myApiProvider) {
    // Enforced only under enabled JVM assertions; otherwise a null argument is accepted silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CompanyAuthenticationPresenter get() {
    CompanyAuthenticationPresenter instance =
        new CompanyAuthenticationPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CompanyAuthenticationPresenter> create(
      MembersInjector<CompanyAuthenticationPresenter> membersInjector,
      Provider<MyApi> myApiProvider) {
    return new CompanyAuthenticationPresenter_Factory(membersInjector, myApiProvider);
  }
}
