/*
 * Supplies ProtocolPresenter objects. get() obtains a MyApi from its provider, constructs the
 * presenter with it, and then applies member injection to the instance. The static create() builds
 * the factory from the same two arguments.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class ProtocolPresenter_Factory implements Factory<ProtocolPresenter> {
  private final MembersInjector<ProtocolPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public ProtocolPresenter_Factory(
      MembersInjector<ProtocolPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These checks have no effect unless Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ProtocolPresenter get() {
    // Each call makes a new presenter and asks the provider again. Whether the provider returns
    // the same MyApi each time is up to the provider.
    ProtocolPresenter instance = new ProtocolPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProtocolPresenter> create(
      MembersInjector<ProtocolPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new ProtocolPresenter_Factory(membersInjector, myApiProvider);
  }
}
