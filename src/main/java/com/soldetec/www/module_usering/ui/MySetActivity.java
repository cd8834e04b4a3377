/*
 * Settings screen reached by the route "/user/set". initView binds the views and shows the current
 * image cache size, and setListener wires each row. Back closes the screen, and the edit row
 * routes to the sign-in screen with the login extra set to 3. The cache row asks for confirmation,
 * then clears Glide's cache and reads the size again, while about and feedback open their
 * activities. Log-out revokes share authorisations, clears stored login data, posts two
 * RxLoginBean events and finishes.
 */
package com.soldetec.www.module_usering.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.soldetec.www.module_usering.R;
import com.wb.baselib.appconfig.ShapeTypeConfig;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.cache.GlideCatchUtil;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.JpushUtils;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

/**
 * 我的设置界面
 */
@Route(path = "/user/set")
public class MySetActivity extends BaseActivity {

    private TopBarView topBarView;
    private TextView editMobile;
    private RelativeLayout cache;
    private TextView cacheSize;
    private TextView aboutWe;
    private TextView feedback;
    private TextView logOut;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_set);
        // initView must run before setListener, which uses every field it sets; processLogic is
        // not called here.
        initView(savedInstanceState);

        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topBarView = getViewById(R.id.topbarview);
        editMobile = getViewById(R.id.tv_editmobile);
        cache = getViewById(R.id.ll_cache);
        cacheSize = getViewById(R.id.tv_cachesize);
        aboutWe = getViewById(R.id.tv_aboutwe);
        feedback = getViewById(R.id.tv_feedback);
        logOut = getViewById(R.id.btn_logout);
        //加载缓存图片大小
        String cacheSizeStr = GlideCatchUtil.getInstance(this).getCacheSize();
        cacheSize.setText(cacheSizeStr);
    }

    @Override
    protected void setListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == TopBarView.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        editMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/public/SignInActivity").withInt("login", 3).navigation();

            }
        });
        cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onFirst clears the cache and rewrites the size label. onSecond only calls
                // dismissLoading and leaves the cache untouched.
                StyledDialog.buildIosAlert("", "确定清除本地缓存?", new MyDialogListener() {

                    @Override
                    public void onFirst() {
                        //清除glide缓存
                        GlideManager.getInstance().clearCache(MySetActivity.this.getApplicationContext());
                        //更新缓存大小
                        String cacheSizeStr = GlideCatchUtil.getInstance(MySetActivity.this).getCacheSize();
                        cacheSize.setText(cacheSizeStr);
                    }

                    @Override
                    public void onSecond() {
                        StyledDialog.dismissLoading();

                    }


                }).show();
            }
        });
        aboutWe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.newInsance().toNextActivity(MySetActivity.this, AboutWeActivity.class);
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.newInsance().toNextActivity(MySetActivity.this, FeedBackactivity.class);
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除分享授权
                clearDsf();
                AppLoginUserInfoUtils.getInstance().clearAllInfo();
                //发送退出登录事件
                RxBus.getIntanceBus().post(new RxLoginBean(1003));
                RxBus.getIntanceBus().post(new RxLoginBean(99));
                finish();
            }
        });
    }

    /**
     * 清除分享数据 授权信息
     */
    private void clearDsf() {
        // Revokes the WX authorisation, then starts the same for QQ without waiting. Each listener
        // only logs its outcome, so an error or cancel does not stop the log-out.
        JpushUtils.getInstance().JuspLoginDeleteAuthorize(ShapeTypeConfig.WX, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                Log.e("删除授权", "*------");
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                Log.e("错误授权", "*------");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.e("取消删除授权", "*------");
            }
        });
        JpushUtils.getInstance().JuspLoginDeleteAuthorize(ShapeTypeConfig.QQ, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                Log.e("删除授权", "*------");
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                Log.e("错误授权", "*------");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.e("取消删除授权", "*------");
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
