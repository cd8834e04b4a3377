package com.soldetec.www.module_course.mvp.contranct;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.BjyTokenData;
import com.soldetec.www.module_course.bean.LiveMianListData;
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
         * isPullToRefresh exists only at presenter level; the model call takes just cookie and
         * token.
         */
        public abstract void getCurrentListMain(String cookie,String token,boolean isPullToRefresh);

        public abstract void getBjyToken(String cookie,boolean isShow);
    }

    /**
     * model
     */
    interface LiveMainModel extends BaseModel {
        /**
         * Unlike getBjyToken, this stream emits LiveMianListData directly, not wrapped in Result.
         */
        Observable<LiveMianListData> getCurrentListMain(String cookie, String token);

        Observable<Result<BjyTokenBean>> getBjyToken(String cookie,boolean isShow);
    }

    /**
     * 视图
     */
    interface LiveMainView extends MvpView {

        void SuccessData(LiveMianListData data);

        /**
         * Carries an isShow flag like the one passed to getBjyToken.
         */
        void SuccessBjyToken(BjyTokenData data,boolean isShow);
    }
}
