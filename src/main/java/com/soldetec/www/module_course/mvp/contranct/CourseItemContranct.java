/*
 * Declares a paged course item list contract. The presenter and model both take a classify id and
 * a page number. The model answers with an RxJava Observable of a Result wrapping CourseItemList.
 * The view gets a List of CourseItemListBean through SuccessData, and a separate boolean through
 * isLoadData.
 */
package com.soldetec.www.module_course.mvp.contranct;

import com.soldetec.www.module_course.bean.CourseItemList;
import com.soldetec.www.module_course.bean.CourseItemListBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface CourseItemContranct {
    interface CourseItemView extends MvpView {
        void SuccessData(List<CourseItemListBean> itemListBeanList);

        void isLoadData(boolean toLoad);
    }

    interface CourseItemModel extends BaseModel {
        Observable<Result<CourseItemList>> getItemData(String classifyId, int page);
    }

    abstract class CourseItemPresenter extends BasePreaenter<CourseItemView, CourseItemModel> {
        public abstract void getItemData(String classifyId, int page);
    }
}
