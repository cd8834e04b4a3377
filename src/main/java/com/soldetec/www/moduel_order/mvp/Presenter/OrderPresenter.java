/*
 * Fetches the orders for one pay_states filter from OrderModel and reports to the OrderView: the
 * list on success, NoData when the list is empty or missing, and ErrorData on failure.
 */
package com.soldetec.www.moduel_order.mvp.Presenter;

import com.soldetec.www.moduel_order.bean.OrderBean;
import com.soldetec.www.moduel_order.mvp.contranct.OrderContract;
import com.soldetec.www.moduel_order.mvp.model.OrderModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class OrderPresenter extends OrderContract.OrderPresenter {
    public OrderPresenter(OrderContract.OrderView mView) {
        this.mView = mView;
        mModel = new OrderModel();
    }

    @Override
    public void getOrderList(String pay_states) {
        HttpManager.newInstance().commonRequest(mModel.getOrderList(pay_states), new BaseObserver<Result<OrderBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<OrderBean> orderBeanResult) {
                // The list sits one level down, in the OrderBean's getData(). A null list and a
                // zero-size list both lead to NoData, so SuccessData only receives lists with at
                // least one order.
                if (orderBeanResult.getData().getData() == null||orderBeanResult.getData().getData().size()==0) {
                    mView.NoData();
                    return;
                }
                mView.SuccessData(orderBeanResult.getData().getData());
            }

            @Override
            public void onFail(ApiException e) {
                mView.ErrorData();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
