/*
 * Shows one vehicle's details screen: a header view holds a photo banner and the vehicle facts,
 * and the RecyclerView under it lists the vehicle's comments page by page. Setup reads the id
 * extra, attaches the two injected presenters and requests the details plus comment page one, and
 * the presenters answer through result and resultList. Load-more requests raise the shared page
 * counter, and resultList reads that counter to decide whether to replace or append to mStrings,
 * the list the adapter draws. Both presenters are detached again in onDestroy.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.json.JSONArray;
import org.json.JSONException;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.bus.adapter.CarDetailsAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.BusDetailsBean;
import tech.ixnelin.taxi.user.ui.bus.bean.CarDetailBusCommentBean;
import tech.ixnelin.taxi.user.ui.bus.util.ScreenUtils;
import tech.ixnelin.taxi.user.ui.contract.BusCommentContract;
import tech.ixnelin.taxi.user.ui.contract.BusDetailsContract;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusDetailsPresenter;
import tech.ixnelin.taxi.user.utils.NumberUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.banner.Banner;
import tech.ixnelin.taxi.user.widget.banner.loader.GlideImageLoader;

/**
 * 汽车详情
 */

public class CarDetailsActivity extends BaseActivity implements BusDetailsContract.View, BusCommentContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Made visible and given the navigation bar's height in initDatas, only when the device
     * reports a navigation bar.
     */
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CarDetailsAdapter mCarDetailsAdapter;
    /**
     * Comment rows handed to the adapter at construction; resultList clears and appends to this
     * same list in place, then notifies the adapter.
     */
    private ArrayList<CarDetailBusCommentBean.DataBean.ListsBean> mStrings;
    private View mHeaderView;
    private Banner mBanner;
    /**
     * Filled by result from the vehicle's image array and then passed to the banner.
     */
    private ArrayList<String> mBannerList = new ArrayList<>();
    @Inject
    BusDetailsPresenter mBusDetailsPresenter;
    private Resources mResources;
    @Inject
    BusCommentPresenter mBusCommentPresenter;
    /**
     * Comment page last requested: starts at 1 to match the initial load in initDatas, is raised
     * by onLoadMoreRequested, and is read by resultList to choose between replacing and appending.
     */
    private int page = 1;
    private String mId;
    private TextView mTv_null_comment;


    /**
     * The id travels under the "id" extra, which initDatas reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, CarDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_details;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initDatas() {
        transparencyStatusBar(this);
        if (ScreenUtils.hasNavBar(this)) {
            mView.setVisibility(View.VISIBLE);
            mView.getLayoutParams().height = ScreenUtils.getNavigationBarHeight(this);
        }
        mResources = getResources();
        mBusDetailsPresenter.attachView(this);
        mBusCommentPresenter.attachView(this);
        mId = getIntent().getStringExtra("id");
        // Without an id nothing is requested; the screen shows a "vehicle does not exist" toast
        // and finishes.
        if (mId != null) {
            mBusDetailsPresenter.load(mId);
            // Comments start at page "1", in step with the initial value of page.
            mBusCommentPresenter.load(mId, "1");
        } else {
            ToastUtils.showLongToast("车辆不存在");
            finish();
        }
        // configViews hands this list to the adapter, so it relies on initDatas having created it
        // first.
        mStrings = new ArrayList<>();
    }

    @Override
    protected void configViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCarDetailsAdapter = new CarDetailsAdapter(mStrings);
        mRecyclerView.setAdapter(mCarDetailsAdapter);
        // The header is inflated without a parent; its back button closes the screen.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_car_details, null);
        mBanner = (Banner) mHeaderView.findViewById(R.id.banner);
        mHeaderView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Empty-state text inside the header, toggled at the end of resultList.
        mTv_null_comment = (TextView) mHeaderView.findViewById(R.id.tv_null_comment);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);

        // The whole details header becomes the comment adapter's header, so details and comments
        // share one RecyclerView.
        mCarDetailsAdapter.addHeaderView(mHeaderView);

        // The adapter calls onLoadMoreRequested on this activity when more comments should be
        // fetched.
        mCarDetailsAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * On API 21 and above the status bar is made transparent and the content is laid out behind
     * it; on API 19 and 20 the translucent status flag is used instead; below 19 nothing changes.
     */
    @TargetApi(19)
    private static void transparencyStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                     View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void result(BusDetailsBean response) {
        // A non-success response leaves the header untouched.
        if (response.code==Constant.SUCCESS_CODE){
            TextView titile = (TextView) mHeaderView.findViewById(R.id.tv_title);
            TextView tvGrade = (TextView) mHeaderView.findViewById(R.id.tv_grade);
            TextView comment_count = (TextView) mHeaderView.findViewById(R.id.comment_count);
            TextView tv_company = (TextView) mHeaderView.findViewById(R.id.tv_company);
            TextView tvPrice  = (TextView) mHeaderView.findViewById(R.id.tv_price);
            TextView driver_num = (TextView) mHeaderView.findViewById(R.id.driver_num);
            TextView car_color = (TextView) mHeaderView.findViewById(R.id.car_color);
            TextView tv_seat = (TextView) mHeaderView.findViewById(R.id.tv_seat);
            TextView driver_name = (TextView) mHeaderView.findViewById(R.id.driver_name);
            TextView car_age = (TextView) mHeaderView.findViewById(R.id.car_age);
            TextView text_view = (TextView) mHeaderView.findViewById(R.id.text_view);
            TextView flag = (TextView) mHeaderView.findViewById(R.id.flag);
            BusDetailsBean.DataBean.CarBean data = response.getData().getCar();
            titile.setText(data.getBrand());
            // A star level of "0" counts as unrated: the header shows "not rated" and hides the
            // flag view; any other value is shown as-is with the flag visible.
            if (data.getLevel_star().equals("0")) {
                tvGrade.setText("未评分");
                flag.setVisibility(View.GONE);
            }
            else {
                tvGrade.setText(data.getLevel_star());
                flag.setVisibility(View.VISIBLE);
            }
            comment_count.setText(data.getCount_praise()+"个好评");
            // Several views show data other than their ids suggest: tv_company shows passenger
            // capacity, driver_num the car model and driver_name the driver count.
            tv_company.setText("可载"+data.getSeat()+"名乘客");
            tvPrice.setText("¥"+ NumberUtils.subZeroAndDot(data.getPrice())+"元/天");
            driver_num.setText(data.getCar_model());
            car_color.setText(data.getColor());
            tv_seat.setText(data.getSeat()+"座");
            car_age.setText(data.getCoty()+"年");
            driver_name.setText(data.getDriver_num()+"位");
            text_view.setText(data.getDescribe());
            // images holds a JSON array of strings; an entry without "http" anywhere in it gets
            // "http" prepended unchanged. A parse error is only printed, and entries added before
            // it still reach the banner.
            try {
                JSONArray jsonObject = new JSONArray(data.getImages());
                for (int i = 0; i < jsonObject.length(); i++) {
                    String one ;
                    if(jsonObject.getString(i).contains("http")){
                        one = jsonObject.getString(i);
                    }
                    else {
                        one = "http"+jsonObject.getString(i);
                    }
                    mBannerList.add(one);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mBanner.setImages(mBannerList);
            mBanner.start();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void resultList(CarDetailBusCommentBean response) {
        // On success page 1 replaces the list and later pages append; a next_page of 0 ends
        // loading, any other value lets the adapter ask again. Example: page 1 returns rows with
        // next_page 2, so the list is cleared, filled and marked complete; a later load request
        // sets page to 2 and those rows append.
        if (response.code==Constant.SUCCESS_CODE){
            if (page == 1)
                mStrings.clear();
            mStrings.addAll(response.getData().getLists());
            if (response.getData().getNext_page()==0)
                mCarDetailsAdapter.loadMoreEnd();
            else
                mCarDetailsAdapter.loadMoreComplete();
            mCarDetailsAdapter.notifyDataSetChanged();
        }
        // Checked whatever the code: a "no data" message also ends loading.
        if (response.msg.equals("暂无数据"))
            mCarDetailsAdapter.loadMoreEnd();
        // The empty-state text appears only when no comment rows are held after this response.
        if (mStrings.size()==0)
            mTv_null_comment.setVisibility(View.VISIBLE);
        else
            mTv_null_comment.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter rises before the request, so page already holds the requested number when
        // resultList runs; with no id nothing is sent.
        page++;
        if (mId != null) {
            mBusCommentPresenter.load(mId, String.valueOf(page));
        }
    }

    @Override
    protected void onDestroy() {
        // Presenters are detached before the base class tears down, so they stop calling back into
        // this activity.
        mBusDetailsPresenter.detachView();
        mBusCommentPresenter.detachView();
        super.onDestroy();
    }
}
