/*
 * Ties view, model and presenter together for the statistics request. Presenter and model carry
 * the same uid and classify_id pair. The model's call yields a Result wrapping TestListData, and
 * the view's callback takes the bare TestListData.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.TestListData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

/**
 * 题库统计
 */
public interface TestListContranct {
    interface TestListView extends MvpView {
        void SuccessData(TestListData data);
    }

    interface TestListModel extends BaseModel {
        Observable<Result<TestListData>> getTestListData(String uid, String classify_id);
    }

    abstract class TestListPresenter extends BasePreaenter<TestListView, TestListModel> {
        public abstract void getTestListData(String uid, String classify_id);
    }
}
