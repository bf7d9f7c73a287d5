/*
 * Each get() constructs a new MyIncomePresenter from a provider-supplied MyApi and then runs the
 * members injector on it before returning.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class MyIncomePresenter_Factory implements Factory<MyIncomePresenter> {
  private final MembersInjector<MyIncomePresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public MyIncomePresenter_Factory(
      MembersInjector<MyIncomePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Only evaluated when JVM assertions are on; with them off, nulls are stored and fail later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public MyIncomePresenter get() {
    MyIncomePresenter instance = new MyIncomePresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the public constructor with the same two arguments.
   */
  public static Factory<MyIncomePresenter> create(
      MembersInjector<MyIncomePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new MyIncomePresenter_Factory(membersInjector, myApiProvider);
  }
}
