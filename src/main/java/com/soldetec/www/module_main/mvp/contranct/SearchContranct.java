/*
 * Declares the MVP contract for search: a title and page number go from presenter to model, whose
 * getIndexItem returns the same Result of CourseItemListBean used by the course list.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.soldetec.www.module_main.bean.CourseItemListData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索
 */
public interface SearchContranct {

    /**
     * presenter
     */
    abstract class SearchPresenter extends BasePreaenter<SearchView, SearchContranct.SearchModel>{
        /**
         * title and page map one for one to the model call of the same name.
         */
        public abstract void getIndexItem(String title, int page);
    }

    /**
     * model
     */
    interface SearchModel extends BaseModel {
        Observable<Result<CourseItemListBean>> getIndexItem(String title, int page);
    }

    /**
     * 视图
     */
    interface SearchView extends MvpView {

        /**
         * Results arrive as CourseItemListData rows, with LoadMore passing the load-more state
         * separately.
         */
        void SuccessIndexItemData(List<CourseItemListData> data);
        void LoadMore(boolean isLoadMore);

    }
}
