/*
 * Returns the main API service's learning list request as an Observable with no parameters and no
 * processing. MyLearPresenter subscribes to it.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.MyLearBean;
import com.soldetec.www.module_main.mvp.contranct.MyLearContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class MyLearModel implements MyLearContranct.MyLearModel {
    @Override
    public Observable<Result<MyLearBean>> getLearList() {
        return HttpManager.newInstance().getService(MainApiService.class).getMyLearList();
    }
}
