/*
 * Connects the user app's screens to their presenters. It builds one set of providers from a
 * parent AppComponent and fills the fields of each screen on request. A caller gets a Builder,
 * supplies the AppComponent and calls build, which runs two setup passes that create each provider
 * and members injector and store them in fields. The only outside input is the MyApi the parent
 * hands out: each presenter provider below is built on one shared API provider, and each screen
 * injector is built on those presenter providers. After construction, each inject overload passes
 * the given activity or fragment to its stored injector and returns the same object.
 */
package tech.ixnelin.taxi.user.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.manager.SocketManager_Factory;
import tech.ixnelin.taxi.user.ui.CustomShareActivity;
import tech.ixnelin.taxi.user.ui.CustomShareActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.MainActivity;
import tech.ixnelin.taxi.user.ui.MainActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.AccountActivity;
import tech.ixnelin.taxi.user.ui.activity.AccountActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.BalanceActivity;
import tech.ixnelin.taxi.user.ui.activity.BalanceActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.MessageActivity;
import tech.ixnelin.taxi.user.ui.activity.MessageActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.MyTravelActivity;
import tech.ixnelin.taxi.user.ui.activity.MyTravelActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.ShareActivity;
import tech.ixnelin.taxi.user.ui.activity.ShareActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.TravelDetailsActivity;
import tech.ixnelin.taxi.user.ui.activity.TravelDetailsActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.WalletActivity;
import tech.ixnelin.taxi.user.ui.activity.WalletActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.WantAgentActivity;
import tech.ixnelin.taxi.user.ui.activity.WantAgentActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.activity.WithDrawActivity;
import tech.ixnelin.taxi.user.ui.activity.WithDrawActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.BusPayActivity;
import tech.ixnelin.taxi.user.ui.bus.BusPayActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.BusTravelDetailsActivity;
import tech.ixnelin.taxi.user.ui.bus.BusTravelDetailsActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.CarDetailsActivity;
import tech.ixnelin.taxi.user.ui.bus.CarDetailsActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.CheckResultActivity;
import tech.ixnelin.taxi.user.ui.bus.CheckResultActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.DriverRecruitActivity;
import tech.ixnelin.taxi.user.ui.bus.DriverRecruitActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.MoneyDetailsAcivity;
import tech.ixnelin.taxi.user.ui.bus.MoneyDetailsAcivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.MyBusTravelActivity;
import tech.ixnelin.taxi.user.ui.bus.MyBusTravelActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.NewAffrimOrderActivity;
import tech.ixnelin.taxi.user.ui.bus.NewAffrimOrderActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.OrderDetailActivity;
import tech.ixnelin.taxi.user.ui.bus.OrderDetailActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.TopupActivity;
import tech.ixnelin.taxi.user.ui.bus.TopupActivity_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.fragment.CheckAllBusFragment;
import tech.ixnelin.taxi.user.ui.bus.fragment.CheckAllBusFragment_MembersInjector;
import tech.ixnelin.taxi.user.ui.bus.fragment.CheckBackBusFragment;
import tech.ixnelin.taxi.user.ui.bus.fragment.CheckBackBusFragment_MembersInjector;
import tech.ixnelin.taxi.user.ui.fragment.MainNavFragment;
import tech.ixnelin.taxi.user.ui.fragment.MainNavFragment_MembersInjector;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BalanceListPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BalanceListPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BalancePresenter;
import tech.ixnelin.taxi.user.ui.presenter.BalancePresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusDetailsPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusDetailsPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusPayPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusPayPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusPayStatusPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusPayStatusPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusPostPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusSelectPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusSelectPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.BusVipPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusVipPostPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CancelBusOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CancelBusOrderPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CheckAllCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CheckAllCarPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CheckBackCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CheckBackCarPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.CurrentOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CurrentOrderPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.DeleteOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.DeleteOrderPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.DriverRecruitPresenter;
import tech.ixnelin.taxi.user.ui.presenter.DriverRecruitPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.EvaluatePresenter;
import tech.ixnelin.taxi.user.ui.presenter.EvaluatePresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.GetCodePresenter;
import tech.ixnelin.taxi.user.ui.presenter.GetCodePresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.MainPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.MainRemarkPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainRemarkPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.MessagePresenter;
import tech.ixnelin.taxi.user.ui.presenter.MessagePresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.MoneyDetailPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MoneyDetailPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.MyOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyOrderPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.MyTravelPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyTravelPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailPresenter;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.PayPresenter;
import tech.ixnelin.taxi.user.ui.presenter.PayPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPayPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPayPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.RegisterPresenter;
import tech.ixnelin.taxi.user.ui.presenter.RegisterPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.ShareNormalPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ShareNormalPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.SharePresenter;
import tech.ixnelin.taxi.user.ui.presenter.SharePresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.TopupPresenter;
import tech.ixnelin.taxi.user.ui.presenter.TopupPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.UpdatePasswordPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UpdatePasswordPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter_Factory;
import tech.ixnelin.taxi.user.ui.presenter.WithDrawPresenter;
import tech.ixnelin.taxi.user.ui.presenter.WithDrawPresenter_Factory;

/**
 * Implements MainComponent, and only the nested Builder can create one because the constructor is
 * private. The fields below are assigned during construction and afterwards only read by the
 * inject methods. Where several screens need the same presenter type, they share one presenter
 * provider field, so changing how one presenter provider is built changes it for every screen that
 * uses it.
 */
public final class DaggerMainComponent implements MainComponent {
    /**
     * Bridge to the parent AppComponent. Every presenter provider in this class is created with
     * this provider as its API source, so all of them get MyApi through this one path and its null
     * check.
     */
    private Provider<MyApi> getApiProvider;

    private Provider<SpecialCarPresenter> specialCarPresenterProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private Provider<GetCodePresenter> getCodePresenterProvider;

    private Provider<SignInPresenter> signInPresenterProvider;

    private Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider;

    private Provider<CurrentOrderPresenter> currentOrderPresenterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<CommonAddressPresenter> commonAddressPresenterProvider;

    /**
     * Shared by the injectors of MainActivity, TravelDetailsActivity and BusTravelDetailsActivity.
     * The last two are built in the second pass, so this field must already be set by the first.
     */
    private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

    private Provider<EvaluatePresenter> evaluatePresenterProvider;

    /**
     * Shared by MainActivity and OrderDetailActivity. It is created in the first pass and read
     * again in the second pass for the order detail screen.
     */
    private Provider<AboutPresenter> aboutPresenterProvider;

    /**
     * Used by four injectors: MainActivity, CheckResultActivity, CheckAllBusFragment and
     * CheckBackBusFragment. Replacing it here affects all four screens.
     */
    private Provider<SchedulePresenter> schedulePresenterProvider;

    /**
     * Holds the injector with the longest dependency list. All of its inputs must be assigned
     * earlier in the first pass, because they are passed in as field values at creation time.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    /**
     * Shared by MainNavFragment, WalletActivity, BalanceActivity and AccountActivity, each of
     * which receives this same provider object.
     */
    private Provider<UserInfoPresenter> userInfoPresenterProvider;

    private Provider<ProxyPresenter> proxyPresenterProvider;

    private MembersInjector<MainNavFragment> mainNavFragmentMembersInjector;

    private Provider<DriverRecruitPresenter> driverRecruitPresenterProvider;

    private MembersInjector<DriverRecruitActivity> driverRecruitActivityMembersInjector;

    private MembersInjector<WalletActivity> walletActivityMembersInjector;

    private Provider<WithDrawPresenter> withDrawPresenterProvider;

    private MembersInjector<WithDrawActivity> withDrawActivityMembersInjector;

    private Provider<BalancePresenter> balancePresenterProvider;

    private Provider<BalanceListPresenter> balanceListPresenterProvider;

    private MembersInjector<BalanceActivity> balanceActivityMembersInjector;

    private MembersInjector<AccountActivity> accountActivityMembersInjector;

    private Provider<MoneyDetailPresenter> moneyDetailPresenterProvider;

    private MembersInjector<MoneyDetailsAcivity> moneyDetailsAcivityMembersInjector;

    private Provider<ShareNormalPresenter> shareNormalPresenterProvider;

    private MembersInjector<ShareActivity> shareActivityMembersInjector;

    /**
     * Assigned as the last step of the first pass but only consumed in the second pass by the
     * MessageActivity injector. That split is one reason the two passes must run in order.
     */
    private Provider<MessagePresenter> messagePresenterProvider;

    private MembersInjector<MessageActivity> messageActivityMembersInjector;

    /**
     * Together with the delete-order provider below, shared by MyTravelActivity and
     * MyBusTravelActivity. The bus travel screen also gets the my-order provider.
     */
    private Provider<MyTravelPresenter> myTravelPresenterProvider;

    private Provider<DeleteOrderPresenter> deleteOrderPresenterProvider;

    private MembersInjector<MyTravelActivity> myTravelActivityMembersInjector;

    private MembersInjector<TravelDetailsActivity> travelDetailsActivityMembersInjector;

    private Provider<ProxyPayPresenter> proxyPayPresenterProvider;

    private MembersInjector<WantAgentActivity> wantAgentActivityMembersInjector;

    private Provider<MyOrderPresenter> myOrderPresenterProvider;

    private MembersInjector<MyBusTravelActivity> myBusTravelActivityMembersInjector;

    private MembersInjector<BusTravelDetailsActivity> busTravelDetailsActivityMembersInjector;

    /**
     * Used by CheckResultActivity and CheckAllBusFragment. CheckBackBusFragment takes the
     * check-back provider in this position instead.
     */
    private Provider<CheckAllCarPresenter> checkAllCarPresenterProvider;

    /**
     * Shared by CheckResultActivity, CheckAllBusFragment and CheckBackBusFragment, always as the
     * last argument of their injectors.
     */
    private Provider<BusSelectPresenter> busSelectPresenterProvider;

    private MembersInjector<CheckResultActivity> checkResultActivityMembersInjector;

    private Provider<BusDetailsPresenter> busDetailsPresenterProvider;

    private Provider<BusCommentPresenter> busCommentPresenterProvider;

    private MembersInjector<CarDetailsActivity> carDetailsActivityMembersInjector;

    /**
     * Although declared among the bus fields, it is assigned in the first pass because
     * MainActivity needs it. NewAffrimOrderActivity reuses it in the second pass.
     */
    private Provider<BusPostPresenter> busPostPresenterProvider;

    private MembersInjector<NewAffrimOrderActivity> newAffrimOrderActivityMembersInjector;

    private Provider<BusPayPresenter> busPayPresenterProvider;

    private Provider<BusPayStatusPresenter> busPayStatusPresenterProvider;

    private MembersInjector<BusPayActivity> busPayActivityMembersInjector;

    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

    private Provider<CancelBusOrderPresenter> cancelBusOrderPresenterProvider;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private Provider<TopupPresenter> topupPresenterProvider;

    private MembersInjector<TopupActivity> topupActivityMembersInjector;

    private MembersInjector<CheckAllBusFragment> checkAllBusFragmentMembersInjector;

    private Provider<CheckBackCarPresenter> checkBackCarPresenterProvider;

    private MembersInjector<CheckBackBusFragment> checkBackBusFragmentMembersInjector;

    /**
     * Consumed only by the MainActivity injector, so it is created in the first pass despite being
     * declared near the end.
     */
    private Provider<BusVipPostPresenter> busVipPostPresenterProvider;

    /**
     * Shared by MainActivity and NewAffrimOrderActivity, and created in the first pass before
     * either injector is built.
     */
    private Provider<MainRemarkPresenter> mainRemarkPresenterProvider;

    /**
     * Used only by the MainActivity injector, and assigned in the first pass before that injector
     * is created.
     */
    private Provider<PayPresenter> payPresenterProvider;

    private Provider<SharePresenter> sharePresenterProvider;

    private MembersInjector<CustomShareActivity> customShareActivityMembersInjector;

    /**
     * Runs both setup passes so that every field is assigned before an inject method can be
     * called. Only Builder.build calls this, after checking that the parent component was set.
     */
    private DaggerMainComponent(Builder builder) {
        // The assert only runs when the JVM has assertions turned on. The null guard that always
        // runs is the appComponent check in build.
        assert builder != null;
        // The first pass must come before the second. The second pass reads providers set here,
        // including the API, message, order details, schedule, about, bus post and main remark
        // providers. If the order were reversed, those fields would still be null when handed to
        // the factories and injectors.
        initialize(builder);
        initialize1(builder);
    }

    /**
     * Starting point for creating the component: call builder, then appComponent, then build, and
     * use inject on each screen instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * First setup pass. Within it, a provider must be assigned before any later statement passes
     * it on. For example, the user info provider is set before the nav fragment, wallet, balance
     * and account injectors that receive it. The annotation silences unchecked warnings for the
     * whole method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Adapts the parent component's getApi method to the Provider interface, so presenter
        // factories can ask for the API lazily through get instead of receiving an instance up
        // front.
        this.getApiProvider =
                new Factory<MyApi>() {
                    // Copies the parent reference when this provider is created. If the same
                    // Builder is later given a different AppComponent and built again, this
                    // component keeps using the one it was built with.
                    private final AppComponent appComponent = builder.appComponent;

                    // Does no caching: each call goes to the parent again, so whether callers
                    // share one MyApi or get separate ones depends only on what getApi returns.
                    @Override
                    public MyApi get() {
                        // The parent is the only source of the API for this component. There is no
                        // fallback if it cannot supply one.
                        MyApi provided = appComponent.getApi();
                        // Rejects a null API when get is called, so a missing API shows up as an
                        // exception at that call and is never passed into a presenter as a null
                        // field.
                        if (provided == null) {
                            // Thrown from inside get, so it surfaces wherever the presenter
                            // providers ask for the API, not while the component is being built.
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        // The non-null value from the parent is passed through unchanged.
                        return provided;
                    }
                };

        // Every presenter factory in this class follows the same shape: a no-op members injector,
        // so nothing extra is injected into the presenter's fields, and the shared API provider as
        // its one dependency. The result is stored without a caching wrapper, so whether each get
        // returns a fresh presenter depends on the factory.
        this.specialCarPresenterProvider =
                SpecialCarPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.registerPresenterProvider =
                RegisterPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.getCodePresenterProvider =
                GetCodePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.signInPresenterProvider =
                SignInPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.updatePasswordPresenterProvider =
                UpdatePasswordPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.currentOrderPresenterProvider =
                CurrentOrderPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.mainPresenterProvider =
                MainPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.commonAddressPresenterProvider =
                CommonAddressPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.orderDetailsPresenterProvider =
                OrderDetailsPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.evaluatePresenterProvider =
                EvaluatePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.aboutPresenterProvider =
                AboutPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.schedulePresenterProvider =
                SchedulePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.busPostPresenterProvider =
                BusPostPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.busVipPostPresenterProvider =
                BusVipPostPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.mainRemarkPresenterProvider =
                MainRemarkPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.payPresenterProvider =
                PayPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Arguments are positional and must match the parameter order of
        // MainActivity_MembersInjector.create. Swapping two providers of compatible types would
        // inject the wrong presenter without any error. The socket manager factory takes no
        // arguments, so unlike the presenters it does not go through the API provider. The bus
        // post, VIP post, main remark and pay providers are created just above because they must
        // exist before this call.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        specialCarPresenterProvider,
                        registerPresenterProvider,
                        getCodePresenterProvider,
                        signInPresenterProvider,
                        updatePasswordPresenterProvider,
                        currentOrderPresenterProvider,
                        mainPresenterProvider,
                        SocketManager_Factory.create(),
                        commonAddressPresenterProvider,
                        orderDetailsPresenterProvider,
                        evaluatePresenterProvider,
                        aboutPresenterProvider,
                        schedulePresenterProvider,
                        busPostPresenterProvider,
                        busVipPostPresenterProvider,
                        mainRemarkPresenterProvider,
                        payPresenterProvider);

        // Created after the MainActivity injector because that screen does not use it. The
        // statements after it do, starting with the nav fragment just below.
        this.userInfoPresenterProvider =
                UserInfoPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.proxyPresenterProvider =
                ProxyPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Receives the user info and proxy presenter providers created in the two statements
        // above.
        this.mainNavFragmentMembersInjector =
                MainNavFragment_MembersInjector.create(
                        MembersInjectors.noOp(), userInfoPresenterProvider, proxyPresenterProvider);

        this.driverRecruitPresenterProvider =
                DriverRecruitPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // The driver recruit screen depends on a single presenter, built on the same API provider
        // as all others.
        this.driverRecruitActivityMembersInjector =
                DriverRecruitActivity_MembersInjector.create(
                        MembersInjectors.noOp(), driverRecruitPresenterProvider);

        // Reuses the user info provider already given to the nav fragment; no separate wallet
        // presenter is created.
        this.walletActivityMembersInjector =
                WalletActivity_MembersInjector.create(
                        MembersInjectors.noOp(), userInfoPresenterProvider);

        this.withDrawPresenterProvider =
                WithDrawPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Gets the withdraw presenter provider that is assigned immediately before it.
        this.withDrawActivityMembersInjector =
                WithDrawActivity_MembersInjector.create(
                        MembersInjectors.noOp(), withDrawPresenterProvider);

        this.balancePresenterProvider =
                BalancePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.balanceListPresenterProvider =
                BalanceListPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Combines three providers: the two balance presenters created just above and the shared
        // user info provider. As with MainActivity, their order must match the injector's create
        // signature.
        this.balanceActivityMembersInjector =
                BalanceActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        balancePresenterProvider,
                        balanceListPresenterProvider,
                        userInfoPresenterProvider);

        // Like the wallet screen, the account screen receives only the shared user info provider.
        this.accountActivityMembersInjector =
                AccountActivity_MembersInjector.create(
                        MembersInjectors.noOp(), userInfoPresenterProvider);

        this.moneyDetailPresenterProvider =
                MoneyDetailPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Uses the money detail provider assigned immediately above.
        this.moneyDetailsAcivityMembersInjector =
                MoneyDetailsAcivity_MembersInjector.create(
                        MembersInjectors.noOp(), moneyDetailPresenterProvider);

        this.shareNormalPresenterProvider =
                ShareNormalPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // The plain share screen gets the share normal presenter. CustomShareActivity, wired in
        // the second pass, gets a different share presenter.
        this.shareActivityMembersInjector =
                ShareActivity_MembersInjector.create(
                        MembersInjectors.noOp(), shareNormalPresenterProvider);

        // Created here at the end of the first pass, but its only consumer is built at the start
        // of the second pass.
        this.messagePresenterProvider =
                MessagePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);
    }

    /**
     * Second setup pass. It creates the remaining providers and injectors and relies on fields
     * assigned in the first pass for shared presenters. It must only run after the first pass has
     * finished.
     */
    @SuppressWarnings("unchecked")
    private void initialize1(final Builder builder) {
        // Consumes the message presenter provider left by the first pass. This is the first point
        // where the second pass depends on the first.
        this.messageActivityMembersInjector =
                MessageActivity_MembersInjector.create(
                        MembersInjectors.noOp(), messagePresenterProvider);

        this.myTravelPresenterProvider =
                MyTravelPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.deleteOrderPresenterProvider =
                DeleteOrderPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // The my-travel and delete-order providers created just above are passed in this order.
        // MyBusTravelActivity below reuses both.
        this.myTravelActivityMembersInjector =
                MyTravelActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        myTravelPresenterProvider,
                        deleteOrderPresenterProvider);

        // Reuses the order details provider from the first pass, the same one MainActivity and
        // BusTravelDetailsActivity receive.
        this.travelDetailsActivityMembersInjector =
                TravelDetailsActivity_MembersInjector.create(
                        MembersInjectors.noOp(), orderDetailsPresenterProvider);

        this.proxyPayPresenterProvider =
                ProxyPayPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // The proxy pay provider exists only for this screen and is created immediately before it.
        this.wantAgentActivityMembersInjector =
                WantAgentActivity_MembersInjector.create(
                        MembersInjectors.noOp(), proxyPayPresenterProvider);

        this.myOrderPresenterProvider =
                MyOrderPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Shares the first two providers with MyTravelActivity and adds the my-order provider
        // created just above as a third dependency.
        this.myBusTravelActivityMembersInjector =
                MyBusTravelActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        myTravelPresenterProvider,
                        deleteOrderPresenterProvider,
                        myOrderPresenterProvider);

        // Same single dependency as TravelDetailsActivity, so both travel detail screens use one
        // order details provider.
        this.busTravelDetailsActivityMembersInjector =
                BusTravelDetailsActivity_MembersInjector.create(
                        MembersInjectors.noOp(), orderDetailsPresenterProvider);

        this.checkAllCarPresenterProvider =
                CheckAllCarPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.busSelectPresenterProvider =
                BusSelectPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Mixes providers from both passes: check-all-car and bus-select from this pass, schedule
        // from the first. CheckAllBusFragment below gets the same three in the same order.
        this.checkResultActivityMembersInjector =
                CheckResultActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        checkAllCarPresenterProvider,
                        schedulePresenterProvider,
                        busSelectPresenterProvider);

        this.busDetailsPresenterProvider =
                BusDetailsPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.busCommentPresenterProvider =
                BusCommentPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Both bus detail and bus comment providers are created in the two statements above solely
        // for this screen.
        this.carDetailsActivityMembersInjector =
                CarDetailsActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        busDetailsPresenterProvider,
                        busCommentPresenterProvider);

        // Built only from first-pass providers, bus post and main remark, which MainActivity also
        // uses.
        this.newAffrimOrderActivityMembersInjector =
                NewAffrimOrderActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        busPostPresenterProvider,
                        mainRemarkPresenterProvider);

        this.busPayPresenterProvider =
                BusPayPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.busPayStatusPresenterProvider =
                BusPayStatusPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Takes the pay and pay-status providers created just above, in that order.
        this.busPayActivityMembersInjector =
                BusPayActivity_MembersInjector.create(
                        MembersInjectors.noOp(), busPayPresenterProvider, busPayStatusPresenterProvider);

        this.orderDetailPresenterProvider =
                OrderDetailPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        this.cancelBusOrderPresenterProvider =
                CancelBusOrderPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Combines two providers created in this pass with the about provider from the first pass,
        // in the order the injector's create expects.
        this.orderDetailActivityMembersInjector =
                OrderDetailActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        orderDetailPresenterProvider,
                        aboutPresenterProvider,
                        cancelBusOrderPresenterProvider);

        this.topupPresenterProvider =
                TopupPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // The top-up screen depends only on the top-up provider assigned right above.
        this.topupActivityMembersInjector =
                TopupActivity_MembersInjector.create(
                        MembersInjectors.noOp(), topupPresenterProvider);

        // Receives the same three provider objects as CheckResultActivity, so both screens draw on
        // identical presenter sources.
        this.checkAllBusFragmentMembersInjector =
                CheckAllBusFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        checkAllCarPresenterProvider,
                        schedulePresenterProvider,
                        busSelectPresenterProvider);

        this.checkBackCarPresenterProvider =
                CheckBackCarPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Mirrors the check-all fragment except that the first argument is the check-back provider
        // created just above. Schedule and bus select are shared.
        this.checkBackBusFragmentMembersInjector =
                CheckBackBusFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        checkBackCarPresenterProvider,
                        schedulePresenterProvider,
                        busSelectPresenterProvider);

        this.sharePresenterProvider =
                SharePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

        // Receives the share presenter provider, which is distinct from the share normal provider
        // given to ShareActivity.
        this.customShareActivityMembersInjector =
                CustomShareActivity_MembersInjector.create(
                        MembersInjectors.noOp(), sharePresenterProvider);
    }

    /**
     * Every inject overload follows this pattern: the stored injector fills the instance's fields,
     * and the same instance is returned so a call can be used in an expression. The injector must
     * already exist, which the constructor guarantees.
     */
    @Override
    public MainActivity inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
        return mainActivity;
    }

    /**
     * Fills the nav fragment with the user info and proxy presenter providers wired in the first
     * pass.
     */
    @Override
    public MainNavFragment inject(MainNavFragment mainNavFragment) {
        mainNavFragmentMembersInjector.injectMembers(mainNavFragment);
        return mainNavFragment;
    }

    @Override
    public DriverRecruitActivity inject(DriverRecruitActivity mainNavFragment) {
        driverRecruitActivityMembersInjector.injectMembers(mainNavFragment);
        return mainNavFragment;
    }

    /**
     * Uses the wallet injector, whose only presenter source is the shared user info provider.
     */
    @Override
    public WalletActivity inject(WalletActivity walletActivity) {
        walletActivityMembersInjector.injectMembers(walletActivity);
        return walletActivity;
    }

    @Override
    public WithDrawActivity inject(WithDrawActivity withDrawActivity) {
        withDrawActivityMembersInjector.injectMembers(withDrawActivity);
        return withDrawActivity;
    }

    /**
     * Injects the three presenter dependencies given to the balance injector in the first pass.
     */
    @Override
    public BalanceActivity inject(BalanceActivity balanceActivity) {
        balanceActivityMembersInjector.injectMembers(balanceActivity);
        return balanceActivity;
    }

    @Override
    public AccountActivity inject(AccountActivity accountActivity) {
        accountActivityMembersInjector.injectMembers(accountActivity);
        return accountActivity;
    }

    @Override
    public MoneyDetailsAcivity inject(MoneyDetailsAcivity accountActivity) {
        moneyDetailsAcivityMembersInjector.injectMembers(accountActivity);
        return accountActivity;
    }

    @Override
    public ShareActivity inject(ShareActivity shareActivity) {
        shareActivityMembersInjector.injectMembers(shareActivity);
        return shareActivity;
    }

    @Override
    public MessageActivity inject(MessageActivity messageActivity) {
        messageActivityMembersInjector.injectMembers(messageActivity);
        return messageActivity;
    }

    /**
     * Injects the my-travel and delete-order presenters, the same sources used for
     * MyBusTravelActivity.
     */
    @Override
    public MyTravelActivity inject(MyTravelActivity myTravelActivity) {
        myTravelActivityMembersInjector.injectMembers(myTravelActivity);
        return myTravelActivity;
    }

    @Override
    public TravelDetailsActivity inject(TravelDetailsActivity travelDetailsActivity) {
        travelDetailsActivityMembersInjector.injectMembers(travelDetailsActivity);
        return travelDetailsActivity;
    }

    @Override
    public WantAgentActivity inject(WantAgentActivity wantAgentActivity) {
        wantAgentActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    /**
     * Despite the parameter name, the instance passed and returned is a MyBusTravelActivity.
     */
    @Override
    public MyBusTravelActivity inject(MyBusTravelActivity wantAgentActivity) {
        myBusTravelActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    @Override
    public BusTravelDetailsActivity inject(BusTravelDetailsActivity wantAgentActivity) {
        busTravelDetailsActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    /**
     * Injects from the same three providers as the check-all fragment.
     */
    @Override
    public CheckResultActivity inject(CheckResultActivity wantAgentActivity) {
        checkResultActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    @Override
    public CarDetailsActivity inject(CarDetailsActivity wantAgentActivity) {
        carDetailsActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    @Override
    public NewAffrimOrderActivity inject(NewAffrimOrderActivity wantAgentActivity) {
        newAffrimOrderActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    @Override
    public BusPayActivity inject(BusPayActivity wantAgentActivity) {
        busPayActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    /**
     * Injects the order detail, about and cancel order presenters wired in the second pass.
     */
    @Override
    public OrderDetailActivity inject(OrderDetailActivity wantAgentActivity) {
        orderDetailActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    @Override
    public TopupActivity inject(TopupActivity wantAgentActivity) {
        topupActivityMembersInjector.injectMembers(wantAgentActivity);
        return wantAgentActivity;
    }

    @Override
    public CheckAllBusFragment inject(CheckAllBusFragment checkAllBusFragment) {
        checkAllBusFragmentMembersInjector.injectMembers(checkAllBusFragment);
        return checkAllBusFragment;
    }

    @Override
    public CheckBackBusFragment inject(CheckBackBusFragment checkAllBusFragment) {
        checkBackBusFragmentMembersInjector.injectMembers(checkAllBusFragment);
        return checkAllBusFragment;
    }

    /**
     * Fills the custom share screen with its share presenter and returns the instance given.
     */
    @Override
    public CustomShareActivity inject(CustomShareActivity checkAllBusFragment) {
        customShareActivityMembersInjector.injectMembers(checkAllBusFragment);
        return checkAllBusFragment;
    }

    /**
     * Gathers the one required input, the parent AppComponent, before construction. Its private
     * constructor means it can only be obtained through DaggerMainComponent.builder.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent is called, and build refuses to proceed while it is null.
         */
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Builds a new component from the builder's current parent each time it is called. Calling
         * it twice gives two independent components with separate provider fields.
         */
        public MainComponent build() {
            // Catches the case where appComponent was never called. Without it, the API provider
            // would capture null and fail later with a less direct error.
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            // The constructor reads the parent from this builder, so the value set here is what
            // the API provider captures.
            return new DaggerMainComponent(this);
        }

        /**
         * Setter that returns the builder so calls can be chained, as in
         * builder().appComponent(parent).build().
         */
        public Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected immediately with the parameter name as the message. The
            // earlier value, if any, is kept.
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            // A second call replaces the stored parent. Components already built keep the parent
            // they captured.
            this.appComponent = appComponent;
            return this;
        }
    }
}
