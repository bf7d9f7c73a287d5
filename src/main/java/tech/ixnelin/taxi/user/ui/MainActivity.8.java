package tech.ixnelin.taxi.user.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MALiPay;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.event.CurLocationEvent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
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
import tech.ixnelin.taxi.user.ui.easyadapter.AddressListAdapter;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.carspecial.SelectStringDialog;

public class MainActivity extends BaseMapActivity implements View.OnClickListener, CityManager.OnSelectCityListener, RegisterContract.View, GetCodeContract.View
        , SignInContract.View, CurrentOrderContract.View
        , MainContract.View,
        OnSocketCallBack, UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View, MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View,
        Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View,
        BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View, MainRemarkContract.View {

    @Bind(R.id.index_drawerlayout)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.ll_layout_select_address)
    LinearLayout layoutSelectAddress;

    @Bind(R.id.ll_layout_car_type)
    LinearLayout layoutCarType;

    // 背景遮盖层
    @Bind(R.id.main_view)
    View main_view;

    private MapEntity mCurLocation;

    private boolean isMove = true;
    /**
     * True while the departure is being chosen, false for the destination.
     */
    private boolean isFirstMove = true;
    private boolean isBus = false;
    private boolean isSearch = false;

    /**
     * Starts at 1 and is replaced by the number parsed from the passenger dialog.
     */
    private int number_passenger = 1;

    /**
     * "1" by default; "2" selects the carpool flow in selectAddressEvent.
     */
    private String mCarType = "1";

    int position = -1;

    private int seat_type = 1;

    // 搜索筛选事件处理
    @Bind(R.id.et_content)
    EditText etSearch;
    @Bind(R.id.lv)
    ListView lvSearch;

    @Bind(R.id.include_cur_location)
    View mIncludeCurLocation;
    private TextView mTvCurLocation;

    @Bind(R.id.flag)
    RelativeLayout mFlag;

    @Bind(R.id.bt_vip)
    TextView mFloatingActionButton;

    // 拼车订单
    @Bind(R.id.activity_carpool)
    RelativeLayout mRelativeLayout;

    // 巴士订单
    @Bind(R.id.linearlayout_bus)
    NestedScrollView mLinearLayoutBus;

    private String key_words;
    private ArrayList<MapEntity> mapEntities;

    private float time;
    private String startTime;


    // 预约时间
    @Bind(R.id.tv_time_up)
    TextView tvTimeUp;

    // 人数
    @Bind(R.id.tv_human_up)
    TextView tvHumanUp;
    private SelectStringDialog passEngerDialog;

    // 常用地址
    @Bind(R.id.tv_common_home)
    TextView tvCommonHome;
    @Bind(R.id.tv_common_company)
    TextView tvCommonCompany;

    @Inject
    SpecialCarPresenter specialCarPresenter;
    @Inject
    CommonAddressPresenter commonAddressPresenter;

    private CommonAddressBean.DataBean.RowsBean homeData;
    private CommonAddressBean.DataBean.RowsBean companyData;

    private LineBean lineBean;

    // 城市
    @Bind(R.id.tv_address_city)
    TextView tvAddressCity;

    @Bind(R.id.activity_main)
    RelativeLayout parent;

    private void initCommonAddress() {

        LogUtils.i("MainActivity", "");
        // The cache is used only when both home and company are cached. If either is missing, the
        // list is fetched from the server instead (page 1, 5 rows), and showAddressListResult
        // fills the labels later.
        if (CacheManager.getInstance().isHomeAddress() && CacheManager.getInstance().isCompanyAddress()) {
            // 缓存中有地址信息
            hasHome = true;
            MapEntity homeAddress = CacheManager.getInstance().getHomeAddress();
            homeData = new CommonAddressBean.DataBean.RowsBean();

            homeData.setLatitude(homeAddress.lat+"");
            homeData.setLongitude(homeAddress.lng+"");
            homeData.setAddress(homeAddress.address);
            homeData.setName(homeAddress.name);
            // An empty name leaves the label's current text. Names longer than 8 characters are
            // cut, so a 10-character name shows its first 8 characters plus "...".
            if (!homeAddress.name.equals("")) {
                if (homeAddress.name.length() > 8) {
                    tvCommonHome.setText(homeAddress.name.substring(0,8) + "...");
                } else {
                    tvCommonHome.setText(homeAddress.name);
                }
            }

            hasCompany = true;
            MapEntity companyAddress = CacheManager.getInstance().getCompanyAddress();

            companyData = new CommonAddressBean.DataBean.RowsBean();
            companyData.setLatitude(""+companyAddress.lat);
            companyData.setLongitude(""+companyAddress.lng);
            companyData.setAddress(companyAddress.address);
            companyData.setName(companyAddress.name);
            if (!companyAddress.name.equals("")) {
                if (companyAddress.name.length() > 8) {
                    tvCommonCompany.setText(companyAddress.name.substring(0,8) + "...");
                } else {
                    tvCommonCompany.setText(companyAddress.name);
                }
            }
        } else {
            commonAddressPresenter.getAddressList(CacheManager.getInstance().getUserId(), 1, 5);
        }
    }

    @Override
    public void addAddressResult(BaseBean bean) {

    }

    @Override
    public void editAddressResult(BaseBean bean) {

    }

    /**
     * Set true either from the cache in initCommonAddress or from matching server rows.
     */
    private boolean hasHome = false;
    private boolean hasCompany = false;


    @Override
    public void showAddressListResult(CommonAddressBean bean) {
        // Code 0 is success. Rows of type "2" are home and type "3" are company, and each match
        // overwrites the cached entry, so the last row of a type wins. Other types are ignored.
        if (bean.code == 0) {
            for (int i=0; i<bean.getData().getRows().size(); i++) {
                String status = bean.getData().getRows().get(i).getType();

                if (status.equals("2")) {
                    hasHome = true;
                    homeData = bean.getData().getRows().get(i);
                    MapEntity entity = new MapEntity();

                    // Coordinates arrive as strings. A value that is not numeric makes parseDouble
                    // throw NumberFormatException.
                    entity.lat = Double.parseDouble(bean.getData().getRows().get(i).getLatitude());
                    entity.lng = Double.parseDouble(bean.getData().getRows().get(i).getLongitude());
                    entity.address = bean.getData().getRows().get(i).getAddress();
                    entity.name = bean.getData().getRows().get(i).getName();

                    CacheManager.getInstance().saveHomeAddress(entity);
                    if (!entity.name.equals("")) {
                        if (entity.name.length() > 8) {
                            tvCommonHome.setText(entity.name.substring(0,8) + "...");
                        } else {
                            tvCommonHome.setText(entity.name);
                        }
                    }

                } else if (status.equals("3")) {
                    hasCompany = true;
                    companyData = bean.getData().getRows().get(i);
                    MapEntity entity = new MapEntity();

                    entity.lat = Double.parseDouble(bean.getData().getRows().get(i).getLatitude());
                    entity.lng = Double.parseDouble(bean.getData().getRows().get(i).getLongitude());
                    entity.address = bean.getData().getRows().get(i).getAddress();
                    entity.name = bean.getData().getRows().get(i).getName();

                    CacheManager.getInstance().saveCompanyAddress(entity);
                    if (!entity.name.equals("")) {
                        if (entity.name.length() > 8) {
                            tvCommonCompany.setText(entity.name.substring(0,8) + "...");
                        } else {
                            tvCommonCompany.setText(entity.name);
                        }
                    }
                }
            }
        } else {

            // Only the flags are cleared here. The labels, homeData and companyData, and the cache
            // keep whatever they held before.
            hasHome = false;
            hasCompany = false;
            // 没有常用地址信息

        }
    }

    private void startSearch() {

        // Common addresses are refreshed each time the search panel opens.
        initCommonAddress();

        String hint;
        if (isFirstMove) {
            hint = getResources().getString(R.string.main_departure);
        } else {
            hint = getResources().getString(R.string.main_destinaton);
        }
        // The box is cleared before the hint is set, so the hint is visible when the panel opens.
        etSearch.setText("");
        etSearch.setHint(hint);
        tvAddressCity.setText(city);
        showToTopView(layoutSelectAddress);
        main_view.setVisibility(View.VISIBLE);
        layoutCarType.setVisibility(View.GONE);
        mLinearLayoutBus.setVisibility(View.GONE);
        mRelativeLayout.setVisibility(View.GONE);


        // Typing empties or fills the box. An empty box falls back to a POI search by city name.
        // Otherwise input tips are fetched for the trimmed text.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String key = etSearch.getText().toString().trim();
                if (key.length() == 0) {
                    if (isFirstMove) {
                        search(city);
                    } else {
                        search(city);
                    }
                } else {
                    doSearchTipWithKeyWord(key);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into mapEntities, which must
                // match the adapter's list.
                if (mapEntities.size() > 0) {
                    selectAddressEvent(mapEntities.get(position));
                }else {
                    ToastUtils.showLongToast("地址有误");
                }
            }
        });

        // The initial list is a POI search by city name, whichever end is being chosen.
        if (isFirstMove) {
            search(city);
        } else {
            search(city);
        }

    }

    /**
     * Applies a picked address. A departure pick (isFirstMove) records its adCode and moves the
     * map. A destination pick clears isSearch and sets isFirstMove back to true, so the next
     * search is for a departure again.
     */
    public void selectAddressEvent(MapEntity result) {
        isSearch = true;
        setLatLng(result.lat, result.lng);
        setSelectAddress(result.name, result.city);

        if (isFirstMove) {
            adCode = result.adCode;
            updateToNewLocation(new LatLng(result.lat, result.lng));
        } else {
            // The next selection becomes a departure again.
            isSearch = false;
            isFirstMove = true;
        }

        layoutSelectAddress.setVisibility(View.GONE);
        main_view.setVisibility(View.GONE);
        lvSearch.setVisibility(View.INVISIBLE);
        mIncludeCurLocation.setVisibility(View.INVISIBLE);
        // The car-type panel comes back only if the VIP button or the flag is showing.
        if (mFloatingActionButton.getVisibility() == View.VISIBLE
                || mFlag.getVisibility() == View.VISIBLE) {
            layoutCarType.setVisibility(View.VISIBLE);
        }

        // Car type "2" is the carpool panel. Its start time defaults to 15 minutes from now. A
        // price is requested only when isMove is false, and lineBean must already be set.
        if (mCarType.equals("2")) {
            // 初始出发时间
            mRelativeLayout.setVisibility(View.VISIBLE);
            // For example, at 10:00 the default start time is 10:15.
            startTime = Date_U.getMinAfter(15);
            String time = Date_U.times4(startTime);
            tvTimeUp.setText(time);
            if (!isMove) {
                specialCarPresenter.getCarpoolPrice(lineBean.getData().getRegion_id(), "" + number_passenger, startTime, "" + mCarType, "" + seat_type);
            }
        } else if (isBus) {
            mLinearLayoutBus.setVisibility(View.VISIBLE);
        }
    }

    private void search(String newText) {

        String ctgr = "";
        if (newText.trim().equals("")) {
            ctgr = "";
        }

        // An empty category is passed, and results are limited to the current city, one page of
        // 15.
        PoiSearch.Query query = new PoiSearch.Query(newText, ctgr, city);
        query.setPageNum(1);
        query.setPageSize(15);
        query.setCityLimit(true);

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                LogUtils.i("MainActivity", "搜索是否成功="+rCode);
                // 1000 is the map service's success code. Other codes, and an empty result, leave
                // the previous list on screen.
                if (rCode == 1000) {
                    if (!poiResult.getPois().isEmpty()) {
                        mapEntities = new ArrayList<>();
                        for (int i=0; i<poiResult.getPois().size(); i++) {
                            PoiItem tip = poiResult.getPois().get(i);
                            String name = tip.getTitle();
                            // The displayed address is the city name followed by the POI snippet.
                            String address = tip.getCityName() + tip.getSnippet();
                            double lat = tip.getLatLonPoint().getLatitude();
                            double lng = tip.getLatLonPoint().getLongitude();
                            String adCode = tip.getAdCode();
                            String cityName = tip.getCityName();

                            MapEntity entity = new MapEntity(name, address, lat, lng, adCode, isFirstMove ? getResources().getString(R.string.main_departure)
                                    : getResources().getString(R.string.main_destinaton),cityName);

                            mapEntities.add(entity);
                        }

                        mIncludeCurLocation.setVisibility(View.VISIBLE);
                        lvSearch.setVisibility(View.VISIBLE);
                        lvSearch.setAdapter(new AddressListAdapter(MainActivity.this, mapEntities));

                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });

        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        // Replaced on every callback, so the list click handler always indexes the latest results.
        mapEntities = new ArrayList<>();
        for (int i=0; i< list.size(); i++) {
            Tip tip = list.get(i);

            // A tip with no POI id and no point carries no location, so the whole tip list is
            // dropped and a POI search on the last typed keyword is run instead. The method
            // returns at the first such tip, even if earlier tips were already collected.
            if (tip.getPoiID().equals("") && tip.getPoint() == null) {
                search(key_words);
                return;
            } else {
                String name = tip.getName();
                String address = tip.getDistrict() + tip.getAddress();
                double lat = tip.getPoint().getLatitude();
                double lng = tip.getPoint().getLongitude();
                String district = tip.getDistrict();

                // Cuts everything up to and including the province character, so "广东省深圳市南山区"
                // becomes "深圳市南山区". If the province character is last, nothing is left and the
                // full district is restored below.
                if (district.contains("省")) {
                    district = district.substring(district.indexOf("省") + 1 ,district.length());
                }

                // Keeps the whole district when the cut leaves an empty string.
                if (district.length() == 0) {
                    district = tip.getDistrict();
                }

                // Every tip entry takes the activity's current adCode field, not a code from the
                // tip itself.
                MapEntity entity = new MapEntity(name, address, lat, lng, adCode, isFirstMove ? getResources().getString(R.string.main_departure)
                        : getResources().getString(R.string.main_destinaton), district);

                mapEntities.add(entity);
            }
        }

        mIncludeCurLocation.setVisibility(View.VISIBLE);
        lvSearch.setVisibility(View.VISIBLE);
        lvSearch.setAdapter(new AddressListAdapter(this, mapEntities));

    }

    private void doSearchTipWithKeyWord(String key) {
        // Kept so onGetInputtips can fall back to a POI search with the same keyword.
        key_words = key;
        InputtipsQuery inputquery = new InputtipsQuery(key, city);
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(MainActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Returns the first run of digits, so "3人" gives "3". Null or empty input gives "-1". Input
     * with no digit makes group() throw IllegalStateException, so callers pass labels that contain
     * a number.
     */
    public static String getNumber(String str) {
        String s;
        if (str != null && !str.equalsIgnoreCase("")){
            Pattern p = Pattern.compile( "\\d+" );
            Matcher m = p.matcher(str);
            m.find();
            s = m.group();
        }else{
            s = "-1";
        }
        return s;
    }

    /**
     * The labels run from "1人" to "7人", so number_passenger stays within 1 to 7. The dialog is
     * built once and reused, so its options are fixed at first creation.
     */
    private void showPassEngerDialog() {
        ArrayList<String> list = new ArrayList<>();
        list.add("1人");
        list.add("2人");
        list.add("3人");
        list.add("4人");
        list.add("5人");
        list.add("6人");
        list.add("7人");
        // The listener is attached once, when the dialog is first created.
        if (passEngerDialog == null) {
            passEngerDialog = new SelectStringDialog(this, list);
            passEngerDialog.setOnChooseStringListener(new SelectStringDialog.OnChooseStringListener() {
                @Override
                public void chooseString(String msg) {
                    tvHumanUp.setText(msg);
                    String data = getNumber(msg);
                    // Every choice re-requests the carpool price with the current startTime and
                    // seat_type.
                    number_passenger = Integer.valueOf(data.trim());

                    specialCarPresenter.getCarpoolPrice(lineBean.getData().getRegion_id(), ""+number_passenger, startTime, ""+mCarType, ""+seat_type);
                }
            });
        }

        passEngerDialog.showAtLocation(mDrawerLayout, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Runs on the main thread because it writes to a view. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCurLocation(CurLocationEvent event) {
        // The same current-location entry is refreshed whenever a new event arrives.
        if (event != null) {
            mCurLocation = new MapEntity();
            mCurLocation.address = event.getAddress();
            mCurLocation.city = event.getCity();
            mCurLocation.name = event.getName();
            mCurLocation.lat = event.getLat();
            mCurLocation.lng = event.getLon();
            // The hint reflects whether a departure or a destination was being chosen when the
            // event arrived.
            mCurLocation.hint = isFirstMove ? getResources().getString(R.string.main_departure)
                    : getResources().getString(R.string.main_destinaton);

            mTvCurLocation.setText(mCurLocation.address);
        }
    }


}
