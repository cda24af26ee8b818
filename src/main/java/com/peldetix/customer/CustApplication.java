package com.peldetix.customer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

import com.peldetix.customer.uitls.AppUtil;
import com.peldetix.customer.uitls.SharedUtils;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;

/**
 * The manifest's application: sets up the preferences and the IM SDK, keeps the live activities,
 * and carries the region chosen in the address screens (province, city, district).
 */
public class CustApplication extends MyMobApplication {

    private static CustApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    public String ProvinceName = "";
    public String CityName = "";
    public String DistrictName = "";
    public int ProvinceId;
    public int CityId;
    public int DistrictId;

    public static CustApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedUtils.getInstance().init(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppUtil.screenWidth = metrics.widthPixels;
        AppUtil.screenHeight = metrics.heightPixels;
        RongIM.init(this, Config.RONGCLOUD_APPKEY);
    }

    /**
     * The name of the process this code runs in, or null if the system does not list it.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
