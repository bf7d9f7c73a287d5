/*
 * Produces ShareNormalPresenter instances for dependency injection by building each one with a
 * MyApi from myApiProvider and then letting membersInjector fill any injected fields before get()
 * returns it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class ShareNormalPresenter_Factory implements Factory<ShareNormalPresenter> {
  private final MembersInjector<ShareNormalPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public ShareNormalPresenter_Factory(
      MembersInjector<ShareNormalPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ShareNormalPresenter get() {
    ShareNormalPresenter instance = new ShareNormalPresenter(myApiProvider.get());
    // Member injection runs after the constructor, so injected fields are still unset while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareNormalPresenter> create(
      MembersInjector<ShareNormalPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new ShareNormalPresenter_Factory(membersInjector, myApiProvider);
  }
}
