/*
 * Builds WithDrawPresenter objects for Dagger. Each get() call pulls a MyApi from the provider and
 * passes it to the constructor. The members injector then fills the injected fields and methods
 * before the new instance is returned.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class WithDrawPresenter_Factory implements Factory<WithDrawPresenter> {
  private final MembersInjector<WithDrawPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public WithDrawPresenter_Factory(
      MembersInjector<WithDrawPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // The asserts only run with assertions enabled; otherwise a null argument is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public WithDrawPresenter get() {
    WithDrawPresenter instance = new WithDrawPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WithDrawPresenter> create(
      MembersInjector<WithDrawPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new WithDrawPresenter_Factory(membersInjector, myApiProvider);
  }
}
