/*
 * Creates EvaluatePresenter instances for Dagger. The presenter is constructed with a MyApi taken
 * from the provider, and then the members injector fills any injected members. A new instance is
 * returned on every get().
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class EvaluatePresenter_Factory implements Factory<EvaluatePresenter> {
  private final MembersInjector<EvaluatePresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public EvaluatePresenter_Factory(
      MembersInjector<EvaluatePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // The asserts are active only with assertions enabled. Without them, a null argument surfaces
    // as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public EvaluatePresenter get() {
    EvaluatePresenter instance = new EvaluatePresenter(myApiProvider.get());
    // Member injection must follow construction because it needs the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EvaluatePresenter> create(
      MembersInjector<EvaluatePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new EvaluatePresenter_Factory(membersInjector, myApiProvider);
  }
}
