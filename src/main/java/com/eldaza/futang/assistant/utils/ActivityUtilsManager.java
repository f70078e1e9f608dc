package com.eldaza.futang.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldaza.futang.assistant.feature.login.LoginActivity;
import com.eldaza.futang.common.storage.CommonSharePreference;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：BaseActivity 创建时加入、销毁时移除
 */
public class ActivityUtilsManager {
    private static final ActivityUtilsManager sManager = new ActivityUtilsManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityUtilsManager getManager() {
        return sManager;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭栈中所有该类的页面
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 栈中是否有该类的页面
     */
    public boolean equalsActivity(Class<?> cls) {
        for (Activity activity : mActivities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public void exitApp() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * 登录失效：清除登录信息，带着提示打开登录页，关闭其它页面；已因此关闭的页面不再打开登录页
     */
    public void intentLogin(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        clearUserInfo();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("un_login_msg", message);
        context.startActivity(intent);
        exitApp();
    }

    public void clearUserInfo() {
        CommonSharePreference.clear();
    }
}
