/*
 * Supplies ComplainPresenter objects to Dagger, creating a fresh one on every get call from the
 * MyApi that the provider returns.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class ComplainPresenter_Factory implements Factory<ComplainPresenter> {
  private final MembersInjector<ComplainPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public ComplainPresenter_Factory(
      MembersInjector<ComplainPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    // The asserts check arguments only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ComplainPresenter get() {  
    ComplainPresenter instance = new ComplainPresenter(myApiProvider.get());
    // Runs after the constructor so that members are injected into the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ComplainPresenter> create(
      MembersInjector<ComplainPresenter> membersInjector, Provider<MyApi> myApiProvider) {   
    return new ComplainPresenter_Factory(membersInjector, myApiProvider);
  }
}
