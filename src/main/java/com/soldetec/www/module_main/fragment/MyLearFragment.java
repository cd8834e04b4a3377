/*
 * Lists the user's courses in a ListView backed by a list the fragment owns and the adapter
 * shares. MyLearPresenter fills it through SuccessIndexItemData, which replaces the contents in
 * place and advances page. Pull-to-refresh resets page to 1, and both refresh and load-more call
 * getLearList again. A login-completed RxBus event also reloads the list, and tapping a row routes
 * to course details.
 */
package com.soldetec.www.module_main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.MyLearAdapter;
import com.soldetec.www.module_main.bean.MyLearData;
import com.soldetec.www.module_main.mvp.contranct.MyLearContranct;
import com.soldetec.www.module_main.mvp.presenter.MyLearPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyLearFragment extends MvpFragment<MyLearPresenter> implements MyLearContranct.MyLearView {

    private List<MyLearData> myLearDataList;

    private MyLearAdapter mAdapter;

    private ListView mListView;

    private SmartRefreshLayout swipeRefreshLayout;

    private View fake_status_bar;
    private MultipleStatusView multipleStatusView;

    /**
     * Starts at 1, grows by one on each successful load and is reset to 1 on refresh; it is not
     * passed to getLearList here.
     */
    private int page=1;


    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_mylearn_layout);

        fake_status_bar = getViewById(R.id.fake_status_bar);
        // API 23 (M) and above get statusbar_color, and older devices get statusbar_color_K.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fake_status_bar.setBackgroundResource(R.color.statusbar_color);
        }else {
            fake_status_bar.setBackgroundResource(R.color.statusbar_color_K);
        }

        multipleStatusView= getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        // Leaves the loading state showing until a presenter callback changes it.
        multipleStatusView.showLoading();

        mListView = getViewById(R.id.p_lv);

        swipeRefreshLayout= getViewById(R.id.refreshLayout);

        RefreshUtils.getInstance(swipeRefreshLayout, getActivity()).defaultRefreSh();

        myLearDataList =new ArrayList<>();

        // The adapter keeps this same list instance, so later updates must change its contents
        // rather than assign a new list.
        mAdapter = new MyLearAdapter(myLearDataList, getActivity());

        mListView.setAdapter(mAdapter);

        mListView.setDivider(null);

        mPresenter.getLearList();

        setListener();

        // Only login event 1002 (login done) triggers a reload; other RxLoginBean types are ignored.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class,  new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) throws Exception {
                if (rxLoginBean.getLoginType() == 1002) {
                    mPresenter.getLearList();
                }
            }
        });

    }

    @Override
    public void SuccessIndexItemData(List<MyLearData> listDataList) {
        myLearDataList.clear();
        // Clearing before adding means each response replaces the list rather than appending, even
        // when it comes from load-more.
        myLearDataList.addAll(listDataList);
        mAdapter.notifyDataSetChanged();
        page++;
        multipleStatusView.showContent();
    }

    @Override
    public void LoadMore(boolean isMore) {
        // Passes false whatever isMore says.
        RefreshUtils.getInstance(swipeRefreshLayout, getActivity()).isLoadData(false);

    }

    @Override
    protected MyLearPresenter onCreatePresenter() {
        return new MyLearPresenter(this);
    }

    @Override
    public void ShowLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void NoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void NoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void ErrorData() {

        multipleStatusView.showError();

    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    protected void setListener() {
        super.setListener();

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getLearList();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page before reloading keeps the counter consistent with a fresh first
                // page.
                page=1;
                mPresenter.getLearList();

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("电机了","------");
                // The adapter's items are expected to be MyLearData, otherwise this cast throws
                // ClassCastException.
                MyLearData courseListData= (MyLearData) parent.getItemAtPosition( position);

                ARouter.getInstance()
                        .build("/course/info")
                        .withString("course_id",courseListData.getId())
                        .navigation();
            }
        });


    }

    /**
     * Empty on purpose: this screen shows no loading dialog and relies on MultipleStatusView
     * instead.
     */
    @Override
    public void closeLoadV() {
    }

    @Override
    public void showLoadV(String msg) {
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Pairs with the RxLoginBean registration made in onCreateViewLazy.
        RxBus.getIntanceBus().unSubscribe(this);
    }
}
