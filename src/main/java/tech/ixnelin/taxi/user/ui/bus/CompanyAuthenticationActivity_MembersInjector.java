/*
 * Dagger member injection for CompanyAuthenticationActivity: create wraps the BaseActivity
 * injector and two presenter providers, and each injectMembers call runs the wrapped injector,
 * then asks each provider for one presenter and stores it in the matching field.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.CompanyAuthenticationPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UploadPicPresenter;

/**
 * Fills the activity's injected fields: BaseActivity's members first, then the upload and the
 * certification presenters.
 */
public final class CompanyAuthenticationActivity_MembersInjector implements MembersInjector<CompanyAuthenticationActivity> {

  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UploadPicPresenter> uploadPicPresenterProvider;

  private final Provider<CompanyAuthenticationPresenter> mCompanyAuthenticationPresenterProvider;

  /**
   * The asserts check for null arguments only when the JVM runs with assertions enabled; otherwise
   * a null is stored and fails later inside injectMembers.
   */
  public CompanyAuthenticationActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<UploadPicPresenter> uploadPicPresenterProvider, Provider<CompanyAuthenticationPresenter> mCompanyAuthenticationPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert uploadPicPresenterProvider != null;
    this.uploadPicPresenterProvider = uploadPicPresenterProvider;
    assert mCompanyAuthenticationPresenterProvider != null;
    this.mCompanyAuthenticationPresenterProvider = mCompanyAuthenticationPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyAuthenticationActivity instance) {
    // A null activity fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether get returns a fresh presenter or a shared one is decided by the provider, not here.
    instance.uploadPicPresenter = uploadPicPresenterProvider.get();
    instance.mCompanyAuthenticationPresenter = mCompanyAuthenticationPresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CompanyAuthenticationActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<UploadPicPresenter> uploadPicPresenterProvider, Provider<CompanyAuthenticationPresenter> mCompanyAuthenticationPresenterProvider) {
    return new CompanyAuthenticationActivity_MembersInjector(supertypeInjector, uploadPicPresenterProvider, mCompanyAuthenticationPresenterProvider);
  }
}
