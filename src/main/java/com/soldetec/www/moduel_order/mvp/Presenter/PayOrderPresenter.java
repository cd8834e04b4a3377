/*
 * Requests payment data for an order from one of two endpoints, payZfb or payWx, and hands the
 * returned bean to the matching PayOrderView callback. Both methods follow the same sequence:
 * showLoadV before the request, closeLoadV when it settles, and then either SuccessZfb or
 * SuccessWx, or showErrorMsg with the exception's message.
 */
package com.soldetec.www.moduel_order.mvp.Presenter;

import com.soldetec.www.moduel_order.bean.WxPayBean;
import com.soldetec.www.moduel_order.bean.ZfbPayBean;
import com.soldetec.www.moduel_order.mvp.contranct.PayOrderContranct;
import com.soldetec.www.moduel_order.mvp.model.PayOrderModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class PayOrderPresenter extends PayOrderContranct.PayOrderPresenter {

    public PayOrderPresenter(PayOrderContranct.PayOrderView mView) {
        this.mView = mView;
        mModel = new PayOrderModel();
    }

    @Override
    public void payZfb(String orderId) {
        // The progress is shown before the request starts, and both the success path and the
        // failure path below close it with closeLoadV.
        mView.showLoadV("下单中...");
        HttpManager.newInstance().commonRequest(mModel.payZfb(orderId), new BaseObserver<Result<ZfbPayBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<ZfbPayBean> zfbPayBeanResult) {
                mView.closeLoadV();
              // Any response that reaches onSuccess is forwarded as payment data, because this
              // method does not inspect the status code the way postComment in OrderInfoPresenter
              // does.
              mView.SuccessZfb(zfbPayBeanResult.getData());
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

    @Override
    public void payWx(String orderId) {
        mView.showLoadV("下单中...");
        HttpManager.newInstance().commonRequest(mModel.payWx(orderId), new BaseObserver<Result<WxPayBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<WxPayBean> wxPayBeanResult) {
                mView.closeLoadV();
                // Mirrors payZfb and differs only in the model call and in the WxPayBean it passes
                // to SuccessWx.
                mView.SuccessWx(wxPayBeanResult.getData());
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
