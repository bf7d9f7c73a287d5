/*
 * Supplies GetCodePresenter objects to Dagger. Each get() builds a new presenter from the
 * provider's MyApi and then runs the members injector on it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class GetCodePresenter_Factory implements Factory<GetCodePresenter> {
  private final MembersInjector<GetCodePresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public GetCodePresenter_Factory(
      MembersInjector<GetCodePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These checks depend on assertions being enabled. Without them a null is stored and get()
    // throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public GetCodePresenter get() {
    GetCodePresenter instance = new GetCodePresenter(myApiProvider.get());
    // Member injection follows construction, so injected members are unavailable in the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetCodePresenter> create(
      MembersInjector<GetCodePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new GetCodePresenter_Factory(membersInjector, myApiProvider);
  }
}
