/*
 * Creates SharePresenter objects for dependency injection; each get() builds a new presenter from
 * a provided MyApi and runs the members injector on it before returning.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public SharePresenter_Factory(
      MembersInjector<SharePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Null checks here hold only with assertions enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public SharePresenter get() {
    SharePresenter instance = new SharePresenter(myApiProvider.get());
    // Fields marked for injection are filled here, after construction has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new SharePresenter_Factory(membersInjector, myApiProvider);
  }
}
