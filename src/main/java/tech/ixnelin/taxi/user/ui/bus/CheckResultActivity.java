/*
 * Shows a paged, filterable list of cars for a bus order, lets the user tick cars, and submits the
 * chosen driver ids. On start three presenters are attached: SchedulePresenter supplies car levels
 * for the state popup, CheckAllCarPresenter loads car pages into mCar, and BusSelectPresenter
 * registers the order. Filter taps open one shared popup. Picking an entry stores a code in mType
 * and mLevelType, and clearSelect resets paging and calls getSelectorItemData, which turns those
 * codes into load arguments. Pull to refresh and load-more reuse the same arguments. Each ticked
 * car's driver id stays in mSelectData until a filter change or refresh clears it.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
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

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.BusSelectBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.activity.ComplainActivity;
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
import tech.ixnelin.taxi.user.utils.AppManager;
import tech.ixnelin.taxi.user.utils.ToastUtils;

/**
 * Acts as the view for all three presenters, so their results arrive through the two resultLeft
 * overloads, showResult, showError and complete.
 */
public class CheckResultActivity extends BaseActivity implements ScheduleContract.View, CheckAllCarContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BusSelectContract.View {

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

    @Inject
    SchedulePresenter mSchedulePresenter;/*(状态)*/
    @Inject
    CheckAllCarPresenter mCheckAllCarPresenter;
    @Inject
    BusSelectPresenter mBusSelectPresenter;
    @Bind(R.id.tv_car_count)
    TextView tv_car_count;
    @Bind(R.id.tv_car_price)
    TextView tv_car_price;

    private CheckResultRecycylerViewAdapter mCheckResultRecycylerViewAdapter;
    private PopupWindow mPopupWindow;
    private View mView;
    /**
     * Recycler inside the popup window, separate from the bound list mRecyclerview; it exists only
     * after the first setPop call.
     */
    private RecyclerView mRecyclerView;
    private List<ScheduleLeftBean.DataBean.ListsBean> mLists;
    private SchedulePopupwindowAdapter mSchedulePopupwindowAdapter;
    private Resources mResources;
    /**
     * Car-level popup entries, null until resultLeft(ScheduleLeftBean) succeeds; the state row
     * checks for that before opening the popup.
     */
    private SchedulePopuwindowBean[] mState;
    /**
     * The same list object is given to the adapter in configViews and then mutated in place, with
     * each change followed by notifyDataSetChanged.
     */
    private List<AllCarBean.DataBean.ListsBean> mCar = new ArrayList<>();
    /**
     * Codes 1 and 2 become the grade-order argument of the car load in getSelectorItemData.
     */
    private SchedulePopuwindowBean[] grade = new SchedulePopuwindowBean[]{
            new SchedulePopuwindowBean("评分由低到高", 1),
            new SchedulePopuwindowBean("评分由高到低", 2)};

    /**
     * Codes 3 and 4 become the price-order argument of the car load in getSelectorItemData.
     */
    private SchedulePopuwindowBean[] price = new SchedulePopuwindowBean[]{
            new SchedulePopuwindowBean("价格由低到高", 3),
            new SchedulePopuwindowBean("价格由高到低", 4)
    };
    /**
     * Backing list for the popup adapter, cleared and refilled on every setPop call.
     */
    private ArrayList<SchedulePopuwindowBean> strings = new ArrayList<>();
    /**
     * Page number of the car list, starting at 1; load-more raises it, and any filter change or
     * refresh puts it back to 1.
     */
    private int page = 1;
    private int mType = 0;/*0全部 1、评分升序 2、评分降序 3、价格升序 4、价格降序 大于4为车型(车型id+4)*/
    /**
     * Holds 0 while mType is 0 or a sort code, and -1 when mType carries a car level;
     * getSelectorItemData checks this before looking at mType.
     */
    private int mLevelType = 0;/*类型*/
    private ImageView mImageView;
    private BusOrderInformationBean mBean;
    private TextView mTextView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_result;
    }

    /**
     * Opened this way, mBean stays null, so the submit button does nothing.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CheckResultActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, BusOrderInformationBean b) {
        Intent intent = new Intent(context, CheckResultActivity.class);
        // Read back in initDatas under the same key.
        intent.putExtra("bean", b);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar() {
        // Cached here and read by initDatas and clearSelect, so the toolbar setup must run before
        // either of them.
        mResources = getResources();
        setTitleBack();
        setCenterTitle("选择");
        setRightSelect(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplainActivity.startActivity(CheckResultActivity.this, "1");
            }
        });
    }

    /**
     * Driver ids of ticked cars, in tick order; Gson serializes them on submit, so ticks on
     * drivers 12 then 15 give "[12,15]".
     */
    private ArrayList<Integer> mSelectData = new ArrayList<>();
    /**
     * True only while the car-level popup is the one shown, which makes the chosen entry a level
     * filter instead of a sort.
     */
    private boolean isLevel = false;
    private String driverid="";

    @Override
    protected void initDatas() {
        // Views are attached before the first loads are started, so the results have a target.
        mCheckAllCarPresenter.attachView(this);
        mSchedulePresenter.attachView(this);
        mBusSelectPresenter.attachView(this);
        mSchedulePresenter.load();/*获取左边类型*/
        // Requests the first page with no sort or level filter, which matches mType 0 and the all
        // tab that is highlighted next.
        mCheckAllCarPresenter.load(String.valueOf(page), null, null, null);/*右边车数据*/
        mTxAll.setTextColor(mResources.getColor(R.color.main_color));
        mBean = getIntent().getParcelableExtra("bean");
        AppManager.getInstance().add(this);
    }

    @Override
    protected void configViews() {
        /*初始化RecyclerView*/
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mCheckResultRecycylerViewAdapter = new CheckResultRecycylerViewAdapter(mCar);
        mRecyclerview.setAdapter(mCheckResultRecycylerViewAdapter);
        mCheckResultRecycylerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes on the driver id of the tapped row; position indexes mCar directly
                // because the adapter shows that list.
                CarDetailsActivity.startActivity(CheckResultActivity.this, mCar.get(position).getdriver_id());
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
                        // The check box tag records its state. A null tag or "1" means unticked,
                        // so the tap ticks the car and sets "0". Any other tag means ticked, so
                        // the tap unticks it and sets "1".
                        if (view.getTag()!=null&&!view.getTag().equals("1")) {
                            view.setTag("1");
                            view.findViewById(R.id.check_box).setSelected(false);
                            // The index is looked up first so that remove(int) drops that
                            // position; passing the id itself to remove would be read as an index.
                            // A non-numeric driver id makes parseInt throw.
                            int i = mSelectData.indexOf(Integer.parseInt(mCar.get(position).getdriver_id()));
                            if (i != -1) {
                                mSelectData.remove(i);
                            }
                            mCar.get(position).setSelected(false);
                        } else {
                            view.setTag("0");
                            view.findViewById(R.id.check_box).setSelected(true);
                            mSelectData.add(Integer.parseInt(mCar.get(position).getdriver_id()));
                            mCar.get(position).setSelected(true);
                        }
                        if (mSelectData.size() > 0) {
                            mBtCheck.setVisibility(View.GONE);
                            ll_selected.setVisibility(View.VISIBLE);
                            tv_car_count.setText(String.valueOf(mSelectData.size()));
                            // The total is rebuilt from every selected car in mCar each time, not
                            // kept as a running sum. For example, ticked prices "120.5" and "80"
                            // show 200.5. The total is left unchanged when the tapped car has no
                            // price.
                            if (mCar.get(position).getPrice() != null) {
                                double sum = 0;
                                for (AllCarBean.DataBean.ListsBean car : mCar) if (car.isSelected()) sum += Double.parseDouble(car.getPrice());
                                tv_car_price.setText(String.valueOf(sum));
                            }
                        } else {
                            // With nothing ticked, the summary bar gives way to the plain check
                            // button and the total resets.
                            ll_selected.setVisibility(View.GONE);
                            mBtCheck.setVisibility(View.VISIBLE);
                            tv_car_price.setText("0");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    public void setPop(final SchedulePopuwindowBean[] arr, final View anchor, ImageView ivPrice) {
        // The popup and its view are built once and then reused for the grade, price and level
        // lists.
        if (mPopupWindow == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.pw_schedule_bt, null);
            mRecyclerView = mView.findViewById(R.id.recycler_view);
            mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow可获得焦点
            mPopupWindow.setFocusable(true);
            // 设置PopupWindow可触摸补充区域
            mPopupWindow.setOutsideTouchable(true);

            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        // Each call swaps in the entries for the tapped row and creates a fresh adapter that is
        // given the current mType.
        strings.clear();
        Collections.addAll(strings, arr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSchedulePopupwindowAdapter = new SchedulePopupwindowAdapter(strings, mType);
        mRecyclerView.setAdapter(mSchedulePopupwindowAdapter);
        // Drops the popup down directly under the tapped label.
        mPopupWindow.showAsDropDown(anchor, 0, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 100);

        mSchedulePopupwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type comes from the array passed in, so the same listener serves sort codes
                // 1 to 4 and level codes above 4.
                mType = arr[position].getType();/*1、评分升序 2、评分降序 3、价格升序 4、价格降序 大于4为车型*/
                // isLevel was set by onViewClicked before setPop ran. A level entry gets
                // mLevelType -1, and a sort entry resets it to 0.
                if (!isLevel) {
                    mLevelType = 0;
                } else {
                    mLevelType = -1;
                }
                // Reloads page 1 with the new filter before the popup closes. The selection
                // summary and mSelectData are then cleared, since the list is being replaced.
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
     * Highlights only the tapped label and icon, then empties mCar and requests page 1 for the
     * current mType and mLevelType. Passing null for ivPrice leaves every icon unselected, as the
     * all tab does.
     */
    private void clearSelect(View anchor, ImageView ivPrice) {
        /*恢复字体颜色 */
        mTxGrade.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxPrice.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxState.setTextColor(mResources.getColor(R.color.c_21_b));
        mTxAll.setTextColor(mResources.getColor(R.color.c_21_b));
        mIvState.setSelected(false);
        mIvPrice.setSelected(false);
        mIvGrade.setSelected(false);
        /*设置选中的字体颜色*/
        if (anchor instanceof TextView)
            ((TextView) anchor).setTextColor(mResources.getColor(R.color.main_color));
        if (ivPrice != null) {/*设置图片正确的样式*/
            ivPrice.setSelected(true);
        }
        /*初始化页面*/
        page = 1;
        /*清除数据*/
        mCar.clear();
        mCheckResultRecycylerViewAdapter.notifyDataSetChanged();
        /*重新请求数据 */
        getSelectorItemData();
    }

    /**
     * Maps the filter to the four load arguments: page, grade order, price order and car-level id.
     * For example, a level entry with code 7 and mLevelType -1 sends level "3", while mType 4 with
     * mLevelType 0 sends price order "DESC".
     */
    private void getSelectorItemData() {
        /*mType: 0 全部 1、评分升序 2、评分降序 3、价格升序 4、价格降序*/
        /*mLevelType -1 按车型筛选，车型id为 mType - 4*/
        if (mLevelType == -1)
            mCheckAllCarPresenter.load(String.valueOf(page), null, null, String.valueOf(mType - 4));
        else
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
            }
    }

    @OnClick({R.id.bt_check, R.id.tx_all, R.id.ll_grade, R.id.ll_price, R.id.ll_state, R.id.post_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes this screen first, then posts an IssueOrderEvent for whatever subscribes to
            // it.
            case R.id.bt_check:
                /*进入下一个页面*/
                finish();
                EventBus.getDefault().post(new IssueOrderEvent());
                break;
            case R.id.ll_grade:
                isLevel = false;
                setPop(grade, mTxGrade, mIvGrade);/*设置评分评分评分评分*/
                break;
            case R.id.ll_price:
                isLevel = false;
                setPop(price, mTxPrice, mIvPrice);/*设置价格价格*/
                break;
            case R.id.ll_state:
                isLevel = true;
                // Level entries exist only after resultLeft(ScheduleLeftBean) succeeds; until then
                // a network toast is shown instead of the popup.
                if (mState != null && mState.length > 0)
                    setPop(mState, mTxState, mIvState);/*设置品牌状态*/
                else
                    ToastUtils.showLongToast("请检查网络");
                break;
            // Resets both filter codes so getSelectorItemData sends no sort or level, and clears
            // the selection while the list reloads.
            case R.id.tx_all:
                isLevel = false;/*设置任务为全部*/
                mType = 0;
                mLevelType = 0;
                clearSelect(mTxAll, null);
                ll_selected.setVisibility(View.GONE);
                mBtCheck.setVisibility(View.VISIBLE);
                tv_car_price.setText("0");
                mSelectData.clear();
                break;
            case R.id.post_order:
                // Submitting needs the order bean from the two-argument startActivity and at least
                // one ticked car.
                if (mBean!=null){
                    if (mSelectData.size()<=0){
                        ToastUtils.showLongToast("请选择车辆");
                        return;
                    }
                    Gson gson=new Gson();
                    // Kept in driverid so that showResult can copy it into mBean after the
                    // presenter answers.
                    driverid = gson.toJson(mSelectData);
                    mBusSelectPresenter.getRegisterResult(mBean.getBusStart(),
                            mBean.getStartTime(),mBean.getStartLng(),
                            mBean.getStartLat(),mBean.getBusDestination(),
                            mBean.getEndTime(), mBean.getEndLng(),
                            mBean.getEndLat(), mBean.getCityCode(),
                            mBean.getBusId(), mBean.getBusNum(),
                            mBean.getIsBack(), mBean.getPhoneman(),
                            mBean.getNum(), mBean.getMpeople(),
                            driverid, mBean.getStartCity(), mBean.getEndCity(),null);
                }
                break;
        }
    }

    // 车型 左边
    @Override
    public void resultLeft(ScheduleLeftBean s) {
        if (s.code == Constant.SUCCESS_CODE) {
            mLists = s.getData().getLists();
            // Each level id is shifted up by 4 so it never collides with the codes 0 to 4. An id
            // of "2" becomes code 6, which getSelectorItemData turns back into "2".
            mState = new SchedulePopuwindowBean[mLists.size()];
            for (int i = 0; i < mLists.size(); i++) {
                /*4可变换 */
                mState[i] = new SchedulePopuwindowBean(mLists.get(i).getCar_level(), Integer.parseInt(mLists.get(i).getId())+4);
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
    public void resultLeft(AllCarBean s) {
        if (s.code == Constant.SUCCESS_CODE) {
            // Page 1 replaces the list, which also clears rows left on screen by a pull to
            // refresh; later pages are appended.
            if (page == 1) {
                mCar.clear();
            }
            mCar.addAll(s.getData().getLists());
            mCheckResultRecycylerViewAdapter.notifyDataSetChanged();
            /*继续判断*/
            if (s.getData().getNext_page() == 0) {
                // A next_page of 0 means there are no more pages, so load-more is no longer
                // offered.
                mCheckResultRecycylerViewAdapter.loadMoreEnd();/*没有下一页*/
            } else {
                mCheckResultRecycylerViewAdapter.loadMoreComplete();/*完成*/
            }
        } else {
            // The "暂无数据" message also ends load-more. Any other error on a later page steps the
            // page back and fails load-more, so the same page is asked for again.
            if (s.msg.equals("暂无数据")) {
                mCheckResultRecycylerViewAdapter.loadMoreEnd();/*又没有下一页*/
            } else if (page > 1) {
                page--;
                mCheckResultRecycylerViewAdapter.loadMoreFail();
            }
        }
        // Runs for every response, so the pull-to-refresh indicator always stops.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; if a later page fails, resultLeft lowers it
        // again.
        page++;
        getSelectorItemData();
    }

    /**
     * 下来刷新数据
     */
    @Override
    public void onRefresh() {
        // Old rows stay on screen until page 1 arrives and resultLeft clears mCar, but the
        // selection is dropped right away.
        page = 1;
        getSelectorItemData();
        ll_selected.setVisibility(View.GONE);
        mBtCheck.setVisibility(View.VISIBLE);
        tv_car_price.setText("0");
        mSelectData.clear();
    }

    @Override
    public void showResult(BusSelectBean bean) {
        if (bean.code==Constant.SUCCESS_CODE){
            // mBean now carries the JSON id list that was sent, for use on the confirm screen.
            mBean.setDriverId(driverid);

            NewAffrimOrderActivity.startActivity(this,bean,mBean);
        }else {
            ToastUtils.showLongToast(bean.msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter attached in initDatas is detached here, before the base class teardown
        // runs.
        mCheckAllCarPresenter.detachView();
        mSchedulePresenter.detachView();
        mBusSelectPresenter.detachView();
        super.onDestroy();
    }
}
