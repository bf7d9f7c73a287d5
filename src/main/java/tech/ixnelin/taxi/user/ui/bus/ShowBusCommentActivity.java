/*
 * Shows the review recorded for one bus order along with the driver's profile. initDatas passes
 * the order id from the intent to the injected presenter. The presenter answers through result,
 * which fills in the driver details, the grade text, the label tags and a five-star row.
 * configViews prepares an empty tag adapter over mArrayList; result later appends to that list and
 * refreshes the adapter. The presenter is attached in initDatas and detached in onDestroy.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.ui.bus.bean.ShowBusCommentBean;
import tech.ixnelin.taxi.user.ui.contract.ShowBusCommentContract;
import tech.ixnelin.taxi.user.ui.presenter.ShowBusCommentPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.CircelHeaderWeight;

public class ShowBusCommentActivity extends BaseActivity implements ShowBusCommentContract.View {
    @Bind(R.id.iv_head2)
    CircelHeaderWeight mIvHead2;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.tel)
    TextView mTel;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.car_module)
    TextView mCarModule;
    @Bind(R.id.tv_grade)
    TextView mTvGrade;
    @Bind(R.id.tv_good)
    TextView mTvGood;
    @Bind(R.id.tv_praise)
    TextView mTvPraise;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.arrow_3)
    ImageView mArrow3;
    @Bind(R.id.ll_star)
    LinearLayout mLlStar;
    @Bind(R.id.contain_flowlayout)
    TagFlowLayout mContainFlowlayout;
    @Bind(R.id.tv_titles)
    TextView tv_titles;
    @Bind(R.id.comment)
    TextView mComment;
    @Bind(R.id.ll_linearlayout)
    LinearLayout ll_linearlayout;
    @Bind(R.id.tv_title_people)
    TextView tv_title_people;
    @Bind(R.id.tv_flag)
    TextView tv_flag;
    private TagAdapter<String> mTagAdapter;
    private ArrayList<String> mArrayList = new ArrayList<>();
    @Inject
    ShowBusCommentPresenter mShowBusCommentPresenter;
    private String[] mSplit;

    /**
     * 加载Activity
     * @param context
     * @param order_id
     */
    public static void startActivity(Context context, String order_id) {
        // The key "id" must match the key initDatas reads.
        Intent intent = new Intent(context, ShowBusCommentActivity.class);
        intent.putExtra("id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_bus_comment;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("评价");
    }

    @Override
    protected void initDatas() {
        // The view is attached before update, so the presenter has a view to deliver its reply to.
        mShowBusCommentPresenter.attachView(this);
        // Without an id no request is made: a toast is shown and the screen closes.
        if (getIntent().getStringExtra("id") != null) {
            mShowBusCommentPresenter.update(getIntent().getStringExtra("id"));
        } else {
            ToastUtils.showLongToast("暂无评论");
            finish();
        }
    }

    @Override
    protected void configViews() {

        // The list is still empty here, so the tag area stays hidden until result adds labels.
        if (mArrayList.size() == 0) {
            mContainFlowlayout.setVisibility(View.GONE);
        }
        //评价标签集合
        mTagAdapter = new TagAdapter<String>(mArrayList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with the parent and false gives the tag view the flow layout's layout
                // parameters without adding it; the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(ShowBusCommentActivity.this).inflate(R.layout.tvs, mContainFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        //设置adapter
        mContainFlowlayout.setAdapter(mTagAdapter);

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects mShowBusCommentPresenter. initDatas dereferences the presenter, so this
        // injection has to have happened before it runs.
        DaggerSettingsComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void result(ShowBusCommentBean bean) {
        // On a non-success code the message is shown. The screen closes only when the message
        // equals the no-data text; other errors leave it open.
        if(bean.code==Constant.SUCCESS_CODE){
            ShowBusCommentBean.DataBean.DriverBean driver = bean.getData().getDriver();
            ShowBusCommentBean.DataBean.CommentBean comment = bean.getData().getComment();
            // A missing comment hides the comment block, but the driver details below are still
            // filled in.
            if(comment==null){
                ll_linearlayout.setVisibility(View.GONE);
            }
            if(driver.getAvatar()!=null){
                // A value containing neither "http:" nor "https:" gets "https:" prepended, so a
                // scheme-relative path loads over HTTPS.
                if(driver.getAvatar().contains("http:")||driver.getAvatar().contains("https:")){
                    Glide.with(mContext).load(driver.getAvatar()).into(mIvHead2);
                }else{
                    Glide.with(mContext).load("https:"+driver.getAvatar()).into(mIvHead2);
                }
            }
            if(driver.getMain_pic()!=null){
                if(driver.getMain_pic().contains("http:")||driver.getMain_pic().contains("https:")){
                    Glide.with(mContext).load(driver.getMain_pic()).into(mIvHead);
                }else{
                    Glide.with(mContext).load("https:"+driver.getMain_pic()).into(mIvHead);
                }
            }
            tv_title_people.setText(driver.getSeat()+"人");
            mTvGrade.setText(driver.getLevel_star()+"分");

            // level_star must be an integer string; a non-numeric value makes parseInt throw
            // before any later field is set.
            int good= Integer.parseInt(driver.getLevel_star());
            // The text "0" shows the unrated label and hides tv_flag. Any other value replaces the
            // text set above with the bare number.
            if(driver.getLevel_star().equals("0")){
                mTvGrade.setText("未评分");
                tv_flag.setVisibility(View.GONE);
            }else{
                mTvGrade.setText(driver.getLevel_star());
                tv_flag.setVisibility(View.VISIBLE);
            }

            // Maps the score to a word: 5 gives the highest, 3 or 4 the next, and 2 the middle
            // one. Anything below 2, including 0, gives the lowest. For example, 4 selects the
            // second word. A value above 5 leaves mTvGood unchanged.
            if(good==5){
                mTvGood.setText("非常好");
            }else if(good==4||good==3){
                mTvGood.setText("很好");
            }else if(good==2){
                mTvGood.setText("中等");
            }else if(good<2){
                mTvGood.setText("一般");
            }
            mTvPraise.setText(driver.getCount_praise()+"好评");
            mName.setText(driver.getRealname());
            mTel.setText(driver.getTel());
            if(comment!=null){
                // Labels are split on commas. An empty labels string still yields one empty
                // element, so the tag area is shown with a single blank tag.
                mSplit = comment.getLabels().split(",");
                Collections.addAll(mArrayList,mSplit);
                if(mArrayList.size()>0){
                    mContainFlowlayout.setVisibility(View.VISIBLE);
                }
                mTagAdapter.notifyDataChanged();
                mComment.setText(comment.getContent());
                // For example, star 3 adds three filled star views and then two plain ones, five
                // in total. A star of 5 or more adds no plain ones. Views are appended to mLlStar
                // without clearing it first.
                int star = Integer.parseInt(comment.getStar());
                for (int i = 0; i < star; i++) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.item_star, null);
                    mLlStar.addView(inflate);
                }
                if(5-star>0){
                    for (int i = 0; i < 5-star; i++) {
                        View inflate = LayoutInflater.from(this).inflate(R.layout.item_star_normal, null);
                        mLlStar.addView(inflate);
                    }
                }
            }


        }else{
            ToastUtils.showLongToast(bean.msg);
            if(bean.msg.equals("暂无数据")){
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown, so it stops sending results to the
        // destroyed activity.
        mShowBusCommentPresenter.detachView();
        super.onDestroy();
    }
}
