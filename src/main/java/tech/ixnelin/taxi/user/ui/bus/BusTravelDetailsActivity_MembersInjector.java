/*
 * Fills BusTravelDetailsActivity's injected fields: the inherited BaseActivity members through the
 * supertype injector, then orderDetailsPresenter from its provider. create and the constructor
 * take the two collaborators, and the asserts reject null ones only when assertions are enabled.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter;

public final class BusTravelDetailsActivity_MembersInjector implements MembersInjector<BusTravelDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  public BusTravelDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderDetailsPresenterProvider != null;
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
  }

  @Override
  public void injectMembers(BusTravelDetailsActivity instance) {  
    // A null instance fails at once with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go in first, then the presenter, which is obtained by one get() call on
    // the provider for each injection.
    supertypeInjector.injectMembers(instance);
    instance.orderDetailsPresenter = orderDetailsPresenterProvider.get();
  }

  public static MembersInjector<BusTravelDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {  
      return new BusTravelDetailsActivity_MembersInjector(supertypeInjector, orderDetailsPresenterProvider);
  }
}
