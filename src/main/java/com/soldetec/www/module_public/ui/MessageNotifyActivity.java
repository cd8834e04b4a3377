/*
 * Shows the logged-in user's messages as a paged list with pull-to-refresh and load-more. initView
 * builds one adapter over the shared `list` and asks the presenter for page 1. The presenter
 * answers through the view callbacks: `setdata` for rows, `NoData`, `ErrorData` or `NoNetWork` for
 * the status view. The `page` field ties the requests to the results. Refresh resets it to 1,
 * load-more sends it unchanged, and `setdata` clears on page 1 and advances it after each
 * delivered page. Tapping a row opens the message detail for that row's id.
 */
package com.soldetec.www.module_public.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.adapter.MessageAdapter;
import com.soldetec.www.module_public.bean.MessageBean;
import com.soldetec.www.module_public.mvp.controller.MessageNotifyController;
import com.soldetec.www.module_public.mvp.presenter.MessageNotifyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/public/messagelist")
public class MessageNotifyActivity extends MvpActivity<MessageNotifyPresenter>
        implements MessageNotifyController.MessageNotifyView {
    private ListView listView;
    private TopBarView topBarView;
    private SmartRefreshLayout swipeRefreshLayout;
    private MultipleStatusView multipleStatusView;
    /**
     * Backing list owned by this activity and shared with the adapter; it is changed in place so
     * the adapter sees every update.
     */
    private List<MessageBean> list;
    private MessageAdapter messageAdapter;
    /**
     * Number of the next page to request; it starts at 1 and only setdata moves it forward.
     */
    private int page=1;

    @Override
    protected MessageNotifyPresenter onCreatePresenter() {
        return new MessageNotifyPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_messagenotify);
        multipleStatusView=getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        topBarView=getViewById(R.id.topbarview);
        listView=getViewById(R.id.p_lv);
        swipeRefreshLayout=getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance(swipeRefreshLayout,this).defaultRefreSh();
        topBarView.getCenterTextView().setText(R.string.public_notify);
        topBarView.getRightTextView().setVisibility(View.GONE);
        list=new ArrayList<>();
        messageAdapter=new MessageAdapter(this,list);
        listView.setAdapter(messageAdapter);
        // First request uses page 1, so setdata clears the empty list and then sets page to 2.
        mPresenter.getMessage(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),page);
        setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == TopBarView.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id travels as an int extra named "id"; Integer.parseInt throws
                // NumberFormatException if the id string is not a decimal integer.
                ToActivityUtil.newInsance().toNextActivity(MessageNotifyActivity.this,MessageDetailActivity.class,new String[]{"id"},
                        new int[]{Integer.parseInt(list.get(position).getId())});
                messageAdapter.updateItem(listView,position);
            }
        });
        /**下拉刷新*/
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next setdata replace the rows instead of appending to
                // them.
                page=1;
                mPresenter.getMessage(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),page);
            }
        });
        /**加载更多*/
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No increment here because setdata already advanced page; e.g. after the first
                // load page is 2, this asks for page 2, and the append leaves page at 3.
                mPresenter.getMessage(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),page);
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
       showLongToast(msg);
    }

    @Override
    public void setdata(List<MessageBean> messageBeanList) {
        // Page 1 means an initial load or a refresh, so the old rows are discarded; later pages
        // append.
        if (page==1){
            list.clear();
        }
        list.addAll(messageBeanList);
        messageAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
        // Advances even when the delivered list is empty, so the next load-more asks for the
        // following page.
        page++;
    }

    @Override
    public void showLoadV(String message) {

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
    public void isLoadData(boolean bool) {
        // Hands the flag to RefreshUtils for the same refresh layout, which decides how the
        // refresh and load-more state reacts to it.
        RefreshUtils.getInstance(swipeRefreshLayout,this).isLoadData(bool);
    }
}
