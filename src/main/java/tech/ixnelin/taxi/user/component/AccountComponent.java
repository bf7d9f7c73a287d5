/*
 * Dagger component contract that fills the injected fields of the account, coupon, income and
 * company-authentication screens. It draws its bindings from a parent AppComponent.
 */
package tech.ixnelin.taxi.user.component;

import dagger.Component;

import tech.ixnelin.taxi.user.ui.activity.AccountEditActivity;
import tech.ixnelin.taxi.user.ui.activity.AuthActivity;
import tech.ixnelin.taxi.user.ui.activity.AuthResultActivity;
import tech.ixnelin.taxi.user.ui.activity.IncomeActivity;
import tech.ixnelin.taxi.user.ui.activity.MyCouponActivity;
import tech.ixnelin.taxi.user.ui.activity.MyCouponHistoryActivity;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationActivity;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationNextActivity;

/**
 * Depending on AppComponent means the Context and MyApi it exposes are the only outside bindings
 * here, so building this component needs an AppComponent instance.
 */
@Component(dependencies = AppComponent.class)
public interface AccountComponent {
    AuthActivity inject(AuthActivity activity);

    AuthResultActivity inject(AuthResultActivity activity);

    AccountEditActivity inject(AccountEditActivity activity);

    MyCouponActivity inject(MyCouponActivity activity);

    MyCouponHistoryActivity inject(MyCouponHistoryActivity activity);

    IncomeActivity inject(IncomeActivity activity);

    CompanyAuthenticationActivity inject(CompanyAuthenticationActivity activity);
    CompanyAuthenticationNextActivity inject(CompanyAuthenticationNextActivity activity);
}
