package com.soldetec.www.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.hss01248.dialog.StyledDialog;
import com.soldetec.www.module_blackplay.PlayVideoApp;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.classs.ClassUtils;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.interfaces.IApplicationDelegate;

import org.lzh.framework.updatepluginlib.UpdateConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Sets up what the modules expect at start: the base library's context, the backend's address,
 * dialogs, the update check, ARouter, each module's IApplicationDelegate and the video SDK.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        HttpManager.init(getString(R.string.app_base_url));
        StyledDialog.init(this);
        UpdateConfig.getConfig().init(this).setUrl(getString(R.string.app_base_url) + "api/app/version");
        registerRoutes();
        ARouter.init(this);
        List<IApplicationDelegate> delegates = ClassUtils.getObjectsWithInterface(this, IApplicationDelegate.class, "com.soldetec.www");
        for (IApplicationDelegate delegate : delegates) {
            delegate.onCreate();
        }
        PlayVideoApp.newInstance().init(this);
    }

    /**
     * ARouter looks for its generated route tables in the APK's dex files, and without its build
     * plugin it finds none here. Like that plugin, hand it their names before init.
     */
    private void registerRoutes() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String routes = Consts.ROUTE_ROOT_PAKCAGE + "." + Consts.SDK_NAME + Consts.SEPARATOR;
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                        routes + Consts.SUFFIX_ROOT + Consts.SEPARATOR + "app",
                        routes + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + "app",
                        routes + Consts.SUFFIX_ROOT + Consts.SEPARATOR + "arouterapi",
                        routes + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + "arouterapi")))
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
    }

}
