/*
 * Links view, model and presenter for fetching one page of messages. The model returns a Result
 * wrapping a whole PageBean, while the view receives a plain list of MessageBean rows and a
 * separate boolean.
 */
package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.MessageBean;
import com.soldetec.www.module_public.bean.PageBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the paged message list of one user.
 */
public interface MessageNotifyController {
    interface MessageNotifyView extends MvpView {
        void setdata(List<MessageBean> messageBeanList);
        void isLoadData(boolean bool);
    }
    interface MessageNotifyModel extends BaseModel {
        /**
         * Takes the same id and page pair as the presenter method; MessageNotifyModel passes both
         * through as they are.
         */
        Observable<Result<PageBean>> getMessage(String id, int page);
    }
    abstract class MessageNotifyPresenter extends BasePreaenter<MessageNotifyView, MessageNotifyModel> {
        /**
         * id is the user's uid; page starts at 1.
         */
        public abstract void getMessage(String id, int page);
    }
}
