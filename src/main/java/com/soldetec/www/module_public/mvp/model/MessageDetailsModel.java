/*
 * Fetches one message by passing the id straight to the shared HTTP service. The returned
 * Observable is cold, so no request is sent until something subscribes.
 */
package com.soldetec.www.module_public.mvp.model;

import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.mvp.controller.MessageDetailsController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class MessageDetailsModel implements MessageDetailsController.MessageDetailsModel {
    @Override
    public Observable<Result<MessageDetailsBean>> getMessageDetails(int messageId) {
        return HttpManager.newInstance().getService(HttpApiService.class).getMessageDetails(messageId);
    }
}
