/*
 * Builds a new MainPresenter on each get() by pulling a MyApi from the provider, passing it to the
 * injected constructor, then running the members injector on the result.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // accepted until get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = new MainPresenter(myApiProvider.get());
    // Member injection runs after construction, so no member-injected field is set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new MainPresenter_Factory(membersInjector, myApiProvider);
  }
}
