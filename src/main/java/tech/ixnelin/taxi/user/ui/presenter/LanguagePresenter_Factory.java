/*
 * Creates LanguagePresenter instances for Dagger. get() constructs one with a MyApi from the
 * provider, then applies the members injector, and returns a fresh instance each time.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  private final MembersInjector<LanguagePresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public LanguagePresenter_Factory(
      MembersInjector<LanguagePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // The asserts only fire with assertions enabled. Otherwise a null argument leads to a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public LanguagePresenter get() {
    LanguagePresenter instance = new LanguagePresenter(myApiProvider.get());
    // Runs after construction because it operates on the created instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LanguagePresenter> create(
      MembersInjector<LanguagePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new LanguagePresenter_Factory(membersInjector, myApiProvider);
  }
}
