/*
 * Creates BusCommentDetailsPresenter instances: get() reads a MyApi from retrofitManagerProvider,
 * passes it to the constructor, then has membersInjector inject the new object's members and
 * returns it. Nothing is cached, so each get() gives a new presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusCommentDetailsPresenter_Factory implements Factory<BusCommentDetailsPresenter> {
  private final MembersInjector<BusCommentDetailsPresenter> membersInjector;

  /**
   * Supplies the MyApi that becomes the presenter's mRetrofitManager; it is queried once per
   * get().
   */
  private final Provider<MyApi> retrofitManagerProvider;

  public BusCommentDetailsPresenter_Factory(
      MembersInjector<BusCommentDetailsPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    // These asserts fire only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public BusCommentDetailsPresenter get() {
    BusCommentDetailsPresenter instance =
        new BusCommentDetailsPresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusCommentDetailsPresenter> create(
      MembersInjector<BusCommentDetailsPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new BusCommentDetailsPresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
