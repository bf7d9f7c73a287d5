/*
 * Creates CheckAllCarPresenter objects. get() takes a MyApi from retrofitManagerProvider, passes
 * it to the presenter's constructor, and then runs membersInjector on the result so its injected
 * members are set before anyone uses it. Every get() call gives a separate presenter. create()
 * returns a new factory holding both inputs.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CheckAllCarPresenter_Factory implements Factory<CheckAllCarPresenter> {
  private final MembersInjector<CheckAllCarPresenter> membersInjector;
  private final Provider<MyApi> retrofitManagerProvider;

  public CheckAllCarPresenter_Factory(
      MembersInjector<CheckAllCarPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    // Checked only with JVM assertions enabled; without them, null inputs are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public CheckAllCarPresenter get() {
    CheckAllCarPresenter instance = new CheckAllCarPresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CheckAllCarPresenter> create(
      MembersInjector<CheckAllCarPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new CheckAllCarPresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
