/*
 * Screen where a user files a complaint against an order. It is started with an order id in its
 * intent, shows three selectable reason rows plus a free-text remark, and sends the combined text
 * through the injected presenter. Each reason's selection state lives in the tag of its TextView
 * as a Boolean: initComplainLayout sets it to false, selectComplainLayout flips it, and
 * getComplainLayout reads it to build the reason text. The presenter answers through
 * showComplainResult, showError or complete, and each of these closes the progress dialog opened
 * on submit; only a success code closes the screen.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.ui.contract.ComplainContract;
import tech.ixnelin.taxi.user.ui.presenter.ComplainPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class ComplainActivity extends BaseActivity implements ComplainContract.View{
    public static String TAG = "ComplainActivity";

    @Bind(R.id.miss_cb)
    ImageView iv_miss;

    @Bind(R.id.service_cb)
    ImageView iv_service;

    @Bind(R.id.road_cb)
    ImageView iv_road;

    @Bind(R.id.tv_miss)
    TextView tv_miss;

    @Bind(R.id.tv_service)
    TextView tv_service;

    @Bind(R.id.tv_road)
    TextView tv_road;

    @Bind(R.id.miss_layout)
    RelativeLayout miss_layout;

    @Bind(R.id.service_layout)
    RelativeLayout service_layout;

    @Bind(R.id.road_layout)
    RelativeLayout road_layout;

    @Bind(R.id.mark_edit)
    EditText et_mark_edit;

    @Bind(R.id.contain_flowlayout)
    TagFlowLayout mFlowLayout;

    /**
     * Filled by the Dagger component built in setupActivityComponent; initDatas attaches this view
     * to it.
     */
    @Inject ComplainPresenter complainPresenter;

    /**
     * Labels shown by the TagFlowLayout adapter in configViews, added in initDatas.
     */
    private ArrayList<String> mArrayList=new ArrayList<>();

    /**
     * The order id travels as the "order_id" extra and is read back only when the complaint is
     * posted.
     */
    public static void startActivity(Context context,String order_id){
      Intent intent=new Intent(context,ComplainActivity.class);
      intent.putExtra("order_id",order_id);
      context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.menu_complaim));
    }

    @Override
    protected void initDatas() {
        complainPresenter.attachView(this);
        mArrayList.add("司机爽约");
        mArrayList.add("态度差");
        mArrayList.add("故意绕路");
    }

    @Override
    protected void configViews() {
        // Gives every reason TextView a false tag before any click can read it;
        // selectComplainLayout and getComplainLayout cast the tag to boolean and would fail on a
        // view with no tag.
        initComplainLayout(tv_miss,tv_service,tv_road);
        mFlowLayout.setAdapter(new TagAdapter<String>(mArrayList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(ComplainActivity.this).inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void showComplainResult(BaseBean baseBean) {
        dissmissDialog();
        ToastUtils.showSingleToast(baseBean.msg);
        // For any other code the message toast is shown and the user stays on the screen to try
        // again.
        if(baseBean.code==Constant.SUCCESS_CODE)
            finish();
    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }

    @OnClick({R.id.miss_layout,R.id.service_layout,R.id.road_layout,R.id.post_btn})
    public void onClicked(View view){
        switch (view.getId()){
            case R.id.miss_layout:
                selectComplainLayout(iv_miss,tv_miss);
                break;

            case R.id.service_layout:
                selectComplainLayout(iv_service,tv_service);
                break;

            case R.id.road_layout:
                selectComplainLayout(iv_road,tv_road);
                break;

            case R.id.post_btn:
                // Builds the selected reasons, each followed by a comma, then the trimmed remark:
                // with two rows selected whose texts are A and B and a remark of " late ", the
                // result is "A,B,late".
                String complain_content=getComplainLayout(tv_miss,tv_service,tv_road)+et_mark_edit.getText().toString().trim();
                // Blank only when no row is selected and the remark is empty or whitespace, since
                // any selected reason adds at least a comma.
                if(complain_content.trim().equals("")){
                    ToastUtils.showSingleToast(getResources().getString(R.string.remind_empty));
                }else {
                    showDialog();
                    // The remark is also passed untrimmed as its own argument, alongside the
                    // combined text.
                    complainPresenter.complain(getIntent().getStringExtra("order_id"),complain_content,et_mark_edit.getText().toString());
                }
                break;
        }
    }

    private void initComplainLayout(View...views){
        for (View v:
                views) {
            v.setTag(false);
        }
    }

    /**
     * Toggles the state: an unselected reason gets the selected background and a true tag, and a
     * second click restores the unselected background and a false tag. The tag is kept on the
     * TextView, while the background changes on the ImageView.
     */
    private void selectComplainLayout(ImageView imageView, TextView textView){
        boolean isSelect = (boolean) textView.getTag();
        if(!isSelect){
            imageView.setBackgroundResource(R.drawable.btn_selected_rect);
            textView.setTag(true);
        }else {
            imageView.setBackgroundResource(R.drawable.complain_select_false);
            textView.setTag(false);
        }
    }

    private String getComplainLayouts(){
        StringBuffer sb = new StringBuffer();
        for (String str:
                mArrayList) {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Walks the views in the order given, so the reason text follows that order whatever the click
     * order was; unselected views add nothing, which gives an empty string when none is selected.
     */
    private String getComplainLayout(View...textViews){
        StringBuffer sb = new StringBuffer();
        for (View v:
                textViews) {
            boolean isSelect = (boolean) v.getTag();
            if(isSelect){
                sb.append(((TextView)v).getText().toString() + ",");
            }
        }
        return sb.toString();
    }
}
