package tech.ixnelin.taxi.user.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.services.help.Inputtips;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import pay.MALiPay;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.MainRemarkBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.ui.bus.SelectBusPostOrderActivity;
import tech.ixnelin.taxi.user.ui.bus.bean.BusOrderInformationBean;
import tech.ixnelin.taxi.user.ui.contract.AboutContract;
import tech.ixnelin.taxi.user.ui.contract.BusPostContract;
import tech.ixnelin.taxi.user.ui.contract.BusVipPostContract;
import tech.ixnelin.taxi.user.ui.contract.CommonAddressContract;
import tech.ixnelin.taxi.user.ui.contract.CurrentOrderContract;
import tech.ixnelin.taxi.user.ui.contract.EvaluateContract;
import tech.ixnelin.taxi.user.ui.contract.GetCodeContract;
import tech.ixnelin.taxi.user.ui.contract.MainContract;
import tech.ixnelin.taxi.user.ui.contract.MainRemarkContract;
import tech.ixnelin.taxi.user.ui.contract.OrderDetailsContract;
import tech.ixnelin.taxi.user.ui.contract.PayContract;
import tech.ixnelin.taxi.user.ui.contract.RegisterContract;
import tech.ixnelin.taxi.user.ui.contract.ScheduleContract;
import tech.ixnelin.taxi.user.ui.contract.SignInContract;
import tech.ixnelin.taxi.user.ui.contract.SpecialCarContract;
import tech.ixnelin.taxi.user.ui.contract.UpdatePasswordContract;
import tech.ixnelin.taxi.user.ui.easyadapter.MyVpAdater;
import tech.ixnelin.taxi.user.ui.presenter.BusPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusVipPostPresenter;
import tech.ixnelin.taxi.user.utils.DialogHelp;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class MainActivity extends BaseMapActivity implements View.OnClickListener,
        CityManager.OnSelectCityListener, RegisterContract.View, GetCodeContract.View,
        SignInContract.View, CurrentOrderContract.View, MainContract.View, OnSocketCallBack,
        UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View,
        MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View,
        Inputtips.InputtipsListener, AboutContract.View,
        ScheduleContract.View, BusPostContract.View, SpecialCarContract.View,
        BusVipPostContract.View, MainRemarkContract.View {

    @Bind(R.id.bt_check_order)
    Button bt_check_order;
    @Bind(R.id.common_toolbar)
    RelativeLayout common_toolbar;
    @Bind(R.id.tv_bus_destination)
    TextView mBusDestination;
    private String mBusId;
    private String mBusNum;
    @Inject
    BusPostPresenter mBusPostPresenter;
    @Bind(R.id.tv_bus_starting)
    TextView mBusStarting;
    private String mDay;
    private String mEndCity;
    private double mEndLat;
    private MyVpAdater mMyVpAdater;
    private String mStartCity;
    private double mStartLat;
    private double mStartLng;
    @Bind(R.id.people_num)
    TextView people_num;
    private double mEndLng = -1.0;
    private String mpeople = null;
    private String mStartTime = null;
    private String mEndTime = null;
    private String mRemark = "";
    int position = -1;

    private TagAdapter<MainRemarkBean.DataBean> mMTagAdapter;
    private AlertDialog mBottomDialog;
    private TagFlowLayout mMFlowLayout;
    /**
     * Builds the remark dialog for one bean. Tag positions index bean.getData() directly, because
     * the adapter below is built from the same list.
     */
    private void initBottomDialog(MainRemarkBean bean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_remark, null);
        new DialogHelp();
        mBottomDialog = DialogHelp.bottomDialog(this, inflate);
        // The dialog is 1/1.2 of the screen width, so 1080px gives 900px. Zero decor padding lets
        // that width reach the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        Window win = mBottomDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBottomDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_white);
        win.setAttributes(lp);

        mMFlowLayout = (TagFlowLayout) inflate.findViewById(R.id.contain_flowlayout);
        View tv_cancel = inflate.findViewById(R.id.tv_cancel);
        View tv_submit = inflate.findViewById(R.id.tv_submit);
        EditText et_remark = (EditText) inflate.findViewById(R.id.et_remark);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkSubmit returns true when input is missing. It also sets mBusId, mBusNum and
                // the field position, which both branches below rely on.
                if (!checkSubmit()) {
                    // The button text decides the path. The VIP order text sends a VIP request
                    // instead of opening the order page.
                    if (bt_check.getText().toString().equals(CacheManager.getInstance().getVipOrderText())) {
                        if (!checkVipPost()) {
                            initVipPost();
                        }
                    } else {
                        // This local shadows the field position. It collects selected tag indices
                        // with a trailing comma, so {0, 2} gives "0,2,", and an empty selection
                        // gives "".
                        String position="";
                        Set<Integer> selectedList = mMFlowLayout.getSelectedList();
                        for (Integer integer : selectedList) {
                            position = position + integer + ",";
                        }
                        mBottomDialog.dismiss();
                        mRemark = et_remark.getText().toString();
                        BusOrderInformationBean busOrderInformationBean = new BusOrderInformationBean(
                                mBusStarting.getText().toString(), mStartTime, String.valueOf(mStartLng),
                                String.valueOf(mStartLat), mBusDestination.getText().toString(), mEndTime,
                                String.valueOf(mEndLng), String.valueOf(mEndLat), cityCode, mBusId, mBusNum,
                                isBack, mPhoneman, num, mpeople, "", mDay, mStartCity, mEndCity, mRemark,position);
                        SelectBusPostOrderActivity.startActivity(MainActivity.this, busOrderInformationBean);
                    }
                }
            }
        });
        mMFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (((TagView) view).isChecked()) {
                    // Checking a tag appends its label plus a comma and moves the cursor to the
                    // end.
                    et_remark.setText(et_remark.getText().toString() + bean.getData().get(position).getLabel_name() + ",");
                    et_remark.setSelection(et_remark.getText().length());
                } else {
                    String s1 = et_remark.getText().toString();
                    String s2 = bean.getData().get(position).getLabel_name();

                    // String.replace removes every occurrence, not only the one this tag added.
                    // The bare label is removed only when no "label," form is left.
                    if (s1.contains(s2 + ",")) {
                        et_remark.setText(s1.replace(s2 + ",", ""));
                    } else {
                        if (s1.contains(s2)) {
                            et_remark.setText(s1.replace(s2, ""));
                        }
                    }
                    et_remark.setSelection(et_remark.getText().length());
                }
                return false;
            }
        });


        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps tag selection in step with hand edits: a selected tag whose label no
                // longer appears in the text is deselected. setText calls from the tag listener
                // also land here.
                Set<Integer> selectedList = mMFlowLayout.getSelectedList();
                if (selectedList.size() > 0) {
                    Iterator<Integer> iterator = selectedList.iterator();
                    while (iterator.hasNext()) {
                        Integer integer = iterator.next();
                        String label_name = bean.getData().get(integer).getLabel_name();
                        if (!et_remark.getText().toString().contains(label_name)) {
                            selectedList.remove(integer);
                            mMTagAdapter.setSelectedList(selectedList);
                            // At most one tag is deselected per text change. Stopping after the
                            // first removal also means the iterator is never advanced after the
                            // set has changed.
                            break;
                        }

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mMTagAdapter = new TagAdapter<MainRemarkBean.DataBean>(bean.getData()) {
            @Override
            public View getView(FlowLayout parent, int position, MainRemarkBean.DataBean s) {
                TextView tv = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.tv,
                        mMFlowLayout, false);
                tv.setText(s.getLabel_name());
                return tv;
            }
        };
        mMFlowLayout.setAdapter(mMTagAdapter);
    }


    @Bind(R.id.bt_vip)
    TextView mFloatingActionButton;
    @Bind(R.id.bt_1)
    TextView mFloatingActionButton1;
    @Bind(R.id.bt_2)
    TextView mFloatingActionButton2;

    @Bind(R.id.main_black_view)
    View main_black_view;
    /**
     * isVip is the current menu state. isPlay blocks a new toggle while an animation runs.
     */
    private boolean isVip = false;
    private boolean isPlay = false;

    private void vipAnim() {

        // The helpers below read isVip before it is flipped, so they animate away from the old
        // state. isPlay is cleared by an end listener in bt1Anim.
        if (!isPlay) {
            isPlay = true;
            btAnim();
            bgVipAnim();
            // bt_1 slides 60dp left. bt_2 slides 30dp left and 53dp up (negative Y is up).
            bt1Anim(mFloatingActionButton1, -dp2px(60), 0, 0, 0);

            bt1Anim(mFloatingActionButton2,
                    -dp2px(30), 0, -dp2px(53), 0);
            isVip = !isVip;
        }

    }

    /**
     * Converts dp to pixels for the current density, so 60dp at density 3.0 is 180px.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, this.getResources().getDisplayMetrics());
    }

    /**
     * fx and fy are the shown offsets and tx and ty the hidden ones. Each set runs 500ms, so both
     * buttons end together.
     */
    private void bt1Anim(final View view, float fx, float tx, float fy, float ty) {

        if (!isVip) {
            //X轴方向滑出
            ObjectAnimator ra = ObjectAnimator.ofFloat(view, "translationX", fx);
            //y轴方向滑出
            ObjectAnimator ra1 = ObjectAnimator.ofFloat(view, "translationY", fy);
            //alpha渐现
            ObjectAnimator ra2 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);

            // The view is made visible before the fade-in so the alpha change can be seen.
            view.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ra, ra1, ra2);
            animatorSet.setDuration(500);
            animatorSet.start();

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isPlay = false;
                }
            });
        } else {
            //X轴方向滑回
            ObjectAnimator ra = ObjectAnimator.ofFloat(view, "translationX", tx);
            //y轴方向滑回
            ObjectAnimator ra1 = ObjectAnimator.ofFloat(view, "translationY", ty);
            //alpha渐隐
            ObjectAnimator ra2 = ObjectAnimator.ofFloat(view, "alpha", 1, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ra, ra1, ra2);
            animatorSet.setDuration(500);
            animatorSet.start();

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isPlay = false;
                    // GONE is set only after the fade-out ends; setting it earlier would cut the
                    // animation.
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    private void bgVipAnim() {
        if (!isVip) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.show);
            main_black_view.setAnimation(animation);
            main_black_view.setVisibility(View.VISIBLE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hide);
            main_black_view.setAnimation(animation);
            main_black_view.setVisibility(View.GONE);
        }
    }

    private void btAnim() {
        if (!isVip) {
            //旋转
            ObjectAnimator ra = ObjectAnimator.ofFloat(mFloatingActionButton, "rotation", 0, 90);
            ra.setDuration(500);
        } else {
            ObjectAnimator ra = ObjectAnimator.ofFloat(mFloatingActionButton, "rotation", 90, 0);
            ra.setDuration(500);
        }
    }


    /**
     * "1" is passed as-is to both the regular and the VIP order calls.
     */
    private String isBack = "1";
    private String mPhoneman = null;
    private String num = null;
    @Bind(R.id.tv_bus_hint)
    TextView tv_bus_hint;
    @Bind(R.id.rl_view_pager)
    RelativeLayout rl_view_pager;
    @Bind(R.id.ll_layout_car_type)
    LinearLayout layoutCarType;
    @Bind(R.id.bt_check)
    Button bt_check;
    @Bind(R.id.ll_bus_linkman)
    RelativeLayout ll_bus_linkman;
    @Bind(R.id.rl_bus_vip_car_amount)
    RelativeLayout rl_bus_vip_car_amount;
    @Bind(R.id.rl_bus_vip_car_type)
    RelativeLayout rl_bus_vip_car_type;
    @Bind(R.id.bt_vip_post)
    Button bt_vip_post;
    /**
     * Switches to VIP mode. Hiding mFloatingActionButton is what checkVipPost reads as "VIP page
     * is shown", and hideVipPager restores it.
     */
    private void toVipPager() {
        tv_bus_hint.setText("VIP用车，将有专业客服为您提供优质服务");
        rl_view_pager.setVisibility(View.INVISIBLE);
        rl_bus_vip_car_type.setVisibility(View.VISIBLE);
        rl_bus_vip_car_amount.setVisibility(View.VISIBLE);
        ll_bus_linkman.setVisibility(View.GONE);
        mRLVipTitle.setVisibility(View.VISIBLE);
        bt_check.setVisibility(View.GONE);
        layoutCarType.setVisibility(View.GONE);
        bt_vip_post.setVisibility(View.VISIBLE);
        mFloatingActionButton.setVisibility(View.GONE);
    }

    @Inject
    BusVipPostPresenter mBusVipPostPresenter;
    /**
     * Empty texts and coordinates <= 0 are sent as null rather than "" or "0.0". Field defaults
     * are 0, and mEndLng starts at -1.
     */
    private void initVipPost() {
        String departure = mBusStarting.getText().toString();
        if (departure.equals("")) {
            departure = null;
        }
        String mStringStartLng = String.valueOf(mStartLng);
        if (mStartLng <= 0) {
            mStringStartLng = null;
        }
        String mStringStartLat = String.valueOf(mStartLat);
        if (mStartLat <= 0) {
            mStringStartLat = null;
        }

        String destanation = mBusDestination.getText().toString();
        if (destanation.equals("")) {
            destanation = null;
        }
        String endlng = String.valueOf(mEndLng);
        if (mEndLng <= 0) {
            endlng = null;
        }
        String endlat = String.valueOf(mEndLat);
        if (mEndLat <= 0) {
            endlat = null;
        }
        mBusVipPostPresenter.getRegisterResult(mVipLevelId, String.valueOf(mVipAmountNumber), departure,
                mStartTime, mStringStartLng, mStringStartLat, destanation, mEndTime, endlng, endlat,
                mStartCity, mEndCity, mpeople, isBack);
    }

    private String mVipLevelId;
    /**
     * -1 means no VIP amount chosen yet.
     */
    private int mVipAmountNumber = -1;

    @Bind(R.id.main_layout_vip_title)
    RelativeLayout mRLVipTitle;

    /**
     * Returns true when the VIP request must not be sent, after showing a toast. On the VIP page
     * both type and amount must be chosen.
     */
    private boolean checkVipPost() {
        if (mFloatingActionButton.getVisibility() == View.GONE) {
            if (mVipLevelId == null) {
                ToastUtils.showLongToast(getResources().getString(R.string.main_vip_type));
                return true;
            }
            if (mVipAmountNumber == -1) {
                ToastUtils.showLongToast(getResources().getString(R.string.main_vip_amount));
                return true;
            }
        } else {
            // Off the VIP page, the seat picked by checkSubmit becomes the VIP type and amount.
            // checkSubmit must have passed first, and parseInt throws NumberFormatException if
            // mBusNum is not numeric.
            mVipLevelId = mBusId;
            mVipAmountNumber = Integer.parseInt(mBusNum);
        }
        return false;
    }

    private void hideVipPager() {
        mRLVipTitle.setVisibility(View.INVISIBLE);
        layoutCarType.setVisibility(View.VISIBLE);
        rl_bus_vip_car_type.setVisibility(View.GONE);
        rl_bus_vip_car_amount.setVisibility(View.GONE);
        tv_bus_hint.setText("租车过程中，产生的高速费用由乘客支付。");
        bt_check.setVisibility(View.VISIBLE);
        bt_vip_post.setVisibility(View.GONE);
        rl_view_pager.setVisibility(View.VISIBLE);
        ll_bus_linkman.setVisibility(View.VISIBLE);
        mFloatingActionButton.setVisibility(View.VISIBLE);
        common_toolbar.setVisibility(View.VISIBLE);
        main_layout_title.setVisibility(View.GONE);
        bt_check_order.setVisibility(View.GONE);
    }


    /**
     * Seat counts at or above the cached VIP threshold go through the VIP dialog instead of a
     * regular order.
     */
    private void postOrder() {
        if (checkSubmit()) {
            return;
        }
        if (Integer.parseInt(mBusNum) >= CacheManager.getInstance().getVipOrderNum()) {
            // The dialog is built once and reused, so its message is the VIP text cached at first
            // creation.
            if (mVipAlertDialog == null) {
                initVipDialog();
            }
            mVipAlertDialog.show();

        } else {
            showDialog();
            mBusPostPresenter.getRegisterResult(mBusStarting.getText().toString(), mStartTime,
                    String.valueOf(mStartLng), String.valueOf(mStartLat),
                    mBusDestination.getText().toString(), mEndTime, String.valueOf(mEndLng), String.valueOf(mEndLat),
                    cityCode, mBusId, mBusNum, isBack, mPhoneman, num, mpeople,
                    "", mStartCity, mEndCity, null, mRemark);
        }
    }

    private View mVipAlertView;
    private AlertDialog mVipAlertDialog;

    private void initVipDialog() {
        mVipAlertView = LayoutInflater.from(this).inflate(R.layout.dialog_post_vip_order, null);
        mVipAlertDialog = DialogHelp.bottomDialog(this, mVipAlertView);
        TextView textView = (TextView) mVipAlertView.findViewById(R.id.content);
        textView.setText(CacheManager.getInstance().getVipOrderMsg());
        // Confirming dismisses the dialog first, then sends the VIP request if checkVipPost
        // passes.
        mVipAlertView.findViewById(R.id.affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVipAlertDialog.dismiss();
                if (!checkVipPost()) {
                    initVipPost();
                }
            }
        });
    }


    @Bind(R.id.main_layout_title)
    RelativeLayout main_layout_title;
    /**
     * Returns true when the order must not proceed, after showing a toast. The first failing check
     * wins.
     */
    private boolean checkSubmit() {
        // Reset on every call, so a stale index from an earlier check cannot pass the seat check.
        position = -1;
        boolean result = false;
        if (mBusStarting.getText().length() <= 0 || mBusDestination.getText().toString().length() <= 0) {
            ToastUtils.showLongToast("请选择起点和终点");
            result = true;
            return result;
        } else if (mStartLat == -1 || mEndLat == -1) {
            ToastUtils.showLongToast("请重新选择起点终点");
            result = true;
            return result;

        }
        List<ScheduleLeftBean.DataBean.ListsBean> dataList = mMyVpAdater.getDataList();
        if (dataList != null && dataList.size() > 0) {
            // Takes the first entry whose num is set and not "0". If none matches, mBusId and
            // mBusNum keep earlier values, but position stays -1 and blocks.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getNum() != null && !dataList.get(i).getNum().equals("0")) {
                    mBusId = dataList.get(i).getId();
                    mBusNum = dataList.get(i).getNum();
                    position = i;
                    break;
                }
            }
        }
        if (mBusId == null || mBusNum == null || position == -1 || people_num.getText().toString().equals("")) {
            ToastUtils.showLongToast("请选择车辆座位");
            result = true;
            return result;
        } else if (mStartTime == null || mEndTime == null) {

            ToastUtils.showLongToast("请选择往返时间");
            result = true;
            return result;

        } else if (mStartCity == null || mEndCity == null) {
            ToastUtils.showLongToast("请选择起始地");
            // Only the first missing city's text is cleared, so the empty-text check catches that
            // point on the next submit.
            if (mStartCity == null) {
                mBusStarting.setText("");
            } else if (mEndCity == null) {
                mBusDestination.setText("");
            }
            result = true;
            return result;
        }
        return result;
    }
}
