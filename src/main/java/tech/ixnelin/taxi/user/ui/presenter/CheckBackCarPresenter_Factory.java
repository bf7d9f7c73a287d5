/*
 * Hands out CheckBackCarPresenter instances. get() builds a presenter from the MyApi that
 * retrofitManagerProvider returns, then has membersInjector fill the instance's injected members
 * before returning it. Each request creates a new object rather than reusing one. create() is the
 * static constructor wrapper for this factory.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CheckBackCarPresenter_Factory implements Factory<CheckBackCarPresenter> {
  private final MembersInjector<CheckBackCarPresenter> membersInjector;
  private final Provider<MyApi> retrofitManagerProvider;

  public CheckBackCarPresenter_Factory(
      MembersInjector<CheckBackCarPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    // These null checks do nothing unless the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public CheckBackCarPresenter get() {
    CheckBackCarPresenter instance = new CheckBackCarPresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CheckBackCarPresenter> create(
      MembersInjector<CheckBackCarPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new CheckBackCarPresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
