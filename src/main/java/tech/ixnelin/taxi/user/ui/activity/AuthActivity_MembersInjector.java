/*
 * Injects an AuthActivity in the same way. The BaseActivity injector runs first on the instance,
 * then the verify presenter and the upload presenter are taken from their providers and stored in
 * its fields. The three collaborators are kept from construction and reused for each instance, and
 * create wraps the constructor.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.UploadPicPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserVerifyPresenter;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserVerifyPresenter> userVerifyPresenterProvider;
  private final Provider<UploadPicPresenter> uploadPicPresenterProvider;

  public AuthActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserVerifyPresenter> userVerifyPresenterProvider,
      Provider<UploadPicPresenter> uploadPicPresenterProvider) {
    // These checks apply only when assertions are enabled, so a null collaborator otherwise fails
    // later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userVerifyPresenterProvider != null;
    this.userVerifyPresenterProvider = userVerifyPresenterProvider;
    assert uploadPicPresenterProvider != null;
    this.uploadPicPresenterProvider = uploadPicPresenterProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // A null instance fails fast with a NullPointerException, so no field is set on a partial
    // object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled before this activity's two presenter fields.
    supertypeInjector.injectMembers(instance);
    // Each presenter comes from its own provider, and neither assignment depends on the other.
    instance.userVerifyPresenter = userVerifyPresenterProvider.get();
    instance.uploadPicPresenter = uploadPicPresenterProvider.get();
  }

  public static MembersInjector<AuthActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserVerifyPresenter> userVerifyPresenterProvider,
      Provider<UploadPicPresenter> uploadPicPresenterProvider) {
    return new AuthActivity_MembersInjector(
        supertypeInjector, userVerifyPresenterProvider, uploadPicPresenterProvider);
  }
}
