package tech.ixnelin.taxi.user.app;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAppComponent;
import tech.ixnelin.taxi.user.module.ApiModule;
import tech.ixnelin.taxi.user.module.AppModule;
import tech.ixnelin.taxi.user.utils.AppUtils;
import tech.ixnelin.taxi.user.utils.SharedPreferencesUtil;

/**
 * Builds the AppComponent that every screen's setupActivityComponent receives, and keeps the last
 * located position that the map screens share.
 */
public class MyApplication extends Application {
    /**
     * 最近一次定位的位置，由 BaseMapActivity 写入
     */
    public static double startLat;
    public static double startlng;
    public static String LOCATION_ADDRESS = "";
    /**
     * 是否开通包车、拼车业务
     */
    public static boolean HAS_BUS = true;
    public static boolean HAS_PIN = true;

    private AppComponent appComponent;
    private Executor executor;
    /**
     * 人脸识别：照片路径 → person id
     */
    private final Map<String, String> mPathToPersonId = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Constant reads the app context when it loads, so AppUtils comes first.
        AppUtils.init(this);
        SharedPreferencesUtil.init(this, getPackageName() + "_preferences", Context.MODE_PRIVATE);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule())
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    public Map<String, String> getmPathToPersonId() {
        return mPathToPersonId;
    }
}
