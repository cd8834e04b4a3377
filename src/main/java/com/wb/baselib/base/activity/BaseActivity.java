package com.wb.baselib.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen. onCreate does not call the three hooks: subclasses call them after
 * setContentView (MvpActivity calls them itself). Keeps the stack of open activities for AppAllExit.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private ProgressDialog loadDialog;

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        if (isAllImage() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        hidLoadDiaLog();
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    /** true: content is drawn under a transparent status bar. */
    public boolean isAllImage() {
        return false;
    }

    /** Whether the screen may be closed by a swipe gesture. */
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    public <T extends View> T getViewById(int id) {
        return findViewById(id);
    }

    public void showLoadDiaLog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setCanceledOnTouchOutside(false);
        }
        loadDialog.setMessage(msg);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hidLoadDiaLog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /** Alert with the first button → onFirst(), the second → onSecond(); an empty second text means one button. */
    public void showMdDialog(String title, String msg, String firstBtn, String secondBtn, final MyDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(firstBtn, (dialog, which) -> listener.onFirst());
        if (!TextUtils.isEmpty(secondBtn)) {
            builder.setNegativeButton(secondBtn, (dialog, which) -> listener.onSecond());
        }
        builder.setOnCancelListener(dialog -> listener.onCancle()).show();
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /** Finishes every open activity; the process keeps running. */
    public void AppAllExit() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
        ACTIVITIES.clear();
    }
}
