/*
 * Produces CreditPresenter instances for Dagger: get builds the presenter around the MyApi from
 * myApiProvider and then injects its members.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CreditPresenter_Factory implements Factory<CreditPresenter> {
  private final MembersInjector<CreditPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public CreditPresenter_Factory(
      MembersInjector<CreditPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    // Effective only with assertions enabled; otherwise no check is made.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CreditPresenter get() {  
    // Each call does a new MyApi lookup and makes a new presenter; nothing is cached here.
    CreditPresenter instance = new CreditPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CreditPresenter> create(
      MembersInjector<CreditPresenter> membersInjector, Provider<MyApi> myApiProvider) {   
    return new CreditPresenter_Factory(membersInjector, myApiProvider);
  }
}
