/*
 * Injects a DriverRecruitActivity for Dagger by first running the BaseActivity injector on it and
 * then setting mDriverRecruitPresenter from its provider. create is a static factory around the
 * constructor and takes the same two arguments.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.DriverRecruitPresenter;

public final class DriverRecruitActivity_MembersInjector implements MembersInjector<DriverRecruitActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DriverRecruitPresenter> mDriverRecruitPresenterProvider;

  public DriverRecruitActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DriverRecruitPresenter> mDriverRecruitPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDriverRecruitPresenterProvider != null;
    this.mDriverRecruitPresenterProvider = mDriverRecruitPresenterProvider;
  }

  @Override
  public void injectMembers(DriverRecruitActivity instance) {
    // A null target fails at once with a NullPointerException, before either the injector or the
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the single presenter field from one get() call.
    supertypeInjector.injectMembers(instance);
    instance.mDriverRecruitPresenter = mDriverRecruitPresenterProvider.get();
  }

  public static MembersInjector<DriverRecruitActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DriverRecruitPresenter> mDriverRecruitPresenterProvider) {
    return new DriverRecruitActivity_MembersInjector(
        supertypeInjector, mDriverRecruitPresenterProvider);
  }
}
