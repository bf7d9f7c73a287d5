/*
 * Supplies BusCommentPresenter instances to Dagger. get() pulls a MyApi from
 * retrofitManagerProvider, passes it to the presenter's constructor, and then runs the members
 * injector on the result. Nothing is cached, so every get() call yields a separate presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusCommentPresenter_Factory implements Factory<BusCommentPresenter> {
  private final MembersInjector<BusCommentPresenter> membersInjector;

  private final Provider<MyApi> retrofitManagerProvider;

  public BusCommentPresenter_Factory(
      MembersInjector<BusCommentPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public BusCommentPresenter get() {
    BusCommentPresenter instance = new BusCommentPresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor that returns the factory typed as Factory, so callers
   * depend only on that interface.
   */
  public static Factory<BusCommentPresenter> create(
      MembersInjector<BusCommentPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new BusCommentPresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
