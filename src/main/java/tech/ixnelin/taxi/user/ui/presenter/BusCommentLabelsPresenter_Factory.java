/*
 * Provides BusCommentLabelsPresenter instances: get() builds one with the MyApi from
 * myApiProvider, then runs membersInjector.injectMembers on it before returning. Injected fields
 * are therefore filled after construction, and each call makes a new presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusCommentLabelsPresenter_Factory implements Factory<BusCommentLabelsPresenter> {
  private final MembersInjector<BusCommentLabelsPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public BusCommentLabelsPresenter_Factory(
      MembersInjector<BusCommentLabelsPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public BusCommentLabelsPresenter get() {
    BusCommentLabelsPresenter instance = new BusCommentLabelsPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creation method matching the constructor, returning the factory as
   * Factory<BusCommentLabelsPresenter>; it performs the same assert checks.
   */
  public static Factory<BusCommentLabelsPresenter> create(
      MembersInjector<BusCommentLabelsPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new BusCommentLabelsPresenter_Factory(membersInjector, myApiProvider);
  }
}
