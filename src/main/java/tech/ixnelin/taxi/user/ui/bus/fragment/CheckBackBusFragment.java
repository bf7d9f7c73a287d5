/*
 * Lists return-trip vehicles page by page, lets the user pick one, and submits a bus order for
 * that pick. Three injected presenters report back through the View callbacks. The schedule
 * presenter supplies the vehicle levels for the level popup, the check presenter returns vehicle
 * pages into mCar, and the bus select presenter answers the final order request. The sort bar
 * stores codes in mType and mLevelType, which getSelectorItemData turns into query arguments.
 * Every sort change, refresh and load-more goes through getSelectorItemData with the shared page
 * counter. Selection is single: mSelectData holds at most one driver id, paired with return_id,
 * and both feed the order request.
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
import tech.ixnelin.taxi.user.ui.bus.adapter.CheckResultBackRecycylerViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.adapter.SchedulePopupwindowAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.BackCarBean;
import tech.ixnelin.taxi.user.ui.bus.bean.BusOrderInformationBean;
import tech.ixnelin.taxi.user.ui.bus.bean.SchedulePopuwindowBean;
import tech.ixnelin.taxi.user.ui.bus.bean.event.IssueOrderEvent;
import tech.ixnelin.taxi.user.ui.contract.BusSelectContract;
import tech.ixnelin.taxi.user.ui.contract.CheckBackCarContract;
import tech.ixnelin.taxi.user.ui.contract.ScheduleContract;
import tech.ixnelin.taxi.user.ui.presenter.BusSelectPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CheckBackCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class CheckBackBusFragment extends BaseFragment implements CheckBackCarContract.View, ScheduleContract.View, BusSelectContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.ll_grade)
    LinearLayout mBtSeat;

    @Bind(R.id.ll_selected)
    LinearLayout ll_selected;
    @Bind(R.id.bt_check)
    Button mBtCheck;
    /**
     * Backing list shared with the result adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<BackCarBean.DataBean.ListsBean> mCar = new ArrayList<>();

    private CheckResultBackRecycylerViewAdapter mCheckResultRecycylerViewAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /*选中数据*/
    private ArrayList<Integer> mSelectData = new ArrayList<>();

    @Inject
    BusSelectPresenter mBusSelectPresenter;


    @Inject
    CheckBackCarPresenter mCheckBackCarPresenter;

    @Inject
    SchedulePresenter mSchedulePresenter;

    private Resources mResources;


    private PopupWindow mPopupWindow;
    private SchedulePopupwindowAdapter mSchedulePopupwindowAdapter;
    private RecyclerView mRecyclerView;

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

    private View mView;

    //排序状态标识
    private SchedulePopuwindowBean[] grade = {new SchedulePopuwindowBean("评分由低到高", 1), new SchedulePopuwindowBean("评分由高到低", 2)};
    /**
     * Sort codes 1 and 2 are rating ascending and descending, and 3 and 4 are price ascending and
     * descending; getSelectorItemData maps each code to a query argument.
     */
    private SchedulePopuwindowBean[] price = {new SchedulePopuwindowBean("价格由低到高", 3), new SchedulePopuwindowBean("价格由高到低", 4)};
    /**
     * Built from the level list in resultLeft(ScheduleLeftBean). It stays null until that call
     * succeeds, and in that case the level button only shows a toast.
     */
    private SchedulePopuwindowBean[] mState;
    private ArrayList<SchedulePopuwindowBean> strings = new ArrayList<>();
    /**
     * Page number sent with every vehicle query; it is reset to 1 on a new sort or a refresh, and
     * lowered again if a later page fails to load.
     */
    private int page = 1;
    private int mType = 0;
    /**
     * Set to -1 when the current mType came from the level popup, which makes getSelectorItemData
     * filter by level instead of sorting.
     */
    private int mLevelType = 0;
    private List<ScheduleLeftBean.DataBean.ListsBean> mLists;
    private BusOrderInformationBean mBean;
    private ImageView mImageView;
    private TextView mTextView;
    /**
     * Return-order id of the picked vehicle; it is cleared only by the all button, and submission
     * requires it to be non-null.
     */
    private String return_id = null;
    /**
     * Position and row view of the last ticked vehicle, used to untick that row when another is
     * picked.
     */
    private int oldPosition = -1;
    private View mOldView;
    /**
     * Records which popup was opened last so the item click in setPop can tell a level choice from
     * a sort choice.
     */
    private boolean isLevel = false;
    private String driverid = "";

    /**
     * With a null bean no arguments are set, so mBean stays null and the submit button does
     * nothing.
     */
    public static CheckBackBusFragment newInstance(BusOrderInformationBean bean) {
        CheckBackBusFragment checkAllBusFragment = new CheckBackBusFragment();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bean", bean);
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
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void attachView() {
        mResources = getResources();
    }

    @Override
    public void initDatas() {
        // Presenters are attached before the first loads because their results come back through
        // this fragment's View methods.
        mCheckBackCarPresenter.attachView(this);
        mSchedulePresenter.attachView(this);
        mBusSelectPresenter.attachView(this);

        // Fetches the vehicle levels that fill mState, and loads page 1 with no sort or filter.
        mSchedulePresenter.load();
        mCheckBackCarPresenter.load(String.valueOf(page), null, null, null);

        mTxAll.setTextColor(mResources.getColor(R.color.main_color));
        // Read here rather than in configViews; it is needed only when the order is submitted.
        mBean = getArguments() != null ? (BusOrderInformationBean) getArguments().getParcelable("bean") : null;

    }

    @Override
    public void configViews() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mCheckResultRecycylerViewAdapter = new CheckResultBackRecycylerViewAdapter(mCar);
        mRecyclerview.setAdapter(mCheckResultRecycylerViewAdapter);
        mCheckResultRecycylerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped row's driver, looked up in mCar by
                // adapter position.
                CarDetailsActivity.startActivity(getContext(), mCar.get(position).getDriver_id());
            }
        });
        mCheckResultRecycylerViewAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.iv_empty, null));
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mCheckResultRecycylerViewAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mCheckResultRecycylerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_box:
                        /*判断已经选中的id是否不存在，就添加*/
                        if (!mSelectData.contains(Integer.parseInt(mCar.get(position).getDriver_id()))) {
                            /*判断之前的被选中图片是否存在，存在就隐藏*/
                            if (oldPosition != -1 && mOldView != null) {
                                // Unticks the row ticked before, so only one check box shows as
                                // selected at a time.
                                mOldView.findViewById(R.id.check_box).setSelected(false);
                                mOldView.setTag("1");
                            }
                            // 只能单选
                            mSelectData.clear();

                            // The tag marks the row as ticked ("0") or unticked ("1").
                            view.setTag("0");
                            view.findViewById(R.id.check_box).setSelected(true);

                            // Driver ids are parsed to integers and kept in a list, so a
                            // non-numeric id would throw here.
                            mSelectData.add(Integer.parseInt(mCar.get(position).getDriver_id()));
                            mCar.get(position).setSelected(true);
                            // The return-order id is taken from the same row, so it always belongs
                            // to the ticked driver.
                            return_id = mCar.get(position).getDriver_return_order_id();
                            /*存储被选中图片位置*/
                            oldPosition = position;
                            mOldView = view;
                        } else {
                            // Tapping the already ticked row unticks it and removes its id from
                            // the selection.
                            view.setTag("1");
                            view.findViewById(R.id.check_box).setSelected(false);
                            // 根据ID取消订单被选
                            int i = mSelectData.indexOf(Integer.parseInt(mCar.get(position).getDriver_id()));
                            if (i != -1) {
                                mSelectData.remove(i);
                            }
                            mCar.get(position).setSelected(false);
                        }
                        // Switches the bottom bar between the selected-vehicle summary and the
                        // plain button, depending on whether anything is ticked.
                        if (mSelectData.size() > 0) {
                            mBtCheck.setVisibility(View.GONE);
                            ll_selected.setVisibility(View.VISIBLE);
                            tv_car_count.setText(String.valueOf(mSelectData.size()));
                            if (mCar.get(position).getPrice() != null) {
                                // Total is the count times the row's price; for example, a count
                                // of 1 and a price of "120" give "120.0".
                                tv_car_price.setText(String.valueOf(Double.parseDouble(tv_car_count.getText().toString()) * Double.parseDouble(mCar.get(position).getPrice())));
                            }
                        } else {
                            ll_selected.setVisibility(View.GONE);
                            mBtCheck.setVisibility(View.VISIBLE);
                            tv_car_price.setText("0");
                        }

                        break;
                }
            }
        });

    }

    /**
     * 设置popwindow
     */
    public void setPop(final SchedulePopuwindowBean[] arr, View anchor, ImageView image) {
        // The popup and its list are built once and reused; later calls only refill the list and
        // show it again.
        if (mPopupWindow == null) {
            mView = LayoutInflater.from(getContext())
                    .inflate(R.layout.pw_schedule_bt, null);
            mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
            mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            //添加pop窗口关闭事件
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        // strings backs the popup adapter and is refilled from arr on each call, so the popup
        // shows only the group that was tapped.
        strings.clear();
        Collections.addAll(strings, arr);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // A new adapter is created on each call, with the current sort code passed in.
        mSchedulePopupwindowAdapter = new SchedulePopupwindowAdapter(strings, mType);
        mRecyclerView.setAdapter(mSchedulePopupwindowAdapter);
        mPopupWindow.showAsDropDown(anchor, 0, 0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 100l);

        // Each tap in the popup applies a new sort or filter, drops any picked vehicle and reloads
        // from page 1.
        mSchedulePopupwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the array captured for this popup, so position maps to the code of the
                // tapped entry.
                mType = arr[position].getType();
                if (isLevel == false) {
                    mLevelType = 0;
                } else {
                    mLevelType = -1;
                }
                clearSelect(anchor, image);
                mPopupWindow.dismiss();

                ll_selected.setVisibility(View.GONE);
                mBtCheck.setVisibility(View.VISIBLE);
                tv_car_price.setText("0");
                mSelectData.clear();
            }
        });
    }

    /**
     * Highlights the chosen tab and its arrow, then restarts the list at page 1 with the current
     * codes.
     */
    private void clearSelect(View view, ImageView image) {
        mTxGrade.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxPrice.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxState.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxAll.setTextColor(mResources.getColor(R.color.c_21_b));
        mIvState.setSelected(false);
        mIvPrice.setSelected(false);
        mIvGrade.setSelected(false);

        // Only a TextView anchor is recoloured; the all tab passes null for image, so no arrow is
        // selected.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(mResources.getColor(R.color.main_color));
        }
        if (image != null) {
            image.setSelected(true);
        }
        page = 1;
        // The list is emptied right away, so old rows vanish before the new query returns.
        mCar.clear();
        mCheckResultRecycylerViewAdapter.notifyDataSetChanged();
        getSelectorItemData();
    }

    private void getSelectorItemData() {
        // Level filter: a level with id 3 was stored as code 7 in resultLeft, and 7 minus 4 sends
        // "3" as the fourth argument.
        if (mLevelType == -1) {
            mCheckBackCarPresenter.load(String.valueOf(page), null, null, String.valueOf(mType - 4));
        } else {
            // Codes 1 and 2 set the second argument and codes 3 and 4 set the third; any other
            // code issues no request.
            switch (mType) {
                case 0:
                    mCheckBackCarPresenter.load(String.valueOf(page), null, null, null);
                    break;
                case 1:
                    mCheckBackCarPresenter.load(String.valueOf(page), "ASC", null, null);
                    break;
                case 2:
                    mCheckBackCarPresenter.load(String.valueOf(page), "DESC", null, null);
                    break;
                case 3:
                    mCheckBackCarPresenter.load(String.valueOf(page), null, "ASC", null);
                    break;
                case 4:
                    mCheckBackCarPresenter.load(String.valueOf(page), null, "DESC", null);
                    break;
            }
        }
    }


    /**
     * Handler for the sort tabs, the all tab, submit and the bottom button; the binder forwards
     * all six clicks here.
     */
    @OnClick({R.id.tx_all, R.id.ll_grade, R.id.ll_price, R.id.ll_state, R.id.post_order, R.id.bt_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grade:
                isLevel = false;
                setPop(grade, mTxGrade, mIvGrade);
                break;
            case R.id.ll_price:
                isLevel = false;
                setPop(price, mTxPrice, mIvPrice);
                break;
            case R.id.ll_state:
                isLevel = true;
                // The level popup can be offered only after the level list has arrived; otherwise
                // the user is asked to check the network.
                if (mState != null && mState.length > 0) {
                    setPop(mState, mTxState, mIvState);
                } else {
                    ToastUtils.showLongToast("请检查网络");
                }
                break;
            case R.id.tx_all:
                isLevel = false;
                mType = 0;
                mLevelType = 0;
                clearSelect(mTxAll, null);
                ll_selected.setVisibility(View.GONE);
                mBtCheck.setVisibility(View.VISIBLE);
                tv_car_price.setText("0");
                mSelectData.clear();
                return_id = null;
                break;
            case R.id.post_order:
                if (mBean != null) {
                    // Both a ticked driver and its return-order id are needed before the request
                    // is sent.
                    if (!(mSelectData.size() > 0) || return_id == null) {
                        ToastUtils.showLongToast("请选择车辆");
                    } else {
                        Gson gson = new Gson();
                        // Serialises the id list as a JSON array, for example [12]; showResult
                        // later copies this string onto mBean.
                        driverid = gson.toJson(mSelectData);
                        mBusSelectPresenter.getRegisterResult(mBean.getBusStart(), mBean.getStartTime(),
                                mBean.getStartLng(), mBean.getStartLat(), mBean.getBusDestination(),
                                mBean.getEndTime(), mBean.getEndLng(), mBean.getEndLat(), mBean.getCityCode(),
                                mBean.getBusId(), mBean.getBusNum(), mBean.getIsBack(), mBean.getPhoneman(),
                                mBean.getNum(), mBean.getMpeople(), driverid, mBean.getStartCity(),
                                mBean.getEndCity(), return_id);
                    }
                }
                break;
            case R.id.bt_check:
                // Closes the host activity and then posts an IssueOrderEvent on the default
                // EventBus.
                getActivity().finish();
                EventBus.getDefault().post(new IssueOrderEvent());
                break;
        }
    }

    /**
     * @param result 级别
     */
    @Override
    public void resultLeft(ScheduleLeftBean result) {
        // Builds the level popup entries, each with code id+4 so that levels do not clash with the
        // sort codes 1 to 4.
        if (result.code == Constant.SUCCESS_CODE) {
            mLists = result.getData().getLists();
            mState = new SchedulePopuwindowBean[mLists.size()];
            for (int i = 0; i < mLists.size(); i++) {
                // For example, a level with id "2" gets code 6; a non-numeric id would throw here.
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

    /**
     * @param result 分页获取车辆
     */

    @Override
    public void resultLeft(BackCarBean result) {
        if (result.code == Constant.SUCCESS_CODE) {
            // Page 1 replaces the list, so both a refresh and a new sort start from a clean list.
            if (page == 1) {
                //刷新完成 清空数据
                mCar.clear();
            }
            mCar.addAll(result.getData().getLists());
            mCheckResultRecycylerViewAdapter.notifyDataSetChanged();
            // A next_page of 0 ends paging; otherwise the adapter may request more.
            if (result.getData().getNext_page() == 0) {
                mCheckResultRecycylerViewAdapter.loadMoreEnd();
            } else {
                mCheckResultRecycylerViewAdapter.loadMoreComplete();
            }
        } else if (result.msg.equals("暂无数据")) {
            // This message means there are no vehicles, so the list is emptied and paging is
            // ended.
            mCar.clear();
            mCheckResultRecycylerViewAdapter.notifyDataSetChanged();
            mCheckResultRecycylerViewAdapter.loadMoreEnd();
        } else if (page > 1) {
            // Undoes the page increment from onLoadMoreRequested, so the next attempt asks for the
            // same page again.
            page--;
            mCheckResultRecycylerViewAdapter.loadMoreFail();
        }
        // Runs after every result, including failures, so the refresh spinner never stays visible.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the query; a failed result lowers it again in resultLeft.
        page++;
        getSelectorItemData();

    }

    @Override
    public void onRefresh() {
        // The list itself is cleared only when the page-1 result arrives, and the current ticks
        // are dropped from the summary bar.
        page = 1;
        getSelectorItemData();

        ll_selected.setVisibility(View.GONE);
        mBtCheck.setVisibility(View.VISIBLE);
        tv_car_price.setText("0");
        mSelectData.clear();

    }

    @Override
    public void showResult(BusSelectBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            // Copies the submitted driver id JSON onto the order bean before passing it, with the
            // result, to the confirm screen.
            mBean.setDriverId(driverid);
            NewAffrimOrderActivity.startActivity(getContext(), bean, mBean);
        } else {
            ToastUtils.showLongToast(bean.msg);
        }
    }

}
