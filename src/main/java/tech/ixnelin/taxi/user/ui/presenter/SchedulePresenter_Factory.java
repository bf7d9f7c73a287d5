/*
 * Creates SchedulePresenter objects for dependency injection: get() constructs a new presenter
 * from the MyApi that retrofitManagerProvider returns, then applies the members injector to it, so
 * each call yields a separate instance.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  private final MembersInjector<SchedulePresenter> membersInjector;
  /**
   * Provider of the MyApi passed to the presenter constructor; it is asked again on each get().
   */
  private final Provider<MyApi> retrofitManagerProvider;

  public SchedulePresenter_Factory(
      MembersInjector<SchedulePresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public SchedulePresenter get() {
    SchedulePresenter instance = new SchedulePresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SchedulePresenter> create(
      MembersInjector<SchedulePresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new SchedulePresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
