/*
 * Builds UpdatePasswordPresenter objects for Dagger. get() asks the MyApi provider for a value,
 * passes it to the constructor, and then runs the members injector on the new object before
 * returning it. create() is a static shortcut to the constructor.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class UpdatePasswordPresenter_Factory implements Factory<UpdatePasswordPresenter> {
  private final MembersInjector<UpdatePasswordPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public UpdatePasswordPresenter_Factory(
      MembersInjector<UpdatePasswordPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These are Java assert statements, so a null argument is rejected only when assertions are
    // enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public UpdatePasswordPresenter get() {
    // Every call makes a fresh presenter; member injection runs after the constructor returns, so
    // injected fields are unset while it runs.
    UpdatePasswordPresenter instance = new UpdatePasswordPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UpdatePasswordPresenter> create(
      MembersInjector<UpdatePasswordPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new UpdatePasswordPresenter_Factory(membersInjector, myApiProvider);
  }
}
