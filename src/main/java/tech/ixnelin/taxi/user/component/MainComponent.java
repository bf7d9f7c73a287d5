/*
 * Declares the injection entry points for the main screen, its navigation fragment, the account,
 * wallet, travel, message, share and balance screens, and the bus booking, payment, top-up and
 * check screens. Each method takes a screen, fills its injectable fields from bindings reachable
 * through AppComponent, and returns the same object. The settings component's implementation shows
 * this same pattern for its own screens.
 */
package tech.ixnelin.taxi.user.component;

import dagger.Component;

import tech.ixnelin.taxi.user.ui.CustomShareActivity;
import tech.ixnelin.taxi.user.ui.MainActivity;
import tech.ixnelin.taxi.user.ui.activity.AccountActivity;
import tech.ixnelin.taxi.user.ui.activity.BalanceActivity;
import tech.ixnelin.taxi.user.ui.activity.MessageActivity;
import tech.ixnelin.taxi.user.ui.activity.MyTravelActivity;
import tech.ixnelin.taxi.user.ui.activity.ShareActivity;
import tech.ixnelin.taxi.user.ui.activity.TravelDetailsActivity;
import tech.ixnelin.taxi.user.ui.activity.WalletActivity;
import tech.ixnelin.taxi.user.ui.activity.WantAgentActivity;
import tech.ixnelin.taxi.user.ui.activity.WithDrawActivity;
import tech.ixnelin.taxi.user.ui.bus.BusPayActivity;
import tech.ixnelin.taxi.user.ui.bus.BusTravelDetailsActivity;
import tech.ixnelin.taxi.user.ui.bus.CarDetailsActivity;
import tech.ixnelin.taxi.user.ui.bus.CheckResultActivity;
import tech.ixnelin.taxi.user.ui.bus.DriverRecruitActivity;
import tech.ixnelin.taxi.user.ui.bus.MoneyDetailsAcivity;
import tech.ixnelin.taxi.user.ui.bus.MyBusTravelActivity;
import tech.ixnelin.taxi.user.ui.bus.NewAffrimOrderActivity;
import tech.ixnelin.taxi.user.ui.bus.OrderDetailActivity;
import tech.ixnelin.taxi.user.ui.bus.TopupActivity;
import tech.ixnelin.taxi.user.ui.bus.fragment.CheckAllBusFragment;
import tech.ixnelin.taxi.user.ui.bus.fragment.CheckBackBusFragment;
import tech.ixnelin.taxi.user.ui.fragment.MainNavFragment;

/**
 * Listing AppComponent as a dependency means the implementing component's builder needs an
 * AppComponent instance. Only bindings that AppComponent exposes through its methods are available
 * here.
 */
@Component(dependencies = AppComponent.class)
public interface MainComponent {
    /**
     * Overloads are chosen by the argument's static type at compile time, so each screen class
     * needs its own method. A type not listed here cannot be injected through this component.
     */
    MainActivity inject(MainActivity mainActivity);
    MainNavFragment inject(MainNavFragment mainNavFragment);

    AccountActivity inject(AccountActivity accountActivity);
    MyTravelActivity inject(MyTravelActivity myTravelActivity);
    WalletActivity inject(WalletActivity walletActivity);
    TravelDetailsActivity inject(TravelDetailsActivity travelDetailsActivity);
    MessageActivity inject(MessageActivity messageActivity);
    WithDrawActivity inject(WithDrawActivity withDrawActivity);
    ShareActivity inject(ShareActivity shareActivity);
    CustomShareActivity inject(CustomShareActivity customShareActivity);
    BalanceActivity inject(BalanceActivity balanceActivity);
    WantAgentActivity inject(WantAgentActivity wantAgentActivity);


    /**
     * The bus screens share the same AppComponent dependency as the taxi screens above, so they
     * draw on the same exposed bindings.
     */
    BusPayActivity inject(BusPayActivity busPayActivity);
    BusTravelDetailsActivity inject(BusTravelDetailsActivity busTravelDetailsActivity);
    CheckResultActivity inject(CheckResultActivity checkResultActivity);
    DriverRecruitActivity inject(DriverRecruitActivity driverRecruitActivity);
    NewAffrimOrderActivity inject(NewAffrimOrderActivity newAffrimOrderActivity);
    OrderDetailActivity inject(OrderDetailActivity orderDetailActivity);
    MyBusTravelActivity inject(MyBusTravelActivity myBusTravelActivity);
    MoneyDetailsAcivity inject(MoneyDetailsAcivity moneyDetailsAcivity);
    TopupActivity inject(TopupActivity topupActivity);
    CarDetailsActivity inject(CarDetailsActivity carDetailsActivity);




    /**
     * Fragments are injected through the same component as activities: the caller passes the
     * fragment instance and receives the same instance back.
     */
    CheckBackBusFragment inject(CheckBackBusFragment checkBackBusFragment);
    CheckAllBusFragment inject(CheckAllBusFragment checkAllBusFragment);



}
