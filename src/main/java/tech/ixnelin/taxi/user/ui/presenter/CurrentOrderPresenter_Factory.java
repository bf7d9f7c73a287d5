/*
 * Creates CurrentOrderPresenter objects for Dagger by constructing each one with a MyApi from the
 * provider and then applying member injection.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CurrentOrderPresenter_Factory implements Factory<CurrentOrderPresenter> {
  private final MembersInjector<CurrentOrderPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public CurrentOrderPresenter_Factory(
      MembersInjector<CurrentOrderPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    // Java runs these asserts only when assertions are enabled, so otherwise a null is accepted.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CurrentOrderPresenter get() {  
    CurrentOrderPresenter instance = new CurrentOrderPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor, offered as a static entry point.
   */
  public static Factory<CurrentOrderPresenter> create(
      MembersInjector<CurrentOrderPresenter> membersInjector, Provider<MyApi> myApiProvider) {   
    return new CurrentOrderPresenter_Factory(membersInjector, myApiProvider);
  }
}
