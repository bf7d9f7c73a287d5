/*
 * Each get() builds a new MessagePresenter with a MyApi taken from the provider, then lets the
 * members injector fill any injected members on it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Both checks depend on JVM assertions being enabled; otherwise nulls pass through silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public MessagePresenter get() {
    MessagePresenter instance = new MessagePresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the same factory the public constructor would build.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new MessagePresenter_Factory(membersInjector, myApiProvider);
  }
}
