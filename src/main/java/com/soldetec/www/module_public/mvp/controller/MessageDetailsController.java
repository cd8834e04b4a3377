/*
 * Joins the MVP roles for showing one message. Presenter and model both take an int message id,
 * the model's call gives a Result wrapping MessageDetailsBean, and the view's setData takes the
 * bare bean.
 */
package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

/**
 * Contract for showing one message.
 */
public interface MessageDetailsController {
    interface MessageDetailsView extends MvpView {
        void setData(MessageDetailsBean data);
    }
    interface MessageDetailsModel extends BaseModel {
        Observable<Result<MessageDetailsBean>> getMessageDetails(int messageId);
    }
    abstract class MessageDetailsPresenter extends BasePreaenter<MessageDetailsView, MessageDetailsModel> {
        public abstract void getMessageDetails(int messageId);
    }
}
