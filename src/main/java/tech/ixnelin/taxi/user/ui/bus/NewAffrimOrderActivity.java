/*
 * Shows a bus booking under the title 确认订单 and submits it. The intent carries an order-information
 * bean and the data of a selected quote. The quote's cars fill a list, with a header for route,
 * times and contact and a footer holding the remark box and the tag chips. Remark tags from the
 * remark presenter appear as selectable chips that stay in step with the remark text. A contract
 * check box gates the submission made through the post presenter, and a successful result opens
 * the finished-order screen.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.BusPostBean;
import tech.ixnelin.taxi.user.bean.BusSelectBean;
import tech.ixnelin.taxi.user.bean.MainRemarkBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.bus.adapter.NewAffrimRecyclerViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.BusOrderInformationBean;
import tech.ixnelin.taxi.user.ui.contract.BusPostContract;
import tech.ixnelin.taxi.user.ui.contract.MainRemarkContract;
import tech.ixnelin.taxi.user.ui.presenter.BusPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainRemarkPresenter;
import tech.ixnelin.taxi.user.utils.AppManager;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.NumberUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.CheckBoxWidget;

public class NewAffrimOrderActivity extends BaseActivity implements BusPostContract.View, MainRemarkContract.View {

    @Inject
    BusPostPresenter mBusPostPresenter;
    @Inject
    MainRemarkPresenter mMainRemarkPresenter;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.check_box)
    CheckBoxWidget mCheckBoxWidget;
    @Bind(R.id.price)
    TextView mTextView;
    @Bind(R.id.tv_protocol)
    TextView tv_protocol;
    private NewAffrimRecyclerViewAdapter mNewAffrimRecyclerViewAdapter;
    private View mInflate;
    private View mInflate2;

    /**
     * Mirrors the check box selection. It starts true to match the check box selected in
     * initToolBar, and postOrder refuses to submit while it is false.
     */
    private boolean flag = true;
    private EditText mEtRetark;
    private TagFlowLayout mFlowLayout;
    private List<BusSelectBean.DataBean.CarsBean> mCars = new ArrayList<>();
    private BusSelectBean.DataBean mBusSelectBean;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewAffrimOrderActivity.class);
        context.startActivity(intent);
    }

    private BusOrderInformationBean mBusOrderInformationBean;

    public static void startActivity(Context context, BusOrderInformationBean bean) {
        Intent intent = new Intent(context, NewAffrimOrderActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Only the quote's data part is put, under "busSelectBean", and initDatas reads it back as a
     * DataBean; both extras are read with getParcelableExtra.
     */
    public static void startActivity(Context context, BusSelectBean bean, BusOrderInformationBean bus) {
        Intent intent = new Intent(context, NewAffrimOrderActivity.class);
        intent.putExtra("bean", bus);
        intent.putExtra("busSelectBean", bean.getData());
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affrim_order_new_new;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("确认订单");
        // Selected at start so the check box agrees with flag's initial true.
        mCheckBoxWidget.setSelected(true);
    }

    @Override
    protected void initDatas() {
        mBusOrderInformationBean = getIntent().getParcelableExtra("bean");
        // This extra is dereferenced right away below and again in configViews.
        mBusSelectBean = getIntent().getParcelableExtra("busSelectBean");
        // Clearing and refilling keeps the same list instance, which configViews hands to the
        // adapter.
        mCars.clear();
        mCars.addAll(mBusSelectBean.getCars());
        AppManager.getInstance().add(this);
        //拉取备注标签
        mMainRemarkPresenter.getRegisterResult();
    }

    private BusSelectBean.DataBean.OrderBean mOrder;

    @Override
    protected void configViews() {
        mBusPostPresenter.attachView(this);
        mMainRemarkPresenter.attachView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the car list and the trip's total days as a string.
        mNewAffrimRecyclerViewAdapter = new NewAffrimRecyclerViewAdapter(mCars, String.valueOf(mBusSelectBean.getOrder().getTotal_days()));
        mRecyclerView.setAdapter(mNewAffrimRecyclerViewAdapter);

        // Header and footer are inflated without a parent and kept in fields. Their child views
        // (route and time texts, remark box, tag layout) are looked up from them later, including
        // in showVipPostResult.
        mInflate = LayoutInflater.from(this).inflate(R.layout.header_new_affrim, null);
        mInflate2 = LayoutInflater.from(this).inflate(R.layout.footer_new_affrim, null);

        mNewAffrimRecyclerViewAdapter.addHeaderView(mInflate);
        mNewAffrimRecyclerViewAdapter.addFooterView(mInflate2);

        mNewAffrimRecyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // The click position indexes the quote's car list to pick the driver id
                        // for the car details screen.
                        if (mBusSelectBean != null) {
                            CarDetailsActivity.startActivity(NewAffrimOrderActivity.this, mBusSelectBean.getCars().get(position).getDriver_id());
                        }
                        break;
                }
            }
        });

        //备注
        mEtRetark = (EditText) mInflate2.findViewById(R.id.et_remark);
        // Prefills the remark from the order-information bean and puts the cursor at its end.
        mEtRetark.setText(mBusOrderInformationBean.getCommon());
        mEtRetark.setSelection(mBusOrderInformationBean.getCommon().length());
        //获取金额
        mTextView.setText(NumberUtils.subZeroAndDot(mBusSelectBean.getFee()));
        mOrder = mBusSelectBean.getOrder();
        TextView tv_start_city = (TextView) mInflate.findViewById(R.id.tv_start_city);
        TextView tv_end_city = (TextView) mInflate.findViewById(R.id.tv_end_city);
        TextView tv_start_address = (TextView) mInflate.findViewById(R.id.tv_start_address);
        TextView mTvEndAddress = (TextView) mInflate.findViewById(R.id.tv_end_address);
        TextView tv_starting_mmdd = (TextView) mInflate.findViewById(R.id.tv_starting_mmdd);
        TextView tv_starting_week = (TextView) mInflate.findViewById(R.id.tv_starting_week);
        TextView tv_day = (TextView) mInflate.findViewById(R.id.tv_day);
        TextView mTvDestinationMmdd = (TextView) mInflate.findViewById(R.id.tv_destination_mmdd);
        TextView tv_destination_week = (TextView) mInflate.findViewById(R.id.tv_destination_week);
        TextView tv_link_man = (TextView) mInflate.findViewById(R.id.tv_link_man);

        tv_start_city.setText(mBusOrderInformationBean.getStartCity());
        tv_end_city.setText(mBusOrderInformationBean.getEndCity());

        tv_start_address.setText(mOrder.getDeparture());
        mTvEndAddress.setText(mOrder.getDestination());

        // Each date row shows one Date_U string from the timestamp, plus a second line that joins
        // two more Date_U strings from the same timestamp.
        tv_starting_mmdd.setText(Date_U.timets(mOrder.getDeparture_time()));
        tv_starting_week.setText(Date_U.changeweekOne(mOrder.getDeparture_time()) + Date_U.times5(mOrder.getDeparture_time()));

        tv_day.setText(mOrder.getTotal_days() + "天");

        mTvDestinationMmdd.setText(Date_U.timets(mOrder.getDestination_time()));
        tv_destination_week.setText(Date_U.changeweekOne(mOrder.getDestination_time()) + Date_U.times5(mOrder.getDestination_time()));

        // Contact line is the name and phone separated by two spaces.
        tv_link_man.setText(mOrder.getUser_name() + "  " + mOrder.getUser_tel());
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * One handler serves the check box, the submit button and the protocol text, told apart by
     * view id.
     */
    @OnClick({R.id.check_box, R.id.btn_submit, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_box:
                // Each click flips the check box and keeps flag equal to its new state.
                if (mCheckBoxWidget.isSelected()) {
                    flag = false;
                    mCheckBoxWidget.setSelected(false);
                } else {
                    mCheckBoxWidget.setSelected(true);
                    flag = true;
                }
                break;
            case R.id.btn_submit:
                postOrder();
                break;
            case R.id.tv_protocol:
                BusProtocolActivity.startActivity(this);
                break;
        }
    }

    /**
     * While the contract box is unchecked it only shows a toast. Otherwise it sends the route,
     * coordinates, times, contact and return-order id from the quote's order, the city, bus,
     * passenger and driver data from the information bean, and the current remark text.
     */
    private void postOrder() {
        if (!flag) {
            ToastUtils.showLongToast("请阅读并同意合同协议");
        } else {
            mBusPostPresenter.getRegisterResult(mOrder.getDeparture(), mOrder.getDeparture_time(),
                    mOrder.getDep_longitude(), mOrder.getDep_latitude(), mOrder.getDestination(), mOrder.getDestination_time(),
                    mOrder.getDes_longitude(), mOrder.getDes_latitude(),
                    mBusOrderInformationBean.getCityCode(), mBusOrderInformationBean.getBusId(),
                    mBusOrderInformationBean.getBusNum(), mBusOrderInformationBean.getIsBack(),
                    mOrder.getUser_name(), mOrder.getUser_tel(), mBusOrderInformationBean.getMpeople(), mBusOrderInformationBean.getDriverId(),
                    mBusOrderInformationBean.getStartCity(), mBusOrderInformationBean.getEndCity(), mOrder.getDriver_return_order_id(),mEtRetark.getText().toString());
        }
    }

    @Override
    public void showRegisterResult(BusPostBean bean) {
        // Only a success code opens the finished-order screen, with the order id as a string. The
        // server message is toasted in either case.
        if (bean.code == Constant.SUCCESS_CODE) {
            OrderOverActivity.startActivity(this, String.valueOf(bean.getData().getOrder_id()));
        }
        ToastUtils.showLongToast(bean.msg);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showVipPostResult(final MainRemarkBean bean) {
        // Builds the remark chips only on a success code; otherwise the message is toasted.
        if (bean.code == Constant.SUCCESS_CODE) {
            mFlowLayout = (TagFlowLayout) mInflate2.findViewById(R.id.contain_flowlayout);
            // Holds comma-separated indices of the chips to preselect, parsed below.
            String s = mBusOrderInformationBean.getPosition();
            final TagAdapter<MainRemarkBean.DataBean> mMTagAdapter = new TagAdapter<MainRemarkBean.DataBean>(bean.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, MainRemarkBean.DataBean s) {
                    // Each chip is inflated against the flow layout with attachToRoot false, so
                    // the adapter can place the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(NewAffrimOrderActivity.this).inflate(R.layout.tv, mFlowLayout, false);
                    tv.setText(s.getLabel_name());
                    return tv;
                }
            };
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The chip's state here is its state after the click. A checked chip appends
                    // "label," to the remark. An unchecked chip removes every "label," from it, or
                    // the bare label if no comma form is present. For example, unchecking B in
                    // "A,B," leaves "A,".
                    if (((TagView) view).isChecked()) {
                        mEtRetark.setText(mEtRetark.getText().toString() + bean.getData().get(position).getLabel_name() + ",");
                        mEtRetark.setSelection(mEtRetark.getText().length());
                    } else {
                        String remark = mEtRetark.getText().toString();
                        String label_name = bean.getData().get(position).getLabel_name();
                        if (remark.contains(label_name + ",")) {
                            mEtRetark.setText(remark.replace(label_name + ",", ""));
                        } else if (remark.contains(label_name)) {
                            mEtRetark.setText(remark.replace(label_name, ""));
                        }
                    }
                    mEtRetark.setSelection(mEtRetark.getText().length());
                    return false;
                }
            });

            // Text changes made by chip clicks also pass through this watcher, as does typing by
            // hand.
            mEtRetark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //备注中已删除的标签取消选中
                    Set<Integer> selectedList = mFlowLayout.getSelectedList();
                    if (selectedList.size() > 0) {
                        for (Integer i : selectedList) {
                            String label_name = bean.getData().get(i).getLabel_name();
                            if (!mEtRetark.getText().toString().contains(label_name)) {
                                selectedList.remove(i);
                                mMTagAdapter.setSelectedList(selectedList);
                                break;
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Empty pieces are skipped, so "1,,3" selects indices 1 and 3. A non-numeric piece
            // makes parseInt throw.
            Set<Integer> integers = new HashSet<>();
            for (String s1 : s.split(",")) {
                if (!s1.isEmpty()) integers.add(Integer.parseInt(s1));
            }
            // The preselection is given to the adapter before the adapter is attached to the flow
            // layout.
            mMTagAdapter.setSelectedList(integers);
            mFlowLayout.setAdapter(mMTagAdapter);
        } else {
            ToastUtils.showLongToast(bean.msg);
        }
    }
}
