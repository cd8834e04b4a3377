// Stand-in for FinestWebView (com.thefinestartist.finestwebview): the web page screen. A title bar
// (close button, title, optional url line), a thin progress bar and a WebView loading the url extra.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FinestWebViewActivity extends Activity {

    static final String EXTRA_URL = "finest.url", EXTRA_TITLE = "finest.title", EXTRA_UPDATE_TITLE = "finest.updateTitle",
            EXTRA_ICON_COLOR = "finest.iconColor", EXTRA_TITLE_SIZE = "finest.titleSize", EXTRA_JAVASCRIPT = "finest.js",
            EXTRA_PROGRESS_HEIGHT = "finest.progressHeight", EXTRA_PROGRESS_COLOR = "finest.progressColor",
            EXTRA_TITLE_COLOR = "finest.titleColor", EXTRA_TOOLBAR_COLOR = "finest.toolbarColor",
            EXTRA_STATUS_BAR_COLOR = "finest.statusBarColor", EXTRA_BACK_CLOSES = "finest.backCloses",
            EXTRA_CLOSE_ENTER = "finest.closeEnter", EXTRA_CLOSE_EXIT = "finest.closeExit", EXTRA_SHOW_URL = "finest.showUrl";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        float density = getResources().getDisplayMetrics().density;
        if (extras.containsKey(EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(extras.getInt(EXTRA_STATUS_BAR_COLOR));
        }

        TextView close = new TextView(this);
        close.setText("✕");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        close.setTextColor(extras.getInt(EXTRA_ICON_COLOR, Color.BLACK));
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> finish());

        TextView title = new TextView(this);
        title.setText(extras.getString(EXTRA_TITLE, ""));
        title.setTextColor(extras.getInt(EXTRA_TITLE_COLOR, Color.BLACK));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, extras.getFloat(EXTRA_TITLE_SIZE, 18 * density));
        title.setSingleLine(true);
        TextView urlLine = new TextView(this);
        urlLine.setTextColor(extras.getInt(EXTRA_TITLE_COLOR, Color.BLACK));
        urlLine.setSingleLine(true);
        urlLine.setVisibility(extras.getBoolean(EXTRA_SHOW_URL, true) ? View.VISIBLE : View.GONE);
        LinearLayout titles = new LinearLayout(this);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER_VERTICAL);
        titles.addView(title);
        titles.addView(urlLine);

        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setBackgroundColor(extras.getInt(EXTRA_TOOLBAR_COLOR, Color.WHITE));
        int barHeight = (int) (56 * density);
        toolbar.addView(close, new LinearLayout.LayoutParams(barHeight, barHeight));
        toolbar.addView(titles, new LinearLayout.LayoutParams(0, barHeight, 1f));

        ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        if (extras.containsKey(EXTRA_PROGRESS_COLOR)) {
            progress.getProgressDrawable().setColorFilter(extras.getInt(EXTRA_PROGRESS_COLOR), PorterDuff.Mode.SRC_IN);
        }

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(extras.getBoolean(EXTRA_JAVASCRIPT, true));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                urlLine.setText(url);
            }
        });
        boolean updateTitle = extras.getBoolean(EXTRA_UPDATE_TITLE, true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (updateTitle && pageTitle != null) {
                    title.setText(pageTitle);
                }
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar);
        root.addView(progress, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                extras.getInt(EXTRA_PROGRESS_HEIGHT, (int) (2 * density))));
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        String url = extras.getString(EXTRA_URL);
        urlLine.setText(url);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** backPressToClose(false): the back key steps back through the page history before closing. */
    @Override
    public void onBackPressed() {
        if (!getIntent().getBooleanExtra(EXTRA_BACK_CLOSES, true) && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(getIntent().getIntExtra(EXTRA_CLOSE_ENTER, 0), getIntent().getIntExtra(EXTRA_CLOSE_EXIT, 0));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
