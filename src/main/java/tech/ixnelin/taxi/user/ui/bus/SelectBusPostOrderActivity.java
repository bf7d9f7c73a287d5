/*
 * Shows two fragments for one bus order in a ViewPager, with two tab labels and indicator bars
 * above it. The order bean from the intent is handed to both fragments in initDatas. configViews
 * builds the pager adapter from mFrameFragments, so it relies on that list already being filled.
 * Tapping a label and swiping to a page both end in clearSelect, which resets both tabs and
 * highlights the selected one. clearSelect uses mResources, which is cached in configViews.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.BaseFragment;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.ui.bus.adapter.ViewPagerAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.BusOrderInformationBean;
import tech.ixnelin.taxi.user.ui.bus.fragment.CheckAllBusFragment;
import tech.ixnelin.taxi.user.ui.bus.fragment.CheckBackBusFragment;
import tech.ixnelin.taxi.user.utils.AppManager;

public class SelectBusPostOrderActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.v_back)
    View mVBack;
    @Bind(R.id.tv_all)
    TextView mTvAll;
    @Bind(R.id.v_all)
    View mVAll;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    private ArrayList<BaseFragment> mFrameFragments = new ArrayList<>();
    private Resources mResources;

    /**
     * Stores the bean under the key "bean", which initDatas reads back with getParcelableExtra.
     */
    public static void startActivity(Context context, BusOrderInformationBean busOrderInformationBean) {
        Intent intent = new Intent(context, SelectBusPostOrderActivity.class);
        intent.putExtra("bean", busOrderInformationBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bus_post_order;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initDatas() {
        // The insertion order fixes the page indices: page 0 is the back fragment and page 1 is
        // the all fragment. onViewClicked and clearSelect rely on those indices. Each fragment
        // receives the bean through its own read of the intent.
        mFrameFragments.add(CheckBackBusFragment.newInstance((BusOrderInformationBean) getIntent().getParcelableExtra("bean")));
        mFrameFragments.add(CheckAllBusFragment.newInstance((BusOrderInformationBean) getIntent().getParcelableExtra("bean")));

    }

    @Override
    protected void configViews() {
        AppManager.getInstance().add(this);
        // Cached here because clearSelect dereferences mResources; a tab change before configViews
        // runs would fail.
        mResources = getResources();
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFrameFragments));
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both fragments
        // stay created.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_all})
    public void onViewClicked(View view) {

        // For example, tapping tv_all moves to page 1 and highlights the second tab.
        // setCurrentItem also fires onPageSelected when the page actually changes, so clearSelect
        // may run twice. Each run sets the same colours.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_back:
                mViewPager.setCurrentItem(0);
                clearSelect(0);
                break;
            case R.id.tv_all:
                mViewPager.setCurrentItem(1);
                clearSelect(1);
                break;
        }
    }

    /**
     * Only onPageSelected does any work. It keeps the tabs in step with swipes, which do not pass
     * through onViewClicked.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            clearSelect(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Resets both tabs to the plain colours, then highlights the one at the given position. Any
     * position other than 0 or 1 leaves both tabs plain. Until the first call, the tabs keep the
     * colours set in the layout.
     */
    private void clearSelect(int posititon) {
        mTvBack.setTextColor(mResources.getColor(R.color.c_21_b));
        mTvAll.setTextColor(mResources.getColor(R.color.c_21_b));
        mVBack.setBackgroundColor(mResources.getColor(R.color.white));
        mVAll.setBackgroundColor(mResources.getColor(R.color.white));
        switch (posititon){
            case 0:
                mTvBack.setTextColor(mResources.getColor(R.color.main_color));
                mVBack.setBackgroundColor(mResources.getColor(R.color.main_color));
                break;
            case 1:
                mTvAll.setTextColor(mResources.getColor(R.color.main_color));
                mVAll.setBackgroundColor(mResources.getColor(R.color.main_color));
                break;
        }
    }
}
