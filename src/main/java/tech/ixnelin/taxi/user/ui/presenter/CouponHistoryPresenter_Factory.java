/*
 * Creates CouponHistoryPresenter instances for Dagger: get asks the provider for a MyApi,
 * constructs the presenter with it, and then lets the members injector fill its injected fields.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CouponHistoryPresenter_Factory implements Factory<CouponHistoryPresenter> {
  private final MembersInjector<CouponHistoryPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public CouponHistoryPresenter_Factory(
      MembersInjector<CouponHistoryPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    // With assertions disabled these checks do nothing and a null argument is kept.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CouponHistoryPresenter get() {  
    CouponHistoryPresenter instance = new CouponHistoryPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static Factory<CouponHistoryPresenter> create(
      MembersInjector<CouponHistoryPresenter> membersInjector, Provider<MyApi> myApiProvider) {   
    return new CouponHistoryPresenter_Factory(membersInjector, myApiProvider);
  }
}
