/*
 * Builds BusCommentPostPresenter instances for Dagger. Each get() takes a MyApi from the provider,
 * constructs a new presenter with it, and then lets the members injector fill in any injected
 * members before returning it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusCommentPostPresenter_Factory implements Factory<BusCommentPostPresenter> {
  private final MembersInjector<BusCommentPostPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public BusCommentPostPresenter_Factory(
      MembersInjector<BusCommentPostPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null is stored
    // and fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public BusCommentPostPresenter get() {
    BusCommentPostPresenter instance = new BusCommentPostPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusCommentPostPresenter> create(
      MembersInjector<BusCommentPostPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new BusCommentPostPresenter_Factory(membersInjector, myApiProvider);
  }
}
