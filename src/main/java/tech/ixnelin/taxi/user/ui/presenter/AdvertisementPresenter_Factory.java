/*
 * Produces AdvertisementPresenter objects on demand: get() passes the MyApi from myApiProvider to
 * the constructor, then runs membersInjector on the result before returning it, giving a new
 * presenter on every call.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class AdvertisementPresenter_Factory implements Factory<AdvertisementPresenter> {
  private final MembersInjector<AdvertisementPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public AdvertisementPresenter_Factory(
      MembersInjector<AdvertisementPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // The null checks are Java asserts, so they are active only when assertions are enabled at run
    // time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public AdvertisementPresenter get() {
    AdvertisementPresenter instance = new AdvertisementPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdvertisementPresenter> create(
      MembersInjector<AdvertisementPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new AdvertisementPresenter_Factory(membersInjector, myApiProvider);
  }
}
