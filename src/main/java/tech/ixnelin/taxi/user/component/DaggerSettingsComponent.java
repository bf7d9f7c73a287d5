/*
 * Builds and wires the dependency graph for the settings, feedback, about, law, address,
 * complaint, bus comment, bus location, bus protocol and credit screens, taking its only outside
 * input, the API client, from an AppComponent. The Builder must be given an AppComponent before
 * build(). The constructor then runs initialize once, which chains providers in dependency order:
 * an API provider at the root, presenter factories that read from it, and per-activity members
 * injectors that read from the presenter providers. Each inject overload hands the activity to its
 * matching injector and returns the same instance. No provider here is wrapped in a caching
 * provider, so every lookup goes back through its factory and, at the root, through
 * appComponent.getApi().
 */
package tech.ixnelin.taxi.user.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.ui.activity.AboutActivity;
import tech.ixnelin.taxi.user.ui.activity.AboutActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.CommonAddressActivity;
import tech.ixnelin.taxi.user.ui.activity.CommonAddressActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.ComplainActivity;
import tech.ixnelin.taxi.user.ui.activity.ComplainActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.FeedBackActivity;
import tech.ixnelin.taxi.user.ui.activity.FeedBackActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.LawActivity;
import tech.ixnelin.taxi.user.ui.activity.LawActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.SettingsActivity;
import tech.ixnelin.taxi.user.ui.activity.SettingsActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.BusCommentActivity;
import tech.ixnelin.taxi.user.ui.bus.BusCommentActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.BusLocationActivity;
import tech.ixnelin.taxi.user.ui.bus.BusLocationActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.BusProtocolActivity;
import tech.ixnelin.taxi.user.ui.bus.BusProtocolActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.CreditActivity;
import tech.ixnelin.taxi.user.ui.bus.CreditActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.ShowBusCommentActivity;
import tech.ixnelin.taxi.user.ui.bus.ShowBusCommentActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentLabelsPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentLabelsPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentPostPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusLocationPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusLocationPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.ComplainPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ComplainPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CreditPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CreditPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.FeedbackPresenter;
import tech.ixnelin.taxi.user.ui.presenter.FeedbackPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.LegalPresenter;
import tech.ixnelin.taxi.user.ui.presenter.LegalPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.LogoutPresenter;
import tech.ixnelin.taxi.user.ui.presenter.LogoutPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.ProtocolPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ProtocolPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.ShowBusCommentPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ShowBusCommentPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter_Factory;

/**
 * Implements every inject method of SettingsComponent. Instances come only from Builder.build(),
 * since the constructor is private.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
    /**
     * Root of the graph. Every presenter provider below takes this one as its only provider
     * argument, so a failure in getApi() surfaces whenever any presenter is requested.
     */
    private Provider<tech.ixnelin.taxi.user.api.MyApi> getApiProvider;
    private Provider<LogoutPresenter> logoutPresenterProvider;
    /**
     * Each injector field is set once in initialize and reused across inject calls; none is
     * reassigned afterwards.
     */
    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;
    private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;
    private Provider<AboutPresenter> aboutPresenterProvider;
    private MembersInjector<AboutActivity> aboutActivityMembersInjector;
    private Provider<ProtocolPresenter> protocolPresenterProvider;
    private MembersInjector<BusProtocolActivity> busProtocolActivityMembersInjector;
    private Provider<ComplainPresenter> complainPresenterProvider;
    private MembersInjector<ComplainActivity> complainActivityMembersInjector;
    private Provider<CommonAddressPresenter> commonAddressPresenterProvider;
    private MembersInjector<CommonAddressActivity> commonAddressActivityMembersInjector;
    private Provider<BusLocationPresenter> busLocationPresenterProvider;
    private MembersInjector<BusLocationActivity> busLocationActivityMembersInjector;
    private Provider<LegalPresenter> legalPresenterProvider;
    private MembersInjector<LawActivity> lawActivityMembersInjector;
    private Provider<ShowBusCommentPresenter> showBusCommentPresenterProvider;
    private MembersInjector<ShowBusCommentActivity> showBusCommentActivityMembersInjector;
    private Provider<BusCommentPostPresenter> busCommentPostPresenterProvider;
    private Provider<BusCommentLabelsPresenter> busCommentLabelsPresenterProvider;
    private MembersInjector<BusCommentActivity> busCommentActivityMembersInjector;
    private Provider<CreditPresenter> creditPresenterProvider;
    private Provider<UserInfoPresenter> userInfoPresenterProvider;
    private MembersInjector<CreditActivity> creditActivityMembersInjector;
    /**
     * Serves the AboutActivity in the bus package, which is a different class from the one handled
     * by aboutActivityMembersInjector, hence the suffix. Both use the same aboutPresenterProvider.
     */
    private MembersInjector<tech.ixnelin.taxi.user.ui.bus.AboutActivity> aboutActivityMembersInjector1;

    /**
     * Only reached from Builder.build(), which has already rejected a missing AppComponent.
     */
    private DaggerSettingsComponent(Builder builder) {
        // Checked only when the JVM runs with assertions enabled. Otherwise a null builder fails
        // inside initialize with a NullPointerException, when the API provider reads
        // builder.appComponent.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers, since Builder's constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each create call receives the current value of the provider fields assigned
     * before it, so moving getApiProvider below a presenter factory would hand that factory null.
     * Likewise, each presenter provider must be assigned before any injector that uses it.
     */
    private void initialize(final Builder builder) {
        // Adapts AppComponent.getApi() into a Provider, so the presenter factories can depend on
        // it like any other binding.
        this.getApiProvider =
                new Factory<tech.ixnelin.taxi.user.api.MyApi>() {
                    // Copies the reference out of the builder when this provider is created, so
                    // later calls to builder.appComponent(...) do not change which AppComponent
                    // this component uses.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public tech.ixnelin.taxi.user.api.MyApi get() {
                        // Called on every get(), with no caching. For example, injecting
                        // SettingsActivity makes its injector ask logoutPresenterProvider, which
                        // asks this provider, which calls appComponent.getApi().
                        tech.ixnelin.taxi.user.api.MyApi provided = appComponent.getApi();
                        // A null from getApi() is turned into an immediate NullPointerException
                        // here, instead of being passed into a presenter.
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // The no-op injector passed first performs no member injection on the presenter, so its
        // only supplied dependency is getApiProvider.
        this.logoutPresenterProvider =
                LogoutPresenter_Factory.create(
                        MembersInjectors.<LogoutPresenter>noOp(), getApiProvider);

        // The settings screen receives only the logout presenter; the no-op injector passed first
        // contributes no injection of its own.
        this.settingsActivityMembersInjector =
                SettingsActivity_MembersInjector.create(
                        MembersInjectors.noOp(), logoutPresenterProvider);

        this.feedbackPresenterProvider =
                FeedbackPresenter_Factory.create(
                        MembersInjectors.<FeedbackPresenter>noOp(), getApiProvider);

        this.feedBackActivityMembersInjector =
                FeedBackActivity_MembersInjector.create(
                        MembersInjectors.noOp(), feedbackPresenterProvider);

        this.aboutPresenterProvider =
                AboutPresenter_Factory.create(
                        MembersInjectors.<AboutPresenter>noOp(), getApiProvider);

        this.aboutActivityMembersInjector =
                AboutActivity_MembersInjector.create(
                        MembersInjectors.noOp(), aboutPresenterProvider);

        this.protocolPresenterProvider =
                ProtocolPresenter_Factory.create(
                        MembersInjectors.<ProtocolPresenter>noOp(), getApiProvider);

        this.busProtocolActivityMembersInjector =
                BusProtocolActivity_MembersInjector.create(
                        MembersInjectors.noOp(), protocolPresenterProvider);

        // From here on, noOp() is called without an explicit type argument. Java infers it from
        // the create signature, with the same result as the typed calls above.
        this.complainPresenterProvider =
                ComplainPresenter_Factory.create(
                        MembersInjectors.noOp(), getApiProvider);

        this.complainActivityMembersInjector =
                ComplainActivity_MembersInjector.create(
                        MembersInjectors.noOp(), complainPresenterProvider);

        this.commonAddressPresenterProvider =
                CommonAddressPresenter_Factory.create(
                        MembersInjectors.noOp(), getApiProvider);

        this.commonAddressActivityMembersInjector =
                CommonAddressActivity_MembersInjector.create(
                        MembersInjectors.noOp(), commonAddressPresenterProvider);

        this.busLocationPresenterProvider =
                BusLocationPresenter_Factory.create(
                        MembersInjectors.noOp(), getApiProvider);

        this.busLocationActivityMembersInjector =
                BusLocationActivity_MembersInjector.create(
                        MembersInjectors.noOp(), busLocationPresenterProvider);

        this.legalPresenterProvider =
                LegalPresenter_Factory.create(
                        MembersInjectors.noOp(), getApiProvider);

        this.lawActivityMembersInjector =
                LawActivity_MembersInjector.create(
                        MembersInjectors.noOp(), legalPresenterProvider);

        // Must be assigned before both injectors that need it: the show-comment screen's and
        // BusCommentActivity's, which share this one provider.
        this.showBusCommentPresenterProvider =
                ShowBusCommentPresenter_Factory.create(
                        MembersInjectors.<ShowBusCommentPresenter>noOp(), getApiProvider);

        this.showBusCommentActivityMembersInjector =
                ShowBusCommentActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        showBusCommentPresenterProvider);

        this.busCommentPostPresenterProvider =
                BusCommentPostPresenter_Factory.create(
                        MembersInjectors.<BusCommentPostPresenter>noOp(), getApiProvider);

        this.busCommentLabelsPresenterProvider =
                BusCommentLabelsPresenter_Factory.create(
                        MembersInjectors.<BusCommentLabelsPresenter>noOp(), getApiProvider);

        // Takes three presenter providers, so all three must be assigned above. The show-comment
        // provider is the same object passed to showBusCommentActivityMembersInjector.
        this.busCommentActivityMembersInjector =
                BusCommentActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        busCommentPostPresenterProvider,
                        busCommentLabelsPresenterProvider,
                        showBusCommentPresenterProvider);

        this.creditPresenterProvider =
                CreditPresenter_Factory.create(
                        MembersInjectors.noOp(), getApiProvider);

        this.userInfoPresenterProvider =
                UserInfoPresenter_Factory.create(
                        MembersInjectors.noOp(), getApiProvider);

        // The credit screen draws on two presenters, both backed by the same getApiProvider.
        this.creditActivityMembersInjector =
                CreditActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        creditPresenterProvider,
                        userInfoPresenterProvider);

        // Reuses aboutPresenterProvider, so both AboutActivity classes get presenters built the
        // same way.
        this.aboutActivityMembersInjector1 =
                tech.ixnelin.taxi.user.ui.bus.AboutActivity_MembersInjector.create(
                        MembersInjectors.noOp(), aboutPresenterProvider);
    }

    /**
     * Fills the activity's injectable fields and returns the same instance, so a caller can use
     * component.inject(this) inline. Every inject method below follows this pattern with its own
     * injector.
     */
    @Override
    public SettingsActivity inject(SettingsActivity settingsActivity) {
        settingsActivityMembersInjector.injectMembers(settingsActivity);
        return settingsActivity;
    }

    @Override
    public FeedBackActivity inject(FeedBackActivity feedBackActivity) {
        feedBackActivityMembersInjector.injectMembers(feedBackActivity);
        return feedBackActivity;
    }

    @Override
    public AboutActivity inject(AboutActivity aboutActivity) {
        aboutActivityMembersInjector.injectMembers(aboutActivity);
        return aboutActivity;
    }

    @Override
    public BusProtocolActivity inject(BusProtocolActivity busProtocolActivity) {
        busProtocolActivityMembersInjector.injectMembers(busProtocolActivity);
        return busProtocolActivity;
    }

    @Override
    public ComplainActivity inject(ComplainActivity complainActivity) {
        complainActivityMembersInjector.injectMembers(complainActivity);
        return complainActivity;
    }

    @Override
    public CommonAddressActivity inject(CommonAddressActivity commonAddressActivity) {
        commonAddressActivityMembersInjector.injectMembers(commonAddressActivity);
        return commonAddressActivity;
    }

    @Override
    public BusLocationActivity inject(BusLocationActivity busLocationActivity) {
        busLocationActivityMembersInjector.injectMembers(busLocationActivity);
        return busLocationActivity;
    }

    @Override
    public LawActivity inject(LawActivity lawActivity) {
        lawActivityMembersInjector.injectMembers(lawActivity);
        return lawActivity;
    }

    @Override
    public ShowBusCommentActivity inject(ShowBusCommentActivity showBusCommentActivity) {
        showBusCommentActivityMembersInjector.injectMembers(showBusCommentActivity);
        return showBusCommentActivity;
    }

    @Override
    public BusCommentActivity inject(BusCommentActivity busCommentActivity) {
        busCommentActivityMembersInjector.injectMembers(busCommentActivity);
        return busCommentActivity;
    }

    @Override
    public CreditActivity inject(CreditActivity creditActivity) {
        creditActivityMembersInjector.injectMembers(creditActivity);
        return creditActivity;
    }

    /**
     * The parameter type is the bus-package AboutActivity, so overload resolution sends that class
     * here and the other AboutActivity to the method above.
     */
    @Override
    public tech.ixnelin.taxi.user.ui.bus.AboutActivity inject(tech.ixnelin.taxi.user.ui.bus.AboutActivity aboutActivity) {
        aboutActivityMembersInjector1.injectMembers(aboutActivity);
        return aboutActivity;
    }

    /**
     * Holds the single required dependency until build(). One Builder can build more than one
     * component, and each shares the same AppComponent.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException if appComponent(...) was never called, so a
         * component never starts with a null AppComponent.
         */
        public SettingsComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerSettingsComponent(this);
        }

        /**
         * Returns this so calls chain, e.g.
         * DaggerSettingsComponent.builder().appComponent(app).build(). Calling it twice keeps only
         * the last value.
         */
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at the setter, so the error points at its source rather than appearing
            // later in build().
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}
