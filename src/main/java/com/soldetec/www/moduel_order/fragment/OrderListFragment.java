/*
 * Shows one filtered list of orders in a ListView, with a status view that switches between
 * loading, content, empty, error and no-network states. newInstance stores the filter in the
 * arguments, and onCreateViewLazy reads it, connects the adapter to a list the fragment owns, and
 * asks OrderPresenter for the orders. The presenter answers through the OrderView callbacks, which
 * refill that list or change the status view. Tapping a row opens OrderInfoActivity for that
 * order.
 */
package com.soldetec.www.moduel_order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soldetec.www.moduel_order.R;
import com.soldetec.www.moduel_order.adapter.OrdeItemAdapter;
import com.soldetec.www.moduel_order.bean.OrderData;
import com.soldetec.www.moduel_order.mvp.Presenter.OrderPresenter;
import com.soldetec.www.moduel_order.mvp.contranct.OrderContract;
import com.soldetec.www.moduel_order.ui.OrderInfoActivity;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends MvpFragment<OrderPresenter> implements OrderContract.OrderView {

    private String pay_states;
    private ListView mListView;
    private OrdeItemAdapter mAdapter;
    private List<OrderData> orderDatas;

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    /**
     * The pay_states value travels in the argument bundle so onCreateViewLazy can read it back,
     * and it is passed unchanged to getOrderList.
     */
    public static OrderListFragment newInstance(String pay_states) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pay_states", pay_states);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected OrderPresenter onCreatePresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.public_mu_listview);
        // This depends on the fragment having been built through newInstance, which is what sets
        // the arguments bundle.
        pay_states = getArguments().getString("pay_states");
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        mListView = getViewById(R.id.p_lv);
        // SuccessData refills this same list in place and then notifies mAdapter, which was
        // constructed with it.
        orderDatas = new ArrayList<>();
        mAdapter = new OrdeItemAdapter(getActivity(), orderDatas);
        mListView.setAdapter(mAdapter);
        // The request is sent only after the status view, list and adapter exist, because every
        // callback touches them.
        mPresenter.getOrderList(pay_states);
        setListener();
    }

    @Override
    protected void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's OrderData supplies the order id and cover, which are passed to
                // ToActivityUtil as the pairs orderId and courseImag.
                OrderData data = (OrderData) parent.getItemAtPosition(position);
                ToActivityUtil
                        .newInsance()
                        .toNextActivity(getActivity(), OrderInfoActivity.class,new String[][]{{"orderId",data.getOrder_id()},{"courseImag",data.getCourse_cover()}});
            }
        });
    }

    private MultipleStatusView multipleStatusView;

    @Override
    public void SuccessData(List<OrderData> datas) {
        // Clearing before addAll replaces the previous result instead of appending to it, so a
        // repeated load does not duplicate rows.
        orderDatas.clear();
        orderDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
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

    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public void showLoadV(String msg) {

    }
}
