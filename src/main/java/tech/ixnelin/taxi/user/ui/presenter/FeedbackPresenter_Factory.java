/*
 * Dagger factory for FeedbackPresenter. get() gets a MyApi from the provider, constructs a new
 * presenter with it, and then runs the members injector. The result is never cached.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // The asserts take effect only with assertions enabled. A null would otherwise show up as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance = new FeedbackPresenter(myApiProvider.get());
    // Runs on the finished instance, after constructor injection.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new FeedbackPresenter_Factory(membersInjector, myApiProvider);
  }
}
