/*
 * Sends the feedback map unchanged as url-encoded form fields through the shared HTTP service. Its
 * keys and values are whatever the caller put in, and the Observable is returned unsubscribed.
 */
package com.soldetec.www.module_usering.mvp.model;

import com.soldetec.www.module_usering.api.UserApiService;
import com.soldetec.www.module_usering.bean.FeedbackBean;
import com.soldetec.www.module_usering.mvp.controller.FeedBackController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.Map;

public class FeedBackModel implements FeedBackController.FeedBackModel {
    @Override
    public Observable<Result<FeedbackBean>> setOpinion(Map<String, String> map) {
        return HttpManager.newInstance().getService(UserApiService.class).feedback(map);
    }
}
