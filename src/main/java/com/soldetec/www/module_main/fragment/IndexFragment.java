/*
 * Shows the home page list, built from a single IndexBean returned by the presenter, with
 * pull-to-refresh but no paging. A loading dialog opens on the first load and on each retry tap,
 * and a successful load closes it, hides the message text and sets a fresh IndexItemAdapter on the
 * list. NoNetWork, NoData and ErrorData hide the list and turn error_tv into a message that
 * requests the data again when tapped. The top bar's right button opens SearchActivity.
 */
package com.soldetec.www.module_main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.IndexItemAdapter;
import com.soldetec.www.module_main.bean.IndexBean;
import com.soldetec.www.module_main.bean.IndexCourseListData;
import com.soldetec.www.module_main.mvp.contranct.IndexItemContranct;
import com.soldetec.www.module_main.mvp.presenter.IndexItemPresenter;
import com.soldetec.www.module_main.ui.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.TopBarView;

import java.util.List;

/**
 * 首页
 */
public class IndexFragment extends MvpFragment<IndexItemPresenter> implements IndexItemContranct.IndexItemView {

    private SmartRefreshLayout swipeRefreshLayout;
    private ListView mListView;
    private TopBarView topBarView;
    private TextView error_tv;
    private View fake_status_bar;

    @Override
    protected IndexItemPresenter onCreatePresenter() {
        return new IndexItemPresenter(this);
    }

    @Override

    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_index_layout);
        fake_status_bar=getViewById(R.id.fake_status_bar);
        // API 23 and above get statusbar_color for the fake_status_bar view, and older versions
        // get statusbar_color_K.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            fake_status_bar.setBackgroundResource(R.color.statusbar_color);
        }else{
            fake_status_bar.setBackgroundResource(R.color.statusbar_color_K);
        }

        mListView=getViewById(R.id.p_lv);
        error_tv=getViewById(R.id.error_tv);
        mListView.setDivider(null);
        topBarView=getViewById(R.id.index_tb);
        ShowLoadView();
        swipeRefreshLayout = getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance(swipeRefreshLayout,getActivity()).defaultRefreSh();
        // Only pull-to-refresh stays enabled; this page keeps no page counter.
        swipeRefreshLayout.setEnableLoadMore(false);
        mPresenter.getIndexData();
        // Must run after swipeRefreshLayout and topBarView are looked up, because it attaches
        // listeners to both.
        setListener();

    }

    @Override
    protected void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh requests the data again without opening the loading dialog.
                mPresenter.getIndexData();
            }
        });

        /**调到搜索界面*/
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action){
                    case TopBarView.ACTION_RIGHT_BUTTON:
                        ToActivityUtil.newInsance().toNextActivity(getActivity(), SearchActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void SuccessIndexData(IndexBean indexBean) {
        // A new adapter is built for each response instead of updating an existing one, so every
        // refresh rebuilds the list from the latest IndexBean.
        mListView.setAdapter(new IndexItemAdapter(getActivity(),indexBean));
        mListView.setVisibility(View.VISIBLE);
        error_tv.setVisibility(View.GONE);
        hidLoadDiaLog();

    }

    @Override
    public void SuccessIndexItemData(List<IndexCourseListData> list) {

    }

    @Override
    public void LoadMore(boolean isLoad) {
        RefreshUtils.getInstance(swipeRefreshLayout,getActivity()).isLoadData(isLoad);
        // Load more is switched off again after RefreshUtils handles the state, which keeps the
        // list on refresh only.
        swipeRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void ShowLoadView() {
        showLoadV("请稍等...");
    }

    @Override
    public void NoNetWork() {
        // Each error state sets its own retry listener on error_tv and replaces the previous one.
        // A tap reopens the dialog and requests again.
        mListView.setVisibility(View.GONE);
        error_tv.setVisibility(View.VISIBLE);
        error_tv.setText("无网络");
        error_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次加载
                ShowLoadView();
                mPresenter.getIndexData();
            }
        });
    }

    @Override
    public void NoData() {
        mListView.setVisibility(View.GONE);
        error_tv.setVisibility(View.VISIBLE);
        error_tv.setText("无数据");
        error_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次加载
                ShowLoadView();
                mPresenter.getIndexData();
            }
        });
    }

    @Override
    public void ErrorData() {
        mListView.setVisibility(View.GONE);
        error_tv.setVisibility(View.VISIBLE);
        error_tv.setText("服务器繁忙");
        hidLoadDiaLog();
        error_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次加载
                ShowLoadView();
                mPresenter.getIndexData();
            }
        });
    }

    @Override
    public void showLoadV(String msg) {
            // A dialog rather than an in-layout loading view; closeLoadV, a successful load and
            // the error view dismiss it.
            showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public boolean isLazyFragment() {
        // Returns true, while CourseMainFragment returns false.
        return true;
    }
}
