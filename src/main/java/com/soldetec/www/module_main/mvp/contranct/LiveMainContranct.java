/*
 * Declares the MVP contract for the live classroom: one request fetches the live list for a date
 * and classify, the other fetches a token by id.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.BjyTokenData;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

/**
 * 直播教室
 */
public interface LiveMainContranct {

    /**
     * presenter
     */
    abstract class LiveMainPresenter extends BasePreaenter<LiveMainView, LiveMainContranct.LiveMainModel>{
        /**
         * isFirstLoad exists only at presenter level; the model call takes just datetime and
         * classify.
         */
        public abstract void getCurrentListMain(String datetime,String classify,boolean isFirstLoad);

        public abstract void getBjyToken(String id,boolean isShow);
    }

    /**
     * model
     */
    interface LiveMainModel extends BaseModel {
        /**
         * Unlike the token call, the list comes back as LiveMianListData directly, not wrapped in
         * a Result.
         */
        Observable<LiveMianListData> getCurrentListMain(String datetime, String classify);

        /**
         * The isShow flag runs from presenter through model to SuccessBjyToken, so the view
         * receives it back with the BjyTokenData it requested.
         */
        Observable<Result<BjyTokenBean>> getBjyToken(String id,boolean isShow);
    }

    /**
     * 视图
     */
    interface LiveMainView extends MvpView {

        void SuccessData(LiveMianListData data);

        void SuccessBjyToken(BjyTokenData data,boolean isShow);
    }
}
