/*
 * Shows a fixed web page in a WebView under a title bar. onCreate calls initView, which finds the
 * views, starts the page load and configures the WebView. It then calls processLogic, which sets
 * the title, hides the right-hand text and lets only the left button close the screen. setListener
 * is empty.
 */
package com.soldetec.www.module_usering.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldetec.www.module_usering.R;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.view.TopBarView;

public class AboutWeActivity extends BaseActivity {

    private WebView webview;
    private TopBarView topbarview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_aboutwe);
        initView(savedInstanceState);
        processLogic(savedInstanceState);
        setListener();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webview = getViewById(R.id.webview);
        topbarview = getViewById(R.id.topbarview);
        // The load starts before the settings and client below are applied.
        webview.loadUrl("http://h5.example/#/appabout");
        Log.e("进来了","----");
        WebSettings webSettings = webview.getSettings();
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true); //设置支持缩放按钮
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        // Lets page scripts use DOM storage such as localStorage.
        webSettings.setDomStorageEnabled(true);
        // Fetches the page from the network each time instead of using the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);
        //若上面是false，则该webview不可缩放，这个不管设置什么都不能缩放。
        webSettings.setBuiltInZoomControls(false);
        // Each link the page opens is loaded back into this same WebView, and returning true marks
        // it handled. Navigation therefore stays inside this screen instead of leaving for another
        // app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url", url);
                //重定向本应用中的url
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //标题
        topbarview.getCenterTextView().setText("关于我们");
        topbarview.getRightTextView().setVisibility(View.GONE);
        topbarview.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the back button closes the screen; every other action is ignored.
                if (action == TopBarView.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

    }
}
