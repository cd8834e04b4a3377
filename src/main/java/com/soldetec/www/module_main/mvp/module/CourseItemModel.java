/*
 * Collects the course list filters into a string map and passes it to the main API service's
 * course list request. The Observable from that request is returned unchanged for
 * CourseItemPresenter to subscribe to.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.soldetec.www.module_main.mvp.contranct.CourseItemContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CourseItemModel implements CourseItemContranct.CourseItemModel {
    @Override
    public Observable<Result<CourseItemListBean>> getItemData(String title, String classify_id1, String classify_id2, String is_hot, String is_new, String is_free, String is_price, int page) {
        // Every filter key is put even when its value is null or empty, so the map always holds
        // the same eight keys.
        Map<String,String> map=new HashMap<>();
        map.put("title",title);
        map.put("classify_id1",classify_id1);
        map.put("classify_id2",classify_id2);
        map.put("is_hot",is_hot);
        map.put("is_new",is_new);
        map.put("is_free",is_free);
        map.put("is_price",is_price);
        // The page number is sent as text: page 2 becomes "2".
        map.put("page",page+"");
        return HttpManager.newInstance().getService(MainApiService.class).getCourseList(map);

    }
}
