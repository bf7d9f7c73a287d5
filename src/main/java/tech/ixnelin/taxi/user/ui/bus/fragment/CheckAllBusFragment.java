/*
 * Lists available buses, lets the user sort or filter them, pick several, and submit them with a
 * prepared order. Three presenters report back through this view: one fills the level filter menu,
 * one returns pages of cars, and one answers the order submission. A sort or filter choice sets
 * mType and mLevelType, then clearSelect resets paging and calls getSelectorItemData, which turns
 * those two values into load arguments. Chosen driver ids collect in mSelectData, which every
 * reload clears; on submit they are sent as a JSON array together with the order bean passed in
 * through newInstance.
 */
package tech.ixnelin.taxi.user.ui.bus.fragment;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.base.BaseFragment;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.BusSelectBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.bus.CarDetailsActivity;
import tech.ixnelin.taxi.user.ui.bus.NewAffrimOrderActivity;
import tech.ixnelin.taxi.user.ui.bus.adapter.CheckResultRecycylerViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.adapter.SchedulePopupwindowAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.AllCarBean;
import tech.ixnelin.taxi.user.ui.bus.bean.BusOrderInformationBean;
import tech.ixnelin.taxi.user.ui.bus.bean.SchedulePopuwindowBean;
import tech.ixnelin.taxi.user.ui.bus.bean.event.IssueOrderEvent;
import tech.ixnelin.taxi.user.ui.contract.BusSelectContract;
import tech.ixnelin.taxi.user.ui.contract.CheckAllCarContract;
import tech.ixnelin.taxi.user.ui.contract.ScheduleContract;
import tech.ixnelin.taxi.user.ui.presenter.BusSelectPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CheckAllCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class CheckAllBusFragment extends BaseFragment implements CheckAllCarContract.View, ScheduleContract.View, BusSelectContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Inject
    SchedulePresenter mSchedulePresenter;
    @Inject
    CheckAllCarPresenter mCheckAllCarPresenter;
    @Inject
    BusSelectPresenter mBusSelectPresenter;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.ll_grade)
    LinearLayout mBtSeat;
    @Bind(R.id.bt_check)
    Button mBtCheck;
    @Bind(R.id.ll_selected)
    LinearLayout ll_selected;
    @Bind(R.id.tx_all)
    TextView mTxAll;
    @Bind(R.id.tx_grade)
    TextView mTxGrade;
    @Bind(R.id.tx_price)
    TextView mTxPrice;
    @Bind(R.id.tx_state)
    TextView mTxState;
    @Bind(R.id.iv_grade)
    ImageView mIvGrade;
    @Bind(R.id.iv_price)
    ImageView mIvPrice;
    @Bind(R.id.iv_state)
    ImageView mIvState;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_car_count)
    TextView tv_car_count;
    @Bind(R.id.tv_car_price)
    TextView tv_car_price;
    private CheckResultRecycylerViewAdapter mCheckResultRecycylerViewAdapter;
    /**
     * Backing list shared with the result adapter; it is changed in place and the adapter is
     * notified, never replaced.
     */
    private List<AllCarBean.DataBean.ListsBean> mCar = new ArrayList<>();
    /**
     * Driver ids of checked cars, stored as Integer so that contains and indexOf compare by value.
     */
    private ArrayList<Integer> mSelectData = new ArrayList<>();
    private BusOrderInformationBean mBean;
    private Resources mResources;
    private PopupWindow mPopupWindow;
    private ImageView mImageView;
    private TextView mTextView;
    private View mView;
    private SchedulePopupwindowAdapter mSchedulePopupwindowAdapter;
    private RecyclerView mRecyclerView;
    private List<ScheduleLeftBean.DataBean.ListsBean> mLists;
    /**
     * Level filter entries, built in resultLeft(ScheduleLeftBean); null until that call succeeds.
     */
    private SchedulePopuwindowBean[] mState;
    /**
     * Grade options carry types 1 and 2 and price options 3 and 4; getSelectorItemData maps these
     * type numbers to sort arguments.
     */
    private SchedulePopuwindowBean[] grade = new SchedulePopuwindowBean[]{new SchedulePopuwindowBean("评分由低到高", 1), new SchedulePopuwindowBean("评分由高到低", 2)};
    private SchedulePopuwindowBean[] price = new SchedulePopuwindowBean[]{new SchedulePopuwindowBean("价格由低到高", 3), new SchedulePopuwindowBean("价格由高到低", 4)};
    /**
     * Single list reused by every popup: setPop clears it and refills it from the chosen array.
     */
    private ArrayList<SchedulePopuwindowBean> strings = new ArrayList<>();
    /**
     * Page number of the next request, 1-based; only page 1 results replace the list instead of
     * being appended.
     */
    private int page = 1;
    private int mType = 0;
    /**
     * Set to -1 to mark that mType holds a level filter rather than a sort type.
     */
    private int mLevelType = 0;
    /**
     * True only while the level popup is the one open, so its item click can set mLevelType to -1.
     */
    private boolean isLevel = false;
    private String driverid = "";

    /**
     * The bundle is set only for a non-null bean; with no arguments mBean stays null and
     * submitting an order does nothing.
     */
    public static CheckAllBusFragment newInstance(BusOrderInformationBean mBean) {
        CheckAllBusFragment checkAllBusFragment = new CheckAllBusFragment();
        if (mBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bean", mBean);
            checkAllBusFragment.setArguments(bundle);
        }
        return checkAllBusFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_check_all;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
        mResources = getResources();
    }

    @Override
    public void initDatas() {
        // Presenters are attached before the loads below, because their results come back through
        // this fragment's view methods.
        mCheckAllCarPresenter.attachView(this);
        mSchedulePresenter.attachView(this);
        mBusSelectPresenter.attachView(this);
        mSchedulePresenter.load();
        // First page with no sort or filter; mTxAll is highlighted to match.
        mCheckAllCarPresenter.load(String.valueOf(page), null, null, null);
        mTxAll.setTextColor(mResources.getColor(R.color.main_color));
        if (getArguments() != null) {
            mBean = getArguments().getParcelable("bean");
        }
    }

    @Override
    public void configViews() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mCheckResultRecycylerViewAdapter = new CheckResultRecycylerViewAdapter(mCar);
        mRecyclerview.setAdapter(mCheckResultRecycylerViewAdapter);
        mCheckResultRecycylerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped car's driver id.
                CarDetailsActivity.startActivity(getContext(), mCar.get(position).getdriver_id());
            }
        });
        mCheckResultRecycylerViewAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.iv_empty, null));
        mCheckResultRecycylerViewAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mCheckResultRecycylerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_box:   // 选择车辆
                        // Tapping toggles the car: an unlisted driver id is added and the bean
                        // marked selected, a listed one is removed and unmarked.
                        if (!mSelectData.contains(Integer.parseInt(mCar.get(position).getdriver_id()))) {
                            view.setTag("0");
                            view.findViewById(R.id.check_box).setSelected(true);
                            mSelectData.add(Integer.parseInt(mCar.get(position).getdriver_id()));
                            mCar.get(position).setSelected(true);
                        } else {
                            view.setTag("1");
                            view.findViewById(R.id.check_box).setSelected(false);
                            // indexOf is used first because remove(int) removes by position;
                            // passing the parsed id straight to remove would drop the wrong entry.
                            int i = mSelectData.indexOf(Integer.parseInt(mCar.get(position).getdriver_id()));
                            if (i != -1) {
                                mSelectData.remove(i);
                            }
                            mCar.get(position).setSelected(false);
                        }
                        // With at least one pick the summary row replaces the check button and
                        // shows the count, e.g. 2 selected cars show "2".
                        if (mSelectData.size() > 0) {
                            mBtCheck.setVisibility(View.GONE);
                            ll_selected.setVisibility(View.VISIBLE);
                            tv_car_count.setText(String.valueOf(mSelectData.size()));
                            if(mCar.get(position).getPrice()!=null){
                                double sum = 0;
                                // The total is recomputed over every selected car in mCar,
                                // skipping null prices; prices "120" and "80.5" give 200.5.
                                for (AllCarBean.DataBean.ListsBean car : mCar) if (car.isSelected() && car.getPrice() != null) sum += Double.parseDouble(car.getPrice());
                                tv_car_price.setText(String.valueOf(sum));
                            }
                        } else {
                            // With nothing selected the summary row hides again and the price text
                            // goes back to "0".
                            ll_selected.setVisibility(View.GONE);
                            mBtCheck.setVisibility(View.VISIBLE);
                            tv_car_price.setText("0");
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    public void setPop(final SchedulePopuwindowBean[] arr, final View anchor, final ImageView ivPrice) {
        // The popup and its inflated view are built once and reused; each later call only swaps
        // the adapter contents.
        if (mPopupWindow == null) {
            mView = LayoutInflater.from(getContext()).inflate(
                    R.layout.pw_schedule_bt, null);
            mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
            mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        strings.clear();
        Collections.addAll(strings, arr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made on every call with the current mType, so the listener below is
        // registered again each time.
        mSchedulePopupwindowAdapter = new SchedulePopupwindowAdapter(strings, mType);
        mRecyclerView.setAdapter(mSchedulePopupwindowAdapter);
        mPopupWindow.showAsDropDown(anchor, 0, 0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 100L);
        mSchedulePopupwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener keeps the arr, anchor and ivPrice of this call, so the chosen type
                // comes from the popup that was opened.
                mType = arr[position].getType();
                if (!isLevel) {
                    mLevelType = 0;
                } else {
                    mLevelType = -1;
                }

                // mType and mLevelType are set before clearSelect, since clearSelect reloads data
                // and reads both.
                clearSelect(anchor, ivPrice);
                mPopupWindow.dismiss();
                ll_selected.setVisibility(View.GONE);
                mBtCheck.setVisibility(View.VISIBLE);
                tv_car_price.setText("0");
                mSelectData.clear();
            }
        });
    }

    /**
     * Resets every header to the plain colour and unselects all icons, then highlights only the
     * given header and icon. It also restarts paging at page 1, empties the list and reloads with
     * the current choice.
     */
    private void clearSelect(View selected, ImageView ivPrice) {
        mTxGrade.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxPrice.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxState.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxAll.setTextColor(mResources.getColor(R.color.c_21_b));
        mIvState.setSelected(false);
        mIvPrice.setSelected(false);
        mIvGrade.setSelected(false);
        if (selected instanceof TextView) {
            ((TextView) selected).setTextColor(mResources.getColor(R.color.main_color));
        }
        if (ivPrice != null) {
            ivPrice.setSelected(true);
        }
        page = 1;
        mCar.clear();
        mCheckResultRecycylerViewAdapter.notifyDataSetChanged();
        getSelectorItemData();
    }

    private void getSelectorItemData() {
        // Level entries carry their id plus 4, so subtracting 4 gives back the id; a level with id
        // 3 has type 7 and loads with "3".
        if (mLevelType == -1) {
            mCheckAllCarPresenter.load(String.valueOf(page), null, null, String.valueOf(mType - 4));
        } else {
            // Types 1 and 2 set the second argument and types 3 and 4 the third, to ASC or DESC;
            // type 0 loads with no sort, and any other type loads nothing.
            switch (mType) {
                case 0:
                    mCheckAllCarPresenter.load(String.valueOf(page), null, null, null);
                    break;
                case 1:
                    mCheckAllCarPresenter.load(String.valueOf(page), "ASC", null, null);
                    break;
                case 2:
                    mCheckAllCarPresenter.load(String.valueOf(page), "DESC", null, null);
                    break;
                case 3:
                    mCheckAllCarPresenter.load(String.valueOf(page), null, "ASC", null);
                    break;
                case 4:
                    mCheckAllCarPresenter.load(String.valueOf(page), null, "DESC", null);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.ll_grade, R.id.ll_state, R.id.ll_price, R.id.tx_all, R.id.bt_check,R.id.post_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets to the unsorted list, then hides the selection summary, because clearSelect
            // reloaded data and the old picks no longer apply.
            case R.id.tx_all:
                isLevel = false;
                mType = 0;
                mLevelType = 0;
                clearSelect(mTxAll, null);
                ll_selected.setVisibility(View.GONE);
                mBtCheck.setVisibility(View.VISIBLE);
                tv_car_price.setText("0");
                mSelectData.clear();
                break;
            case R.id.ll_grade:
                isLevel = false;
                setPop(grade, mTxGrade, mIvGrade);

                break;
            case R.id.ll_price:
                isLevel = false;
                setPop(price, mTxPrice, mIvPrice);
                break;
            case R.id.ll_state:
                // The level popup opens only when the level list has entries; if it is null or
                // empty a toast is shown.
                isLevel = true;
                if ((mState != null) && (mState.length > 0)) {
                    setPop(mState, mTxState, mIvState);
                } else {
                    ToastUtils.showLongToast("请检查网络");
                }
                break;
            // The activity is finished before the event is posted.
            case R.id.bt_check:
                getActivity().finish();
                EventBus.getDefault().post(new IssueOrderEvent());
                break;
            case R.id.post_order:
                if(mBean!=null){
                // Nothing is sent without a bean from newInstance; with one, at least one car must
                // be picked.
                if(mSelectData.size()>0) {
                        Gson gson = new Gson();
                        // Gson turns the picked ids into a JSON array, e.g. [12, 7] becomes
                        // "[12,7]"; the same string is later set on mBean in showResult.
                        driverid = gson.toJson(mSelectData);
                    mBusSelectPresenter.getRegisterResult(mBean.getBusStart(), mBean.getStartTime(), mBean.getStartLng(),
                            mBean.getStartLat(), mBean.getBusDestination(), mBean.getEndTime(),
                            mBean.getEndLng(), mBean.getEndLat(), mBean.getCityCode(),
                            mBean.getBusId(), mBean.getBusNum(), mBean.getIsBack(), mBean.getPhoneman(),
                            mBean.getNum(), mBean.getMpeople(), driverid, mBean.getStartCity(), mBean.getEndCity(), null);
                }else {
                    ToastUtils.showLongToast("请选择车辆");
                }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void resultLeft(ScheduleLeftBean result) {
        // mState is only built on success; on failure it keeps its earlier value, which may be
        // null.
        if (result.code == Constant.SUCCESS_CODE) {
            mLists = result.getData().getLists();
            mState = new SchedulePopuwindowBean[mLists.size()];
            for (int i = 0; i < mLists.size(); i++) {
                // Each id is parsed and offset by 4 so level types stay above the sort types 1 to
                // 4.
                mState[i] = new SchedulePopuwindowBean(mLists.get(i).getCar_level(), Integer.parseInt(mLists.get(i).getId()) + 4);
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void resultLeft(AllCarBean result) {
        if (result.code == Constant.SUCCESS_CODE) {
            // Page 1 replaces the list, whether it came from the first load, a refresh or a new
            // filter; later pages are appended.
            if (page == 1) {
                mCar.clear();
            }
            mCar.addAll(result.getData().getLists());
            mCheckResultRecycylerViewAdapter.notifyDataSetChanged();

            // A next_page of 0 ends paging; any other value re-enables load more.
            if (result.getData().getNext_page() == 0) {
                mCheckResultRecycylerViewAdapter.loadMoreEnd();
            } else {
                mCheckResultRecycylerViewAdapter.loadMoreComplete();
            }
        } else if (result.msg.equals("暂无数据")) {
            mCar.clear();
            mCheckResultRecycylerViewAdapter.notifyDataSetChanged();
            mCheckResultRecycylerViewAdapter.loadMoreEnd();
        } else if (page > 1) {
            page--;
            mCheckResultRecycylerViewAdapter.loadMoreFail();
        }
        // Called on every outcome, so a pull to refresh never keeps spinning.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before loading; resultLeft lowers it again if that page fails.
        page++;
        getSelectorItemData();
    }

    @Override
    public void onRefresh() {
        // Keeps the current sort or filter and reloads from page 1; the old rows stay until
        // resultLeft replaces them.
        page = 1;
        getSelectorItemData();
        ll_selected.setVisibility(View.GONE);
        mBtCheck.setVisibility(View.VISIBLE);
        tv_car_price.setText("0");
        mSelectData.clear();
    }


    @Override
    public void showResult(BusSelectBean bean) {
        // On success the picked driver ids are set on the order bean before opening the order
        // confirmation screen; otherwise the server message is shown.
        if(bean.code==Constant.SUCCESS_CODE){
            mBean.setDriverId(driverid);
            NewAffrimOrderActivity.startActivity(getContext(), bean,mBean);
        }else {
            ToastUtils.showLongToast(bean.msg);
        }
    }

}
