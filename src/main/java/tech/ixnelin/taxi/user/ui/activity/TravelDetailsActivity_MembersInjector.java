/*
 * Fills the injected field of TravelDetailsActivity. injectMembers first runs the injector for
 * BaseActivity, then asks the provider for an OrderDetailsPresenter and stores it in
 * orderDetailsPresenter. create is a static factory for the same constructor.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter;

public final class TravelDetailsActivity_MembersInjector implements MembersInjector<TravelDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  public TravelDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderDetailsPresenterProvider != null;
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
  }

  @Override
  public void injectMembers(TravelDetailsActivity instance) {
    // A null activity fails with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.orderDetailsPresenter = orderDetailsPresenterProvider.get();
  }

  public static MembersInjector<TravelDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {
    return new TravelDetailsActivity_MembersInjector(supertypeInjector, orderDetailsPresenterProvider);
  }
}
