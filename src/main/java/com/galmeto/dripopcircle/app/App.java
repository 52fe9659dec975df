package com.galmeto.dripopcircle.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.location.BaiduLocator;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.MmkvUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The Application: holds the server address the requests are built from, starts the libraries,
 * and tracks the activity in front and whether the app is in the background.
 */
public class App extends Application {

    /**
     * The server every request goes to; the login screen's environment switch (EnvironmentDialog)
     * points it elsewhere.
     */
    public static String baseUrl = "http://localhost:8080";
    public static String environmentName = "测试环境";

    /**
     * The generated route roots, one per module: ARouter's own and the app's. ARouter finds them by
     * scanning the installed dex; where there is none to scan (a JVM host) they are read here.
     */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app"};

    private static App instance;

    public boolean isInBackground;
    public boolean fromRedEnvelope;
    public boolean realNamePrgFlag;
    /** The one locator the screens share (location.BaiduLocator over the location SDK). */
    public BaiduLocator locationService;

    private Activity currentActivity;
    private int startedActivities;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MmkvUtils.init(this);
        locationService = new BaiduLocator(getApplicationContext());
        initRouter();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    private void initRouter() {
        for (String rootName : ROUTE_ROOTS) {
            try {
                IRouteRoot root = (IRouteRoot) Class.forName(rootName).getConstructor().newInstance();
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                root.loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                Log.w("App", "route root " + rootName + " not loaded: " + e);
            }
        }
        ARouter.init(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Finishes every open screen.
     */
    public void exitApp() {
        ActivityStack.getInstance().exitApp(this);
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            isInBackground = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            isInBackground = startedActivities == 0;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
