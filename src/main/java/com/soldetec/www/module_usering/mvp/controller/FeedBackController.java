/*
 * Links view, model and presenter for submitting feedback. Presenter and model take the same
 * string form map, and the model yields a Result wrapping FeedbackBean. The view receives that
 * whole Result, not just the bean.
 */
package com.soldetec.www.module_usering.mvp.controller;

import com.soldetec.www.module_usering.bean.FeedbackBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for sending the user's feedback text.
 */
public interface FeedBackController {
    interface FeedBackView extends MvpView {
        void setData(Result<FeedbackBean> data);
    }
    interface FeedBackModel extends BaseModel {
        Observable<Result<FeedbackBean>> setOpinion(Map<String, String> map);
    }
    abstract class FeedBackPresenter extends BasePreaenter<FeedBackView, FeedBackModel> {
        public abstract void setOpinion(Map<String, String> map);
    }
}
