/*
 * Dagger factory that makes a new DeleteOrderPresenter on each get, using the MyApi from
 * myApiProvider and then running member injection.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class DeleteOrderPresenter_Factory implements Factory<DeleteOrderPresenter> {
  private final MembersInjector<DeleteOrderPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public DeleteOrderPresenter_Factory(
      MembersInjector<DeleteOrderPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    // Skipped at run time unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public DeleteOrderPresenter get() {  
    DeleteOrderPresenter instance = new DeleteOrderPresenter(myApiProvider.get());
    // Member injection happens only after construction, since it works on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static way to build the same factory as the constructor.
   */
  public static Factory<DeleteOrderPresenter> create(
      MembersInjector<DeleteOrderPresenter> membersInjector, Provider<MyApi> myApiProvider) {   
    return new DeleteOrderPresenter_Factory(membersInjector, myApiProvider);
  }
}
