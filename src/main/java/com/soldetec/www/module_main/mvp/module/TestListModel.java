package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.TestListData;
import com.soldetec.www.module_main.mvp.contranct.TestListContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The caller passes the user uid and the class id, which are sent as uid and classify_id.
 */
public class TestListModel implements TestListContranct.TestListModel {
    @Override
    public Observable<Result<TestListData>> getTestListData(String uid, String classify_id) {
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("classify_id",classify_id);
        return HttpManager.newInstance().getService(MainApiService.class).getTestListData(map);
    }
}
