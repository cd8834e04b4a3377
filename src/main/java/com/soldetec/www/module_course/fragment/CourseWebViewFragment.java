/*
 * Shows a course detail web page for one course id inside an embedded WebView. newInstcace stores
 * the id in the fragment arguments, and onCreateViewLazy reads it back, appends it to a fixed page
 * address and loads it, then configures the view and installs a client that keeps every followed
 * link inside this same view.
 */
package com.soldetec.www.module_course.fragment;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldetec.www.module_course.R;
import com.wb.baselib.base.fragment.LazyFragment;

public class CourseWebViewFragment  extends LazyFragment {

    private String tid;
    private WebView course_wb;

    public static CourseWebViewFragment newInstcace(String tid){
        CourseWebViewFragment browserFm = new CourseWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid",tid);
        browserFm.setArguments(bundle);
        return browserFm;
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_webview_layout);
        // The "tid" argument exists only when the fragment was built through newInstcace, and
        // getArguments() returns null otherwise.
        tid = getArguments().getString("tid");
        course_wb = getViewById(R.id.course_wb);
        course_wb.loadUrl("http://h5.course.example/#/appDetail?tid="+tid);
        WebSettings mWs= course_wb.getSettings();
        mWs.setJavaScriptEnabled(true);
        //允许js代码
        mWs.setJavaScriptEnabled(true);
        mWs.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWs.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWs.setBuiltInZoomControls(true); //可以缩小放大

        // 不显示缩放按钮
        mWs.setDisplayZoomControls(false);

        mWs.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes the page come from the network on every load instead of from the
        // WebView cache.
        mWs.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWs.setSupportZoom(false);
        // This later call replaces the true set above, so built-in zoom ends up off, matching
        // setSupportZoom(false).
        mWs.setBuiltInZoomControls(false);

        //设置这个就不会打开外部浏览器，只会在当前webview显示
        course_wb.setWebViewClient(new WebViewClient(){
            // 在这里进行url跳转的监听
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url",url);
                view.loadUrl(url);
                // Returning true tells the WebView the app handled the link itself, and loading it
                // into the same view keeps navigation inside the app.
                return true;
            }
        });
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
