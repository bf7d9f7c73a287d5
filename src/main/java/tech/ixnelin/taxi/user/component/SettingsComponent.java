/*
 * Declares the injection entry points for the settings, feedback, about, law, address, complaint,
 * bus comment, bus location, bus protocol and credit screens. DaggerSettingsComponent implements
 * each one by running that screen's members injector and returning the same instance, with
 * AppComponent as the source of the API client.
 */
package tech.ixnelin.taxi.user.component;

import dagger.Component;

import tech.ixnelin.taxi.user.ui.activity.AboutActivity;
import tech.ixnelin.taxi.user.ui.activity.CommonAddressActivity;
import tech.ixnelin.taxi.user.ui.activity.ComplainActivity;
import tech.ixnelin.taxi.user.ui.activity.FeedBackActivity;
import tech.ixnelin.taxi.user.ui.activity.LawActivity;
import tech.ixnelin.taxi.user.ui.activity.SettingsActivity;
import tech.ixnelin.taxi.user.ui.bus.BusCommentActivity;
import tech.ixnelin.taxi.user.ui.bus.BusLocationActivity;
import tech.ixnelin.taxi.user.ui.bus.BusProtocolActivity;
import tech.ixnelin.taxi.user.ui.bus.CreditActivity;
import tech.ixnelin.taxi.user.ui.bus.ShowBusCommentActivity;

@Component(dependencies = AppComponent.class)
public interface SettingsComponent {
    SettingsActivity inject(SettingsActivity settingsActivity);
    FeedBackActivity inject(FeedBackActivity feedBackActivity);
    AboutActivity inject(AboutActivity aboutActivity);

    BusProtocolActivity inject(BusProtocolActivity busProtocolActivity);
    BusLocationActivity inject(BusLocationActivity busLocationActivity);
    CommonAddressActivity inject(CommonAddressActivity commonAddressActivity);
    ComplainActivity inject(ComplainActivity complainActivity);
    LawActivity inject(LawActivity lawActivity);
    ShowBusCommentActivity inject(ShowBusCommentActivity showBusCommentActivity);
    BusCommentActivity inject(BusCommentActivity busCommentActivity);
    CreditActivity inject(CreditActivity creditActivity);
    /**
     * Written fully qualified because the imported AboutActivity already takes the simple name.
     * The two are separate classes with separate overloads.
     */
    tech.ixnelin.taxi.user.ui.bus.AboutActivity inject(tech.ixnelin.taxi.user.ui.bus.AboutActivity aboutActivity);
}
