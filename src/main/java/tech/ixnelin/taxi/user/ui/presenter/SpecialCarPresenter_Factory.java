/*
 * Dagger factory that builds a new SpecialCarPresenter on every get. It takes MyApi from the
 * provider, passes it to the constructor, then runs member injection on the new instance.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class SpecialCarPresenter_Factory implements Factory<SpecialCarPresenter> {
  private final MembersInjector<SpecialCarPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public SpecialCarPresenter_Factory(MembersInjector<SpecialCarPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    // These asserts check the arguments only when the JVM runs with assertions enabled; otherwise
    // a null is stored and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;  
  }

  @Override
  public SpecialCarPresenter get() {  
    SpecialCarPresenter instance = new SpecialCarPresenter(myApiProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<SpecialCarPresenter> create(MembersInjector<SpecialCarPresenter> membersInjector, Provider<MyApi> myApiProvider) {  
    return new SpecialCarPresenter_Factory(membersInjector, myApiProvider);  
  }
}
