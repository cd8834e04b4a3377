/*
 * Declares the MVP contract for the home page: the presenter's getIndexData takes no arguments and
 * matches the model's getIndexData, which yields an Observable Result of IndexBean.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.IndexBean;
import com.soldetec.www.module_main.bean.IndexCourseListData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页
 */
public interface IndexItemContranct {

    /**
     * presenter
     */
    abstract class IndexItemPresenter extends BasePreaenter<IndexItemView, IndexItemContranct.IndexItemModel>{
        public abstract void getIndexData();
    }

    /**
     * model
     */
    interface IndexItemModel extends BaseModel {
        Observable<Result<IndexBean>> getIndexData();
    }

    /**
     * 视图
     */
    interface IndexItemView extends MvpView {

        /**
         * The view has two data callbacks, the whole IndexBean and a list of IndexCourseListData,
         * though the model exposes only the one request.
         */
        void SuccessIndexData(IndexBean data);
        void SuccessIndexItemData(List<IndexCourseListData> data);
        void LoadMore(boolean isLoadMore);

    }
}
