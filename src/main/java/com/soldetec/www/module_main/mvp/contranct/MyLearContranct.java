/*
 * Declares the MVP contract for the my-learning list: getLearList takes no arguments on either
 * side, and the model yields an Observable Result of MyLearBean.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.MyLearBean;
import com.soldetec.www.module_main.bean.MyLearData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的学习
 */
public interface MyLearContranct {

    /**
     * presenter
     */
    abstract class MyLearPresenter extends BasePreaenter<MyLearView, MyLearModel>{
        public abstract void getLearList();
    }

    /**
     * model
     */
    interface MyLearModel extends BaseModel {
        Observable<Result<MyLearBean>> getLearList();
    }

    /**
     * 视图
     */
    interface MyLearView extends MvpView {

        /**
         * The view gets MyLearData rows, plus a load-more flag through LoadMore.
         */
        void SuccessIndexItemData(List<MyLearData> data);
        void LoadMore(boolean isLoadMore);

    }
}
