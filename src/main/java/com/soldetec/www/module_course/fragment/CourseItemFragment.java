/*
 * Shows a paged list of course items for one class id, loaded through CourseItemPresenter and
 * appended to one adapter-backed list. Building the view requests page 1, pull-to-refresh resets
 * to page 1, and load-more asks for the current page. The presenter answers through SuccessData,
 * which clears on page 1, appends and advances the page. It can also answer through the status
 * callbacks, which switch the MultipleStatusView among loading, empty, error and no-network views.
 * isLoadData hands the presenter's flag to the shared refresh helper.
 */
package com.soldetec.www.module_course.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.CourseItemAdapter;
import com.soldetec.www.module_course.bean.CourseItemListBean;
import com.soldetec.www.module_course.mvp.contranct.CourseItemContranct;
import com.soldetec.www.module_course.mvp.presenter.CourseItemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class CourseItemFragment extends MvpFragment<CourseItemPresenter> implements CourseItemContranct.CourseItemView {
    private ListView mListView;
    private List<CourseItemListBean> courseItemListBeans;
    private CourseItemAdapter mAdapter;
    private String type;
    /**
     * Next page to request: it starts at 1, moves forward only in SuccessData and goes back to 1
     * only on refresh, so a failed load-more retries the same page.
     */
    private int page=1;

    private SmartRefreshLayout swipeRefreshLayout;

    private MultipleStatusView multipleStatusView;



    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected CourseItemPresenter onCreatePresenter() {
        return new CourseItemPresenter(this);
    }

    public static CourseItemFragment newInstance(String type){
        CourseItemFragment courseItemFragment = new CourseItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseitemtype",type);
        courseItemFragment.setArguments(bundle);
        return courseItemFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_public_listview);
        type=getArguments().getString("courseitemtype");
        multipleStatusView=getViewById(R.id.multiplestatusview);

        multipleStatusView.showContent();
        // Calling showLoading after showContent leaves the loading view up until a presenter
        // callback replaces it.
        multipleStatusView.showLoading();

        swipeRefreshLayout=getViewById(R.id.refreshLayout);

        RefreshUtils.getInstance(swipeRefreshLayout,getActivity()).defaultRefreSh();

        mListView=getViewById(R.id.p_lv);
        // SuccessData edits this same list in place and then notifies the adapter built on it.
        courseItemListBeans=new ArrayList<>();
        mAdapter=new CourseItemAdapter(courseItemListBeans, getActivity());

        mListView.setAdapter(mAdapter);

        // The first request comes after the status view, adapter and list exist, because the
        // presenter's callbacks use all three.
        mPresenter.getItemData(type,page);

        setListener();

    }

    @Override
    public void showLoadV(String msg) {


    }

    @Override
    public void closeLoadV() {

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
    public void showErrorMsg(String errorMsg) {
        showLongToast(errorMsg);
    }

    @Override
    public void SuccessData(List<CourseItemListBean> result) {
        // Trace: the first load with page 1 clears and fills the list, and page becomes 2.
        // Load-more fetches page 2 and appends, and page becomes 3. A refresh sets page to 1, so
        // the next success replaces everything.
        if(page==1){
            courseItemListBeans.clear();
        }
        courseItemListBeans.addAll(result);
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();

        page=page+1;

    }

    @Override
    public void isLoadData(boolean toLoad) {
        RefreshUtils.getInstance(swipeRefreshLayout,getActivity()).isLoadData(toLoad);
    }

    @Override
    protected void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                mPresenter.getItemData(type,page);
            }
        });


        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                mPresenter.getItemData(type,page);

            }
        });
    }
}
