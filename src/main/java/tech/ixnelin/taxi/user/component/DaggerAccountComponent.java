/*
 * Implements AccountComponent by wiring provider objects once at construction and reusing them on
 * every inject call. A Builder takes the required AppComponent, and the constructor runs
 * initialize. initialize wraps AppComponent's Context and MyApi in factories, builds presenter
 * providers on top of those, and then builds one members injector per screen from the presenter
 * providers that screen needs. Each inject method hands the activity to its injector, which
 * assigns its presenter fields, and returns the same activity. Nothing is created lazily, so every
 * field is assigned before build returns.
 */
package tech.ixnelin.taxi.user.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.ui.activity.AccountEditActivity;
import tech.ixnelin.taxi.user.ui.activity.AccountEditActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.AuthActivity;
import tech.ixnelin.taxi.user.ui.activity.AuthActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.AuthResultActivity;
import tech.ixnelin.taxi.user.ui.activity.AuthResultActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.IncomeActivity;
import tech.ixnelin.taxi.user.ui.activity.IncomeActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.MyCouponActivity;
import tech.ixnelin.taxi.user.ui.activity.MyCouponActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.MyCouponHistoryActivity;
import tech.ixnelin.taxi.user.ui.activity.MyCouponHistoryActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationActivity;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationNextActivity;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationNextActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.presenter.AccountEditPresenter;
import tech.ixnelin.taxi.user.ui.presenter.AccountEditPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CompanyAuthenticationPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CompanyAuthenticationPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CompanyIsAuthenticationPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CompanyIsAuthenticationPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CouponHistoryPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CouponHistoryPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CouponPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CouponPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.MyIncomePresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyIncomePresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.UploadPicPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UploadPicPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.UserVerifyPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserVerifyPresenter_Factory;

public final class DaggerAccountComponent implements AccountComponent {
  /**
   * Wraps AppComponent.getContext(); only the upload-picture presenter provider takes it.
   */
  private Provider<Context> getContextProvider;

  /**
   * Wraps AppComponent.getApi(); every presenter provider in this class takes it.
   */
  private Provider<MyApi> getApiProvider;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  /**
   * Shared by three screens: AuthActivity, AccountEditActivity and CompanyAuthenticationActivity.
   */
  private Provider<UploadPicPresenter> uploadPicPresenterProvider;

  private MembersInjector<AuthResultActivity> authResultActivityMembersInjector;

  private Provider<AccountEditPresenter> accountEditPresenterProvider;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<AccountEditActivity> accountEditActivityMembersInjector;

  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<MyCouponActivity> myCouponActivityMembersInjector;

  private Provider<CouponHistoryPresenter> couponHistoryPresenterProvider;

  private MembersInjector<MyCouponHistoryActivity> myCouponHistoryActivityMembersInjector;

  private Provider<MyIncomePresenter> myIncomePresenterProvider;

  private Provider<ProxyPresenter> proxyPresenterProvider;

  private MembersInjector<IncomeActivity> incomeActivityMembersInjector;

  /**
   * Shared by the AuthActivity and AuthResultActivity injectors.
   */
  private Provider<UserVerifyPresenter> userVerifyPresenterProvider;

  private MembersInjector<CompanyAuthenticationActivity> companyAuthenticationActivityMembersInjector;

  private Provider<CompanyAuthenticationPresenter> companyAuthenticationPresenterProvider;

  private MembersInjector<CompanyAuthenticationNextActivity> companyAuthenticationNextActivityMembersInjector;

  /**
   * Feeds CompanyAuthenticationNextActivity, while companyAuthenticationPresenterProvider feeds
   * CompanyAuthenticationActivity.
   */
  private Provider<CompanyIsAuthenticationPresenter> companyIsAuthenticationPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent; the assert runs only when assertions are enabled.
   */
  private DaggerAccountComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: call appComponent(...) and then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider references current at that moment,
   * so a provider must be assigned before anything that takes it. Moving the
   * accountEditActivityMembersInjector assignment above accountEditPresenterProvider, for example,
   * would pass null in that provider's place.
   */
  private void initialize(final Builder builder) {

    // Reads builder.appComponent once into a final field, so later calls on the builder do not
    // change this component.
    this.getApiProvider = new Factory<MyApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MyApi get() {
        // Calls getApi() on every get() with no caching here; whether the same MyApi instance
        // comes back is decided by AppComponent.
        MyApi provided = appComponent.getApi();
        // A null from AppComponent fails here with NullPointerException rather than reaching a
        // presenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Must be assigned before the AuthActivity and AuthResultActivity injectors below, which both
    // take it.
    this.userVerifyPresenterProvider =
        UserVerifyPresenter_Factory.create(MembersInjectors.<UserVerifyPresenter>noOp(), getApiProvider);

    // Same pattern as the MyApi factory: it captures appComponent once and throws on a null
    // Context.
    this.getContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        Context provided = appComponent.getContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Takes the Context provider as well as MyApi, so both wrappers must already be assigned above
    // it.
    this.uploadPicPresenterProvider =
        UploadPicPresenter_Factory.create(MembersInjectors.<UploadPicPresenter>noOp(), getContextProvider, getApiProvider);

    // The noOp injector covers inherited members, so nothing is injected from superclasses. The
    // two providers supply this screen's user-verify and upload-picture presenters.
    this.authActivityMembersInjector =
        AuthActivity_MembersInjector.create(
            MembersInjectors.noOp(), userVerifyPresenterProvider, uploadPicPresenterProvider);

    this.authResultActivityMembersInjector =
        AuthResultActivity_MembersInjector.create(
            MembersInjectors.noOp(), userVerifyPresenterProvider);

    this.accountEditPresenterProvider =
        AccountEditPresenter_Factory.create(MembersInjectors.<AccountEditPresenter>noOp(), getApiProvider);

    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(MembersInjectors.<UserInfoPresenter>noOp(), getApiProvider);

    // AccountEditActivity needs three presenters, so the upload-picture, account-edit and
    // user-info providers must all be set before this line.
    this.accountEditActivityMembersInjector =
        AccountEditActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            uploadPicPresenterProvider,
            accountEditPresenterProvider,
            userInfoPresenterProvider);

    this.couponPresenterProvider =
        CouponPresenter_Factory.create(MembersInjectors.<CouponPresenter>noOp(), getApiProvider);

    this.myCouponActivityMembersInjector =
        MyCouponActivity_MembersInjector.create(
            MembersInjectors.noOp(), couponPresenterProvider);

    this.couponHistoryPresenterProvider =
        CouponHistoryPresenter_Factory.create(MembersInjectors.<CouponHistoryPresenter>noOp(), getApiProvider);

    this.myCouponHistoryActivityMembersInjector =
        MyCouponHistoryActivity_MembersInjector.create(
            MembersInjectors.noOp(), couponHistoryPresenterProvider);

    this.myIncomePresenterProvider =
        MyIncomePresenter_Factory.create(MembersInjectors.<MyIncomePresenter>noOp(), getApiProvider);

    this.proxyPresenterProvider =
        ProxyPresenter_Factory.create(MembersInjectors.<ProxyPresenter>noOp(), getApiProvider);

    // IncomeActivity receives both the income and the proxy presenters.
    this.incomeActivityMembersInjector =
        IncomeActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            myIncomePresenterProvider,
            proxyPresenterProvider);

    this.companyAuthenticationPresenterProvider =
        CompanyAuthenticationPresenter_Factory.create(MembersInjectors.<CompanyAuthenticationPresenter>noOp(), getApiProvider);

    // Reuses the shared upload-picture provider alongside the company-authentication presenter.
    this.companyAuthenticationActivityMembersInjector =
        CompanyAuthenticationActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            uploadPicPresenterProvider,
            companyAuthenticationPresenterProvider);

    this.companyIsAuthenticationPresenterProvider =
        CompanyIsAuthenticationPresenter_Factory.create(MembersInjectors.<CompanyIsAuthenticationPresenter>noOp(), getApiProvider);

    // This is the last step; once it runs, every field the inject methods use has been assigned.
    this.companyAuthenticationNextActivityMembersInjector =
        CompanyAuthenticationNextActivity_MembersInjector.create(
            MembersInjectors.noOp(), companyIsAuthenticationPresenterProvider);
  }

  /**
   * Assigns the activity's fields through its injector and returns the same object, so a caller
   * can inject and keep using the reference in one expression.
   */
  @Override
  public AuthActivity inject(AuthActivity activity) {
    authActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AuthResultActivity inject(AuthResultActivity activity) {
    authResultActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AccountEditActivity inject(AccountEditActivity activity) {
    accountEditActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MyCouponActivity inject(MyCouponActivity activity) {
    myCouponActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MyCouponHistoryActivity inject(MyCouponHistoryActivity activity) {
    myCouponHistoryActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public IncomeActivity inject(IncomeActivity activity) {
    incomeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CompanyAuthenticationActivity inject(CompanyAuthenticationActivity activity) {
    companyAuthenticationActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CompanyAuthenticationNextActivity inject(CompanyAuthenticationNextActivity activity) {
    companyAuthenticationNextActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Collects the single required dependency; there are no other inputs because AccountComponent
   * declares no modules.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing AppComponent is reported at build time with IllegalStateException; for example,
     * builder().build() fails before any provider exists.
     */
    public AccountComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerAccountComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; a later non-null call replaces the earlier
     * value.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
