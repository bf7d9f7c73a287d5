package tech.ixnelin.taxi.user.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.utils.IMEUtils;

/**
 * 城市选择：fills the screen's city panel (lv_city) with the located city first and then the cities
 * the app serves (R.array.select_cities), filtered by et_city_content where the screen has one.
 * A tap on a city reports it to the listener.
 */
public class CityManager {
    private Activity activity;
    private OnSelectCityListener listener;
    private ListView lvCity;
    private EditText etCity;
    private ArrayAdapter<String> adapter;
    // one city per shown row; null for a row that can't be picked
    private List<String> rowCities = new ArrayList<>();
    // null while locating, "" when no city is known
    private String locateCity;

    public interface OnSelectCityListener {
        void onSelectCity(String city);
    }

    public CityManager(Activity activity) {
        this.activity = activity;
    }

    public void setOnSelectCityListener(OnSelectCityListener listener) {
        this.listener = listener;
    }

    public void startSelectCity() {
        lvCity = (ListView) activity.findViewById(R.id.lv_city);
        etCity = (EditText) activity.findViewById(R.id.et_city_content);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCity.setAdapter(adapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = rowCities.get(position);
                if (city != null && listener != null) {
                    listener.onSelectCity(city);
                }
            }
        });
        if (etCity != null) {
            etCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    showCities();
                }
            });
        }
        showCities();
    }

    /**
     * A good fix names the located city.
     */
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && aMapLocation.getCity() != null) {
            locateCity = aMapLocation.getCity();
            showCities();
        }
    }

    /**
     * For screens without their own location: the city located last (kept in the cache) is the
     * located city.
     */
    public void setLocateProcessSuccess() {
        locateCity = CacheManager.getInstance().getCity();
        showCities();
    }

    /**
     * Closing the panel drops the typed filter and the keyboard.
     */
    public void removeView() {
        if (etCity != null) {
            IMEUtils.hideSoftInput(etCity);
            etCity.setText("");
        }
    }

    private void showCities() {
        if (adapter == null) {
            return;
        }
        String key = etCity == null ? "" : etCity.getText().toString().trim();
        List<String> rows = new ArrayList<>();
        rowCities.clear();
        if (locateCity == null) {
            rows.add("正在定位…");
        } else if (locateCity.isEmpty()) {
            rows.add("定位失败");
        } else {
            rows.add("当前定位城市：" + locateCity);
        }
        rowCities.add(locateCity == null || locateCity.isEmpty() ? null : locateCity);
        for (String city : activity.getResources().getStringArray(R.array.select_cities)) {
            if (city.contains(key)) {
                rows.add(city);
                rowCities.add(city);
            }
        }
        adapter.clear();
        adapter.addAll(rows);
    }
}
