/*
 * Fetches one message's details by id and passes the response data to the view. No loading view is
 * shown. A failure is only logged, so the view gets no callback when the request fails.
 */
package com.soldetec.www.module_public.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.soldetec.www.module_public.mvp.controller.MessageDetailsController;
import com.soldetec.www.module_public.mvp.model.MessageDetailsModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MessageDetailsPresenter extends MessageDetailsController.MessageDetailsPresenter{
    /**
     * Sets the view and a new MessageDetailsModel, both of which getMessageDetails uses.
     */
    public MessageDetailsPresenter(MessageDetailsController.MessageDetailsView mView) {
        this.mView = mView;
        this.mModel=new MessageDetailsModel();
    }

    @Override
    public void getMessageDetails(int messageId) {
        HttpManager.newInstance().commonRequest(mModel.getMessageDetails(messageId),new BaseObserver<Result<MessageDetailsBean>>(AppUtils.getContext()) {

            @Override
            public void onSuccess(Result<MessageDetailsBean> messageDetailsBeanResult) {
                // Logs the server message at error level on success.
                Log.e("onSuccess: ",""+messageDetailsBeanResult.getMsg());
                // Only the data payload reaches the view, not the Result wrapper, and it is passed
                // without a null check.
                mView.setData(messageDetailsBeanResult.getData());
            }

            @Override
            public void onFail(ApiException e) {
                Log.e("onFail: ",e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });




    }
}
