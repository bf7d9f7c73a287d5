/*
 * Supplies ShowBusCommentPresenter objects for dependency injection: get() constructs a presenter
 * with the MyApi returned by myApiProvider, injects its members and returns it, so every call
 * yields a separate presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class ShowBusCommentPresenter_Factory implements Factory<ShowBusCommentPresenter> {
  private final MembersInjector<ShowBusCommentPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public ShowBusCommentPresenter_Factory(
      MembersInjector<ShowBusCommentPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Both null checks are assert statements, active only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ShowBusCommentPresenter get() {
    ShowBusCommentPresenter instance = new ShowBusCommentPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShowBusCommentPresenter> create(
      MembersInjector<ShowBusCommentPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new ShowBusCommentPresenter_Factory(membersInjector, myApiProvider);
  }
}
