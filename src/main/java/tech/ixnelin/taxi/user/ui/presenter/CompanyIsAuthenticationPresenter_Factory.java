/*
 * Builds CompanyIsAuthenticationPresenter instances for Dagger: get takes a MyApi from the
 * provider, calls the injecting constructor, then runs member injection on the new object before
 * returning it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CompanyIsAuthenticationPresenter_Factory implements Factory<CompanyIsAuthenticationPresenter> {
  private final MembersInjector<CompanyIsAuthenticationPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public CompanyIsAuthenticationPresenter_Factory(
      MembersInjector<CompanyIsAuthenticationPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    // These null checks act only when Java assertions are enabled; otherwise null is stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CompanyIsAuthenticationPresenter get() {  
    CompanyIsAuthenticationPresenter instance = new CompanyIsAuthenticationPresenter(myApiProvider.get());
    // Member injection comes after construction, so it works on a fully built presenter; each get
    // call yields a new instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CompanyIsAuthenticationPresenter> create(
      MembersInjector<CompanyIsAuthenticationPresenter> membersInjector, Provider<MyApi> myApiProvider) {   
    return new CompanyIsAuthenticationPresenter_Factory(membersInjector, myApiProvider);
  }
}
