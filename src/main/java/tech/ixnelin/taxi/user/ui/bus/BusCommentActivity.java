/*
 * Lets a rider rate the driver of a bus order and post the rating. After injection, initDatas
 * attaches three presenters, asks for the driver's details for the order ID passed in the intent,
 * and asks for the comment tags. Their answers come back through the two result methods and
 * resultLabels. A star tap from EvaluateManager3 swaps the shown tags for the set that belongs to
 * that star count. Submitting joins the selected tag names and posts them with the star value, the
 * free text and the privacy flag. configViews has to create mTagAdapter before the tag list or a
 * star tap arrives, since both notify it.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.manager.EvaluateManager3;
import tech.ixnelin.taxi.user.ui.bus.bean.BusCommentLabelsBean;
import tech.ixnelin.taxi.user.ui.bus.bean.ShowBusCommentBean;
import tech.ixnelin.taxi.user.ui.contract.BusCommentLabelsContract;
import tech.ixnelin.taxi.user.ui.contract.BusCommentPostContract;
import tech.ixnelin.taxi.user.ui.contract.ShowBusCommentContract;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentLabelsPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ShowBusCommentPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.CheckBoxWidget;
import tech.ixnelin.taxi.user.widget.CircelHeaderWeight;

public class BusCommentActivity extends BaseActivity implements BusCommentPostContract.View, BusCommentLabelsContract.View,
        ShowBusCommentContract.View {

    /**
     * The selected positions this layout reports are indexes into mBeans, and onClick relies on
     * that to turn a selection back into tag names.
     */
    @Bind(R.id.contain_flowlayout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.tv_comment_star)
    TextView comment;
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
    @Bind(R.id.tv_titles)
    TextView tv_titles;
    @Bind(R.id.et_comment)
    EditText et_comment;
    @Bind(R.id.ll_check)
    LinearLayout ll_check;
    @Bind(R.id.cw_check)
    CheckBoxWidget cw_check;
    @Bind(R.id.tv_title_people)
    TextView tv_title_people;
    @Bind(R.id.tv_flag)
    TextView tv_flag;
    @Inject
    BusCommentPostPresenter mBusCommentPostPresenter;
    @Inject
    BusCommentLabelsPresenter mBusCommentLabelsPresenter;

    @Inject
    ShowBusCommentPresenter mShowBusCommentPresenter;



    private EvaluateManager3 evaluateManager;
    /**
     * Sent to the server as text. It starts at "5" to match the five-star tags that resultLabels
     * shows first.
     */
    private String star = "5";
    /**
     * The same list object backs mTagAdapter, so it is changed in place and then the adapter is
     * notified; it is never replaced.
     */
    private List<BusCommentLabelsBean.CommenBean> mBeans = new ArrayList<>();
    /**
     * The full tag response. It stays null until a successful resultLabels, and the star listener
     * ignores taps until then.
     */
    private BusCommentLabelsBean mBean;
    private TagAdapter<BusCommentLabelsBean.CommenBean> mTagAdapter;
    private String labels = "";
    /**
     * Holds "0" or "1"; the privacy row toggles it and the submit sends it as is.
     */
    private String is_private = "0";

    /**
     * The order ID travels under the "id" key, which initDatas and the submit both read back.
     */
    public static void startActivity(Context context,String order_id) {
        Intent startIntent = new Intent(context, BusCommentActivity.class);
        startIntent.putExtra("id",order_id);
        context.startActivity(startIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_comment;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("评价");
    }

    @Override
    protected void initDatas() {
        // Views are attached before any request goes out, so each presenter has a view to call
        // back when its answer arrives.
        mBusCommentPostPresenter.attachView(this);
        mBusCommentLabelsPresenter.attachView(this);
        mShowBusCommentPresenter.attachView(this);
        // Without an order ID the driver block stays empty, but the tags are still requested.
        if(getIntent().getStringExtra("id")!=null) {
            mShowBusCommentPresenter.update(getIntent().getStringExtra("id"));
        }
        mBusCommentLabelsPresenter.update();

    }

    @Override
    protected void configViews() {

        evaluateManager = new EvaluateManager3(this);
        evaluateManager.initEvaluate();
        // Star positions 0 to 4 map to star values "1" to "5" and to the matching tag sets. For
        // example, tapping position 2 loads get_$3, sets star to "3" and shows the middle rating
        // text.
        evaluateManager.setStarListener(new EvaluateManager3.StarNumber() {
            @Override
            public void onStarListener(int position) {
                if (mBean != null) {
                    // The list is cleared first so that tags from the previously chosen star do
                    // not remain. A position outside 0 to 4 leaves the list empty.
                    mBeans.clear();
                    switch (position) {
                        case 0:
                            mBeans.addAll(mBean.getData().get_$1());
                            comment.setText("很差");
                            star = "1";
                            break;
                        case 1:
                            mBeans.addAll(mBean.getData().get_$2());
                            comment.setText("差");
                            star = "2";
                            break;
                        case 2:
                            mBeans.addAll(mBean.getData().get_$3());
                            comment.setText("一般");
                            star = "3";
                            break;
                        case 3:
                            mBeans.addAll(mBean.getData().get_$4());
                            comment.setText("良好");
                            star = "4";
                            break;
                        case 4:
                            mBeans.addAll(mBean.getData().get_$5());
                            comment.setText("非常满意，无可挑剔");
                            star = "5";
                            break;
                    }
                    mTagAdapter.notifyDataChanged();
                }

            }
        });
        //服务数据标签
        mTagAdapter = new TagAdapter<BusCommentLabelsBean.CommenBean>(mBeans) {
            @Override
            public View getView(FlowLayout parent, int position, BusCommentLabelsBean.CommenBean s) {

                TextView tv = (TextView) LayoutInflater.from(BusCommentActivity.this).inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * This is the answer to the posted comment. On success the activity returns RESULT_OK to its
     * caller and closes. The server message is shown as a toast whether or not the post succeeded.
     */
    @Override
    public void result(BaseBean baseBean) {
        if (baseBean.code == Constant.SUCCESS_CODE) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        ToastUtils.showLongToast(baseBean.msg);

    }

    /**
     * On success the whole bean is kept for later star taps, and the five-star set is shown first
     * to match the default star value.
     */
    @Override
    public void resultLabels(BusCommentLabelsBean busCommentLabelsBean) {
        if (busCommentLabelsBean.code == Constant.SUCCESS_CODE) {
            mBean = busCommentLabelsBean;
            mBeans.addAll(busCommentLabelsBean.getData().get_$5());
            mTagAdapter.notifyDataChanged();
        } else {
            ToastUtils.showLongToast(busCommentLabelsBean.msg);
        }

    }

    @Override
    public void result(ShowBusCommentBean showBusCommentBean) {
        // Besides the success code, one specific server message is also accepted, and the driver
        // block is filled in that case too.
        if (showBusCommentBean.code == Constant.SUCCESS_CODE || showBusCommentBean.msg.equals("暂无评价")) {
            ShowBusCommentBean.DataBean.DriverBean driver = showBusCommentBean.getData().getDriver();
            if (driver.getAvatar() != null || driver.getAvatar() != null) {
                // An avatar that already contains a scheme is loaded as is. Any other value is
                // prefixed with "https:", so a value that begins with "//" becomes a full https
                // address.
                if (driver.getAvatar().contains("http:") || driver.getAvatar().contains("https:")) {
                    Glide.with(mContext).load(driver.getAvatar()).into(mIvHead2);
                } else {
                    Glide.with(mContext).load("https:" + driver.getAvatar()).into(mIvHead2);
                }
            }
            if (driver.getMain_pic() != null) {
                if (driver.getMain_pic().contains("http:") || driver.getMain_pic().contains("https:")) {
                    Glide.with(mContext).load(driver.getMain_pic()).into(mIvHead);
                } else {
                    Glide.with(mContext).load("https:" + driver.getMain_pic()).into(mIvHead);
                }
            }
            tv_title_people.setText(driver.getSeat() + "人");
            mTvGrade.setText(driver.getLevel_star() + "分");
            // A fractional value such as "4.5" is truncated to its whole part here.
            int good = (int) Double.parseDouble(driver.getLevel_star());
            // Only the exact text "0" counts as unrated. It replaces the score with the unrated
            // label and hides tv_flag.
            if (driver.getLevel_star().equals("0")) {
                mTvGrade.setText("未评分");
                tv_flag.setVisibility(View.GONE);
            } else {
                mTvGrade.setText(driver.getLevel_star() + "分");
                tv_flag.setVisibility(View.VISIBLE);
            }
            // The truncated score picks the quality text. For example, "4.5" becomes 4 and falls
            // in the 4-or-3 band, while 1 or 0 falls in the last band.
            if (good == 5) {
                mTvGood.setText("非常好");
            } else if (good == 4 || good == 3) {
                mTvGood.setText("很好");
            } else if (good == 2) {
                mTvGood.setText("中等");
            } else if (good < 2) {
                mTvGood.setText("一般");
            }
            mTvPraise.setText(driver.getCount_praise() + "好评");

            mName.setText(driver.getRealname());
            mTel.setText(driver.getTel());

        } else {
            ToastUtils.showLongToast(showBusCommentBean.msg);
        }

    }

    @OnClick({R.id.btn_evaluate, R.id.ll_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluate:
                // The label string is reset on each submit, so pressing the button again does not
                // append the same tags twice.
                labels = "";
                Set<Integer> selectedList = mFlowLayout.getSelectedList();
                // Each selected position is read from mBeans in the set's iteration order. For
                // example, positions 0 and 2 holding tags A and C give "A,C,", with a trailing
                // comma.
                for (Integer integer : selectedList) {
                    BusCommentLabelsBean.CommenBean commenBean = mBeans.get(integer);
                    labels = labels + commenBean.getName() + ",";
                }
                mBusCommentPostPresenter.update(getIntent().getStringExtra("id"), star, et_comment.getText().toString(), labels, is_private);
                break;

            case R.id.ll_check:
                // Each tap on the row flips both the checkbox's selected state and the flag that
                // is sent with the comment.
                if (is_private.equals("0")) {
                    cw_check.setSelected(true);
                    is_private = "1";
                } else {
                    cw_check.setSelected(false);
                    is_private = "0";
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The presenters drop their view reference before the base class tears the activity down,
        // so late answers do not reach a destroyed screen.
        mBusCommentPostPresenter.detachView();
        mBusCommentLabelsPresenter.detachView();
        mShowBusCommentPresenter.detachView();
        super.onDestroy();
    }
}
