/*
 * Builds a course list query from a search title and a page. It uses the same course list request
 * as CourseItemModel, so results arrive as CourseItemListBean.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.soldetec.www.module_main.mvp.contranct.SearchContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SearchModel implements SearchContranct.SearchModel {
    @Override
    public Observable<Result<CourseItemListBean>> getIndexItem(String title, int page) {
        Map<String,String> map=new HashMap<>();
        map.put("title",title);
        // Both category ids are sent as empty strings, and the hot, new, free and price keys are
        // left out of this query.
        map.put("classify_id1","");
        map.put("classify_id2","");
        map.put("page",page+"");
        return HttpManager.newInstance().getService(MainApiService.class).getCourseList(map);
    }
}
