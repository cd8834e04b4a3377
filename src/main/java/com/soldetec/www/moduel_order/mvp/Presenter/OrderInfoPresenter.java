/*
 * Loads one order's details and posts a comment for it, and reports the results to an
 * OrderInfoView. Each request passes an observable from OrderInfoModel to
 * HttpManager.commonRequest, with a BaseObserver whose onSuccess and onFail call back into the
 * view. getOrderInfo reports both a missing info object and any failure as ErrorData. postComment
 * brackets its request with showLoadV and closeLoadV, and it reports a non-200 status or a failure
 * through showErrorMsg.
 */
package com.soldetec.www.moduel_order.mvp.Presenter;

import com.soldetec.www.moduel_order.bean.OrderInfoBean;
import com.soldetec.www.moduel_order.mvp.contranct.OrderInfoContract;
import com.soldetec.www.moduel_order.mvp.model.OrderInfoModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class OrderInfoPresenter extends OrderInfoContract.OrderInfoPresenter {
    public OrderInfoPresenter(OrderInfoContract.OrderInfoView mView) {
        this.mView = mView;
        mModel = new OrderInfoModel();
    }

    @Override
    public void getOrderInfo(String orderId) {
        // When no view is attached, no request is started.
        if (mView == null) return;
        HttpManager.newInstance().commonRequest(mModel.getOrderInfo(orderId), new BaseObserver<Result<OrderInfoBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<OrderInfoBean> result) {
                // A response whose data has no info object is handled like a failure, so the view
                // shows its error state instead of receiving null.
                if (result.getData().getInfo() == null) {
                    mView.ErrorData();
                    return;
                }
                mView.SuccessOrderData(result.getData().getInfo());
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

    @Override
    public void postComment(String shopId, String orderContent, String orderStar) {
        mView.showLoadV("提交中....");
        HttpManager.newInstance().commonRequest(mModel.postComment(shopId,orderContent,orderStar), new BaseObserver<Result>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result result) {
                // closeLoadV runs first on both the success path and the failure path, so the
                // progress shown before the request is dismissed whatever the outcome.
                mView.closeLoadV();
                // Only status 200 counts as a posted comment. For example, a response with status
                // 500 still arrives here, but it shows the server's message through showErrorMsg.
                if(result.getStatus()==200) {
                    mView.SuccessPostComment();
                }else{
                    mView.showErrorMsg(result.getMsg());
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
