/*
 * Dagger factory for CouponPresenter: each get builds a new presenter from the provider's MyApi
 * and then runs member injection on it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public CouponPresenter_Factory(
      MembersInjector<CouponPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    // These null checks hold only when Java assertions are switched on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CouponPresenter get() {  
    CouponPresenter instance = new CouponPresenter(myApiProvider.get());
    // Field injection must follow construction, since it needs the instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponPresenter> create(
      MembersInjector<CouponPresenter> membersInjector, Provider<MyApi> myApiProvider) {   
    return new CouponPresenter_Factory(membersInjector, myApiProvider);
  }
}
