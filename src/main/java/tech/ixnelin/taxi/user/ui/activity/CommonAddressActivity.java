/*
 * Lets the user set a home and a company address. On setup it asks the presenter for the saved
 * addresses, and `showAddressListResult` records each row's id, shows its name and caches it in
 * `CacheManager`. Tapping the home or company row sets `mStatus` to 2 or 3 and opens a search
 * panel, where each text change runs an AMap POI search in the current city. Picking a result goes
 * through `commonAddressEvent`, which edits the known row or adds a new one; a successful result
 * reloads the list and posts `AddCommonAddressEvent` on EventBus. `CityManager` reports a chosen
 * city through `onSelectCity`, which reruns the search.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.AddCommonAddressEvent;
import tech.ixnelin.taxi.user.bean.support.CommonAddressEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.ui.contract.CommonAddressContract;
import tech.ixnelin.taxi.user.ui.easyadapter.AddressListAdapter;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class CommonAddressActivity extends BaseActivity implements CommonAddressContract.View, CityManager.OnSelectCityListener {
    /**
     * Log tag used by the POI search callback.
     */
    public static String TAG="CommonAddressActivity";
    /**
     * Launches this screen with a plain explicit intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CommonAddressActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.home_address_text)
    TextView homeAddressText;
    @Bind(R.id.company_address_text)
    TextView companyAddressText;
    @Bind(R.id.tv_home_status)
    TextView tvHomeStatus;
    @Bind(R.id.tv_company_status)
    TextView tvCompanyStatus;
    @Bind(R.id.et_content)
    EditText etSearch;
    @Bind(R.id.lv)
    ListView lvSearch;
    @Bind(R.id.ll_layout_select_address)
    LinearLayout layoutSelectAddress;
    @Bind(R.id.rl_layout_city_select)
    RelativeLayout layoutSelectCity;
    @Bind(R.id.rl_common_address)
    RelativeLayout rlCommonAddress;
    @Bind(R.id.tv_address_city)
    TextView tvAddressCity;
    @Inject
    CommonAddressPresenter mPresenter;
    /**
     * Set to true once a loaded row of type "2" (home) or "3" (company) is seen; this decides
     * whether a pick is sent as an edit or an add.
     */
    private boolean hasHome = false;
    private boolean hasCompany = false;
    // address type being edited: 2 = home, 3 = company
    private int mStatus;
    /**
     * Server ids of the home and company rows from the last list load, passed to `editAddress`.
     */
    private String hId;
    private String cId;
    /**
     * True during the initial load started in `configViews`, and false after the user taps home or
     * company; it gates the follow-up edit in `showAddressListResult`.
     */
    private boolean mIsFirst;
    /**
     * The most recently picked search result; its name is reused by the follow-up edit after a
     * reload.
     */
    private CommonAddressEvent mAddressEvent;
    private CityManager cityManager;
    /**
     * Results of the latest successful search; list item positions index into it directly.
     */
    private ArrayList<MapEntity> mapEntities;
    /**
     * City the POI search is limited to; it starts from the cached city and is replaced by
     * `onSelectCity`.
     */
    private String city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_address;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.settings_use_adds));
        city = CacheManager.getInstance().getCity();
    }

    @Override
    protected void initDatas() {
        // The presenter delivers its results to this view only after it is attached; `onDestroy`
        // detaches it.
        mPresenter.attachView(this);
    }

    /**
     * Sends the picked place to the server as type `mStatus`. With `mStatus` 2 and `hasHome` true
     * it edits row `hId`; with `hasHome` false it adds a new row. Values of `mStatus` other than 2
     * or 3 send nothing and open no dialog.
     */
    public void commonAddressEvent(CommonAddressEvent event){
        mAddressEvent = event;
        switch (mStatus){
            case 2:
                if (hasHome){
                    showDialog();
                    // Coordinates and type are sent as strings by concatenation, for example lng
                    // 116.4 becomes "116.4" and `mStatus` 2 becomes "2".
                    mPresenter.editAddress(hId, CacheManager.getInstance().getUserId(),event.address,event.name,""+event.lng,""+event.lat,""+mStatus);
                } else {
                    showDialog();
                    mPresenter.addAddress(CacheManager.getInstance().getUserId(),event.address,event.name,""+event.lng,""+event.lat,""+mStatus);
                }
                break;
            case 3:
                if (hasCompany){
                    showDialog();
                    mPresenter.editAddress(cId,CacheManager.getInstance().getUserId(),event.address,event.name,""+event.lng,""+event.lat,""+mStatus);
                } else {
                    showDialog();
                    mPresenter.addAddress(CacheManager.getInstance().getUserId(),event.address,event.name,""+event.lng,""+event.lat,""+mStatus);
                }
                break;
        }
    }
    /**
     * Clearing `mIsFirst` marks later list reloads as user-triggered, which enables the follow-up
     * edit in `showAddressListResult`.
     */
    @OnClick({R.id.home_layout, R.id.company_layout})
    public void onClick(View view){
        mIsFirst = false;
        switch (view.getId()){
            case R.id.home_layout:
                mStatus = 2;
                startSearch(getResources().getString(R.string.common_address_enter_home));
                break;
            case R.id.company_layout:
                mStatus = 3;
                startSearch(getResources().getString(R.string.common_address_enter_company));
                break;
        }
    }
    @Override
    protected void configViews() {
        showDialog();
        mIsFirst = true;
        // Loads the first page of saved addresses with a page size of 5.
        mPresenter.getAddressList(CacheManager.getInstance().getUserId(),1,5);
        initSelectCityLayout();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void addAddressResult(BaseBean bean) {
        // Unlike `editAddressResult`, no toast is shown. On success the list is reloaded, which
        // fills in the new row's id, and other screens are notified.
        if (bean.code == Constant.SUCCESS_CODE){
            mPresenter.getAddressList(CacheManager.getInstance().getUserId(),1,5);
            EventBus.getDefault().post(new AddCommonAddressEvent());
        }
    }

    @Override
    public void editAddressResult(BaseBean bean) {
        ToastUtils.showSingleToast(bean.msg);
        if (bean.code == Constant.SUCCESS_CODE){
            mPresenter.getAddressList(CacheManager.getInstance().getUserId(),1,5);
            EventBus.getDefault().post(new AddCommonAddressEvent());
        }
    }

    /**
     * Walks the returned rows. Type "2" fills the home fields and cache, type "3" fills the
     * company fields and cache, and other types are skipped.
     */
    @Override
    public void showAddressListResult(CommonAddressBean bean) {

        if (bean.code == Constant.SUCCESS_CODE){
            for (int i = 0;i < bean.getData().getRows().size();i ++){
                String status = bean.getData().getRows().get(i).getType();
                if (status.equals("2")){
                    hId = bean.getData().getRows().get(i).getId();
                    // An empty name leaves the current label text unchanged.
                    if (!bean.getData().getRows().get(i).getName().equals(""))
                        homeAddressText.setText(bean.getData().getRows().get(i).getName());
                    tvHomeStatus.setText(getResources().getString(R.string.common_edit));

                    MapEntity entity = new MapEntity();
                    // The stored latitude and longitude strings are parsed as doubles; a
                    // non-numeric value throws `NumberFormatException`.
                    entity.lat = Double.parseDouble(bean.getData().getRows().get(i).getLatitude());
                    entity.lng = Double.parseDouble(bean.getData().getRows().get(i).getLongitude());
                    entity.address = bean.getData().getRows().get(i).getAddress();
                    entity.name = bean.getData().getRows().get(i).getName();
                    CacheManager.getInstance().saveHomeAddress(entity);
                    // Runs only after a user pick and only when no home row was known before this
                    // reload, which means just after an add. It re-sends the row with the picked
                    // result's name and the current `mStatus`.
                    if (!mIsFirst) {
                        if (!hasHome) {
                            mPresenter.editAddress(hId, CacheManager.getInstance().getUserId(), entity.address, mAddressEvent.name, "" + entity.lng, "" + entity.lat, "" + mStatus);
                        }
                    }
                    // Set after the check above, so that the check still sees the state from
                    // before this reload.
                    hasHome = true;
                }else if (status.equals("3")){
                    cId = bean.getData().getRows().get(i).getId();
                    if (!bean.getData().getRows().get(i).getName().equals(""))
                        companyAddressText.setText(bean.getData().getRows().get(i).getName());
                    tvCompanyStatus.setText(getResources().getString(R.string.common_edit));

                    MapEntity entity = new MapEntity();
                    entity.lat = Double.parseDouble(bean.getData().getRows().get(i).getLatitude());
                    entity.lng = Double.parseDouble(bean.getData().getRows().get(i).getLongitude());
                    entity.address = bean.getData().getRows().get(i).getAddress();
                    entity.name = bean.getData().getRows().get(i).getName();
                    CacheManager.getInstance().saveCompanyAddress(entity);
                    if (!mIsFirst) {
                        if (!hasCompany) {
                            mPresenter.editAddress(cId, CacheManager.getInstance().getUserId(), entity.address, mAddressEvent.name, "" + entity.lng, "" + entity.lat, "" + mStatus);
                        }
                    }
                    hasCompany = true;
                }
            }
        } else {
            hasHome = false;
            hasCompany = false;
        }

    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so that late results are not delivered to this destroyed view.
        mPresenter.detachView();
    }

    /**
     * Hides the address rows, shows the search panel with the given hint and the current city, and
     * runs an initial blank search.
     */
    private void startSearch(String hint) {
        rlCommonAddress.setVisibility(View.GONE);
        etSearch.setHint(hint);
        tvAddressCity.setText(city);
        showToTopView(layoutSelectAddress);
        // Each call of `startSearch` registers another watcher on `etSearch`.
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches pass the trimmed text on, so whitespace-only input searches as
                // blank.
                String key = etSearch.getText().toString().trim();
                if (key.length() == 0) {
                    search("");
                } else {
                    search(key);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // `position` indexes `mapEntities`, the same list the adapter was built from.
                CommonAddressEvent event = new CommonAddressEvent(mapEntities.get(position).address, mapEntities.get(position).name,
                        mapEntities.get(position).lat, mapEntities.get(position).lng);
                commonAddressEvent(event);
                layoutSelectAddress.setVisibility(View.GONE);
                rlCommonAddress.setVisibility(View.VISIBLE);
            }
        });
        search("");
    }

    /**
     * Blank text searches a fixed set of POI categories, while non-blank text searches by keyword
     * with no category filter. Results are limited to `city`, with page 1 and 15 results per page.
     */
    private void search(String newText) {
        String ctgr = "";
        if (newText.trim().equals("")) {
            ctgr = "餐饮服务|商务住宅|购物服务|交通设施服务";
        }
        // Logs the cached city, which can differ from the `city` field after `onSelectCity` has
        // run.
        LogUtils.i("oklog", "city=" + CacheManager.getInstance().getCity());
        PoiSearch.Query query = new PoiSearch.Query(newText, ctgr, city);
        query.setPageNum(1);// 设置查第一页
        query.setPageSize(15);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                LogUtils.i(TAG, "搜索是否成功=" + rCode);
                // Only result code 1000 with a non-empty result list replaces `mapEntities` and
                // the adapter; otherwise the previous results stay on screen.
                if (rCode == 1000 && !poiResult.getPois().isEmpty()) {
                    mapEntities = new ArrayList<>();
                    for (int i = 0; i < poiResult.getPois().size(); i++) {
                        PoiItem tip = poiResult.getPois().get(i);
                        String name = tip.getTitle();
                        // The shown address is the city name followed directly by the POI snippet.
                        String address = tip.getCityName() + tip.getSnippet();
                        double lat = tip.getLatLonPoint().getLatitude();
                        double lng = tip.getLatLonPoint().getLongitude();
                        MapEntity entity = new MapEntity(name, address, lat, lng, "");
                        mapEntities.add(entity);
                    }
                    lvSearch.setVisibility(View.VISIBLE);
                    lvSearch.setAdapter(new AddressListAdapter(CommonAddressActivity.this, mapEntities));
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        // The search runs asynchronously and reports back through the listener above.
        poiSearch.searchPOIAsyn();
    }

    @OnClick({R.id.tv_address_city, R.id.ll_cancel})
    public void onAddressOnClick(View view){
        switch (view.getId()){
            case R.id.tv_address_city:
                layoutSelectCity.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_cancel:
                hideToBottomView(layoutSelectAddress);
                rlCommonAddress.setVisibility(View.VISIBLE);
                // `INVISIBLE` hides the results but keeps their layout space, unlike `GONE`.
                lvSearch.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCityClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                layoutSelectCity.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initSelectCityLayout() {
        cityManager = new CityManager(this);
        cityManager.startSelectCity();
        cityManager.setOnSelectCityListener(this);
        // Wires `CityManager` so that a chosen city comes back through `onSelectCity`.
        cityManager.setLocateProcessSuccess();
    }

    @Override
    public void onSelectCity(String city) {
        tvAddressCity.setText(city);
        this.city = city;
        layoutSelectCity.setVisibility(View.GONE);
        search("");
    }
}
