// Stand-in for FinestWebView (com.thefinestartist.finestwebview): Builder whose show(url) opens
// FinestWebViewActivity with the chosen title, colours, progress bar, JavaScript and back-key settings.
// The stand-in has no collapsing toolbar and no icon menu, so toolbarScrollFlags and showIconMenu change nothing.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {
        private final Context context;
        private final Intent intent;
        private int enterAnim, exitAnim;

        public Builder(Context context) {
            this.context = context;
            this.intent = new Intent(context, FinestWebViewActivity.class);
        }

        public Builder titleDefault(String title) {
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE, title);
            return this;
        }

        public Builder updateTitleFromHtml(boolean update) {
            intent.putExtra(FinestWebViewActivity.EXTRA_UPDATE_TITLE, update);
            return this;
        }

        /**
         * The library applies these flags to its collapsing toolbar's scrolling; this stub drops
         * them, so any value leaves the title bar fixed.
         */
        public Builder toolbarScrollFlags(int flags) {
            return this;
        }

        public Builder iconDefaultColorRes(int colorRes) {
            intent.putExtra(FinestWebViewActivity.EXTRA_ICON_COLOR, context.getResources().getColor(colorRes));
            return this;
        }

        /**
         * The library uses this to show or hide its menu icon; this stub ignores the argument and
         * draws no menu in any case.
         */
        public Builder showIconMenu(boolean show) {
            return this;
        }

        public Builder titleSizeRes(int dimenRes) {
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE_SIZE, context.getResources().getDimension(dimenRes));
            return this;
        }

        public Builder webViewJavaScriptEnabled(boolean enabled) {
            intent.putExtra(FinestWebViewActivity.EXTRA_JAVASCRIPT, enabled);
            return this;
        }

        public Builder progressBarHeight(int px) {
            intent.putExtra(FinestWebViewActivity.EXTRA_PROGRESS_HEIGHT, px);
            return this;
        }

        public Builder progressBarHeight(float px) {
            return progressBarHeight(Math.round(px));
        }

        public Builder progressBarColorRes(int colorRes) {
            intent.putExtra(FinestWebViewActivity.EXTRA_PROGRESS_COLOR, context.getResources().getColor(colorRes));
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE_COLOR, context.getResources().getColor(colorRes));
            return this;
        }

        public Builder toolbarColorRes(int colorRes) {
            intent.putExtra(FinestWebViewActivity.EXTRA_TOOLBAR_COLOR, context.getResources().getColor(colorRes));
            return this;
        }

        public Builder statusBarColorRes(int colorRes) {
            intent.putExtra(FinestWebViewActivity.EXTRA_STATUS_BAR_COLOR, context.getResources().getColor(colorRes));
            return this;
        }

        public Builder backPressToClose(boolean close) {
            intent.putExtra(FinestWebViewActivity.EXTRA_BACK_CLOSES, close);
            return this;
        }

        /** Open animations (enter, exit) play on show; close animations on finish. */
        public Builder setCustomAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            enterAnim = openEnter;
            exitAnim = openExit;
            intent.putExtra(FinestWebViewActivity.EXTRA_CLOSE_ENTER, closeEnter);
            intent.putExtra(FinestWebViewActivity.EXTRA_CLOSE_EXIT, closeExit);
            return this;
        }

        public Builder showUrl(boolean show) {
            intent.putExtra(FinestWebViewActivity.EXTRA_SHOW_URL, show);
            return this;
        }

        public void show(String url) {
            intent.putExtra(FinestWebViewActivity.EXTRA_URL, url);
            if (context instanceof Activity) {
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
