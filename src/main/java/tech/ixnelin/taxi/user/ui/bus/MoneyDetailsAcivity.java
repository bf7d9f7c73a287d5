/*
 * Shows the fare breakdown of one order. startActivity passes the order id as the order_id extra.
 * initDatas attaches the screen to the injected MoneyDetailPresenter and asks it to load that
 * order. The presenter answers through result, which adds one row per fee item to mLinearLayout
 * and writes the total into mPrice. setupActivityComponent must run before initDatas, since it
 * fills mMoneyDetailPresenter through the main component.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.MoneyDetailBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.contract.MoneyDetailContract;
import tech.ixnelin.taxi.user.ui.presenter.MoneyDetailPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class MoneyDetailsAcivity extends BaseActivity implements MoneyDetailContract.View {
    public static void startActivity(Context mContext, String order_id) {
        Intent intent = new Intent(mContext, MoneyDetailsAcivity.class);
        intent.putExtra("order_id", order_id);
        mContext.startActivity(intent);
    }

    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @Inject
    MoneyDetailPresenter mMoneyDetailPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a main component on top of the app component and injects this activity, which
        // sets mMoneyDetailPresenter.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("车费明细");

    }

    @Override
    protected void initDatas() {
        // The view is attached before update so that the presenter has a target for its reply.
        mMoneyDetailPresenter.attachView(this);
        // Without an order id the screen shows an error toast and closes instead of loading.
        if(getIntent().getStringExtra("order_id")==null){
            ToastUtils.showLongToast("明细异常");
            finish();
        }else {
            mMoneyDetailPresenter.update(getIntent().getStringExtra("order_id"));
        }

    }

    @Override
    protected void configViews() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void result(MoneyDetailBean moneyDetailBean) {
        // Only a code equal to Constant.SUCCESS_CODE is treated as data. Any other code shows the
        // server message msg as a toast and leaves the views unchanged.
        if (moneyDetailBean.code == Constant.SUCCESS_CODE) {
            List<MoneyDetailBean.DataBean.FeeBean> fee = moneyDetailBean.getData().getFee();
            for (int i = 0; i < fee.size(); i++) {
                // Each fee item gets its own inflated row; for example, two items named base and
                // distance add two rows in list order. The name and price views are looked up
                // inside that row only, so the row's price id does not collide with mPrice.
                View v = LayoutInflater.from(MoneyDetailsAcivity.this).inflate(R.layout.item_money_detail, null);
                TextView name = (TextView) v.findViewById(R.id.name);
                TextView price = (TextView) v.findViewById(R.id.price);
                name.setText(fee.get(i).getName());
                price.setText(fee.get(i).getValue());
                mLinearLayout.addView(v);
            }
            // The total is taken from the data's total_fee, separate from the per-item values, and
            // is not summed here.
            mPrice.setText(moneyDetailBean.getData().getTotal_fee());
        } else {
            ToastUtils.showLongToast(moneyDetailBean.msg);
        }
    }

    @Bind(R.id.price)
    TextView mPrice;
}
