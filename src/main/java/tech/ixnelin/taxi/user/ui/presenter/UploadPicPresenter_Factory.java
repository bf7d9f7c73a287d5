/*
 * Creates UploadPicPresenter instances for Dagger. get() reads the Context and MyApi providers in
 * that order, calls the constructor with them, and then lets the members injector fill in fields
 * on the new object. The static create() wraps the constructor, and each get() call returns a
 * separate presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class UploadPicPresenter_Factory implements Factory<UploadPicPresenter> {
  private final MembersInjector<UploadPicPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MyApi> myApiProvider;

  public UploadPicPresenter_Factory(
      MembersInjector<UploadPicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MyApi> myApiProvider) {
    // The null checks are assert statements, so they throw only when assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public UploadPicPresenter get() {
    // Argument order matters here: the constructor takes the Context first, then MyApi.
    UploadPicPresenter instance =
        new UploadPicPresenter(contextProvider.get(), myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UploadPicPresenter> create(
      MembersInjector<UploadPicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MyApi> myApiProvider) {
    return new UploadPicPresenter_Factory(membersInjector, contextProvider, myApiProvider);
  }
}
