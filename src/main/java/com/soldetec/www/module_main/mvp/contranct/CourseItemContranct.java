/*
 * Declares the MVP contract for the filtered course list. The presenter's getItemData takes the
 * same title, two classify ids, four flag strings and page as the model's getItemData, which
 * returns an Observable of Result wrapping CourseItemListBean. The view receives the course rows
 * as CourseItemListData through SuccessData and a load-more flag through isLoadData.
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
 * 课程列表
 */
public interface CourseItemContranct {

    /**
     * presenter
     */
    abstract class CourseItemPresenter extends BasePreaenter<CourseItemView, CourseItemContranct.CourseItemModel>{
        /**
         * All filters travel as strings; only the page number is an int.
         */
        public abstract void getItemData(String title, String classify_id1, String classify_id2, String is_hot, String is_new, String is_free, String is_price, int page);
    }

    /**
     * model
     */
    interface CourseItemModel extends BaseModel {
        Observable<Result<CourseItemListBean>> getItemData(String title, String classify_id1, String classify_id2, String is_hot, String is_new, String is_free, String is_price, int page);
    }

    /**
     * 视图
     */
    interface CourseItemView extends MvpView {

        void SuccessData(List<CourseItemListData> data);

        void isLoadData(boolean isLoadmore);
    }
}
