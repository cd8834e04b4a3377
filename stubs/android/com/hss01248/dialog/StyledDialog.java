// Stand-in for DialogUtil (com.hss01248.dialog): StyledDialog factory methods. Each returns a ConfigBean
// whose show() builds and shows a real dialog. Dialogs without a view of their own open on the activity
// tracked since init(Context) (the one most recently created or resumed and not yet destroyed).
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

public class StyledDialog {

    private static Activity topActivity;
    private static Dialog loadingDialog;

    public static void init(Context context) {
        if (context instanceof Activity) {
            topActivity = (Activity) context;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private static Activity activity() {
        if (topActivity == null) {
            throw new IllegalStateException("StyledDialog.init(Context) was not called, or no activity is alive");
        }
        return topActivity;
    }

    public static ConfigBean buildCustomBottomSheet(View contentView) {
        return new ConfigBean(contentView.getContext(), ConfigBean.CUSTOM).customView(contentView, Gravity.BOTTOM);
    }

    public static ConfigBean buildCustom(View contentView, int gravity) {
        return new ConfigBean(contentView.getContext(), ConfigBean.CUSTOM).customView(contentView, gravity);
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        // This stub builds a plain AlertDialog, while DialogUtil builds its own iOS-styled dialog
        // layout.
        return new ConfigBean(activity(), ConfigBean.ALERT).texts(title, msg, null, "确定", "取消").listener(listener);
    }

    public static ConfigBean buildNormalInput(CharSequence title, CharSequence hint1, CharSequence hint2,
                                              CharSequence firstTxt, CharSequence secondTxt, MyDialogListener listener) {
        return new ConfigBean(activity(), ConfigBean.INPUT).texts(title, hint1, hint2, firstTxt, secondTxt).listener(listener);
    }

    public static ConfigBean buildIosSingleChoose(List<String> words, MyItemDialogListener listener) {
        return new ConfigBean(activity(), ConfigBean.CHOOSE).items(words, listener);
    }

    /** A modal spinner with a message; dismissLoading() closes it. */
    public static ConfigBean buildLoading(CharSequence msg) {
        dismissLoading();
        return new ConfigBean(activity(), ConfigBean.LOADING).texts(null, msg, null, null, null);
    }

    /** Called by ConfigBean when it shows a loading dialog. */
    public static void setLoadingDialog(Dialog dialog) {
        loadingDialog = dialog;
    }

    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
