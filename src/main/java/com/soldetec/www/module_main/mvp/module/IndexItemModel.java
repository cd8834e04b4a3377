/*
 * Returns the main API service's index data request as an Observable. It sends no parameters and
 * does no processing, and IndexItemPresenter subscribes to the result.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.IndexBean;
import com.soldetec.www.module_main.mvp.contranct.IndexItemContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class IndexItemModel implements IndexItemContranct.IndexItemModel {
    @Override
    public Observable<Result<IndexBean>> getIndexData() {
        return HttpManager.newInstance().getService(MainApiService.class).getIndexData();
    }
}
