/*
 * Dagger factory for LegalPresenter. get() takes a MyApi from its provider, calls the constructor
 * with it, then runs the members injector, so each call returns a new presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class LegalPresenter_Factory implements Factory<LegalPresenter> {
  private final MembersInjector<LegalPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public LegalPresenter_Factory(
      MembersInjector<LegalPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These asserts are active only with assertions enabled. A null otherwise fails later in get()
    // with NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public LegalPresenter get() {
    LegalPresenter instance = new LegalPresenter(myApiProvider.get());
    // Injection follows construction and uses the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LegalPresenter> create(
      MembersInjector<LegalPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new LegalPresenter_Factory(membersInjector, myApiProvider);
  }
}
