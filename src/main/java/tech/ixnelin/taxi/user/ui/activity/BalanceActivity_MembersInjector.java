/*
 * Fills BalanceActivity's three presenter fields. injectMembers runs the BaseActivity injector on
 * the instance first, then sets each field from its own provider; create simply wraps the
 * constructor. The injector keeps its four collaborators for its lifetime and can be applied to
 * any number of instances.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.BalanceListPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BalancePresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

public final class BalanceActivity_MembersInjector implements MembersInjector<BalanceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BalancePresenter> balancePresenterProvider;
  private final Provider<BalanceListPresenter> mBalanceListPresenterProvider;
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public BalanceActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<BalancePresenter> balancePresenterProvider, Provider<BalanceListPresenter> mBalanceListPresenterProvider, Provider<UserInfoPresenter> userInfoPresenterProvider) {  
    // These checks run only when the JVM has assertions enabled; each final field is set once
    // here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert balancePresenterProvider != null;
    this.balancePresenterProvider = balancePresenterProvider;
    assert mBalanceListPresenterProvider != null;
    this.mBalanceListPresenterProvider = mBalanceListPresenterProvider;
    assert userInfoPresenterProvider != null;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(BalanceActivity instance) {  
    // A null target is rejected with NullPointerException before any injector or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, so BaseActivity's own injected members are in place before
    // this class's fields are set.
    supertypeInjector.injectMembers(instance);
    instance.balancePresenter = balancePresenterProvider.get();
    instance.mBalanceListPresenter = mBalanceListPresenterProvider.get();
    // Each call asks every provider again; whether the presenters are new or shared depends on
    // their bindings.
    instance.userInfoPresenter = userInfoPresenterProvider.get();
  }

  public static MembersInjector<BalanceActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<BalancePresenter> balancePresenterProvider, Provider<BalanceListPresenter> mBalanceListPresenterProvider, Provider<UserInfoPresenter> userInfoPresenterProvider) {  
      return new BalanceActivity_MembersInjector(supertypeInjector, balancePresenterProvider, mBalanceListPresenterProvider, userInfoPresenterProvider);
  }
}
