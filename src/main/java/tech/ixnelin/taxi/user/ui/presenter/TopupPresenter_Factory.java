/*
 * Dagger factory that creates a new TopupPresenter on each get. It takes MyApi from the provider,
 * hands it to the constructor, then runs member injection on the new instance.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class TopupPresenter_Factory implements Factory<TopupPresenter> {
  private final MembersInjector<TopupPresenter> membersInjector;
  private final Provider<MyApi> retrofitManagerProvider;

  public TopupPresenter_Factory(MembersInjector<TopupPresenter> membersInjector, Provider<MyApi> retrofitManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    // These asserts check the arguments only when assertions are enabled; otherwise a null
    // provider is stored and fails later inside get.
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;  
  }

  @Override
  public TopupPresenter get() {  
    TopupPresenter instance = new TopupPresenter(retrofitManagerProvider.get());
    // Member injection runs after the constructor has stored MyApi, so the constructor cannot rely
    // on injected fields.
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<TopupPresenter> create(MembersInjector<TopupPresenter> membersInjector, Provider<MyApi> retrofitManagerProvider) {  
    return new TopupPresenter_Factory(membersInjector, retrofitManagerProvider);  
  }
}
