/*
 * Dagger member injector for ComplainActivity. It first runs the BaseActivity injector, then
 * stores a presenter taken from the provider in the activity's field. create is the factory that
 * the generated component calls, and the constructor only keeps both collaborators.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.ComplainPresenter;

public final class ComplainActivity_MembersInjector implements MembersInjector<ComplainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ComplainPresenter> complainPresenterProvider;

  public ComplainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ComplainPresenter> complainPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert complainPresenterProvider != null;
    this.complainPresenterProvider = complainPresenterProvider;
  }

  @Override
  public void injectMembers(ComplainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether that gives a new presenter or a shared one
    // depends on the provider's scope.
    instance.complainPresenter = complainPresenterProvider.get();
  }

  public static MembersInjector<ComplainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ComplainPresenter> complainPresenterProvider) {
    return new ComplainActivity_MembersInjector(supertypeInjector, complainPresenterProvider);
  }
}
