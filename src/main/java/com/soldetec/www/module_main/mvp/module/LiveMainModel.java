/*
 * Fetches the live course schedule for a date and a category and regroups it by day into a
 * LiveMianListData; separately it returns the token request for an id. getCurrentListMain wraps
 * the work in Observable.create. On subscription, getPostData sends the request and subscribes to
 * it, and each response goes to getOldData, which builds the grouped result and pushes it to the
 * same emitter. That emitter is shared by the three methods and is the only path by which results
 * and errors reach the subscriber.
 */
package com.soldetec.www.module_main.mvp.module;

import android.util.Log;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.LiveMainBean;
import com.soldetec.www.module_main.bean.LiveMainData;
import com.soldetec.www.module_main.bean.LiveMainListBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.mvp.contranct.LiveMainContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveMainModel implements LiveMainContranct.LiveMainModel {
    @Override
    public Observable<LiveMianListData> getCurrentListMain(String datetime, String classify) {
        // The emitter is passed to the inner request. This observable emits at most once per
        // response, passes a failed request on as its error and never calls onComplete itself.
        return Observable.create(new ObservableOnSubscribe<LiveMianListData>() {
            @Override
            public void subscribe(ObservableEmitter<LiveMianListData> e) throws Exception {
                getPostData(datetime, classify,e);
            }
        });
    }

    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String id, boolean isDown) {
        MainApiService service = HttpManager.newInstance().getService(MainApiService.class);
        return service.getBjyVideoToken(id);
    }
    /**
     * Puts datetime and classify into the request map and subscribes to the live schedule request.
     * Each response's data body is handed to getOldData, and a failed request goes to the outer
     * emitter as its error.
     */
    private void getPostData(String datetime, String classify ,ObservableEmitter<LiveMianListData> e){
        Map<String,String > map=new HashMap<>();
        map.put("datetime",datetime);
        map.put("classify",classify);
        MainApiService service = HttpManager.newInstance().getService(MainApiService.class);
        service.getLiveMainData(map).subscribe(new Observer<Result<LiveMainBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result<LiveMainBean> liveMainBeanResult) {
                LiveMainBean data = liveMainBeanResult.getData();
                getOldData(data,e);

            }

            @Override
            public void onError(Throwable throwable) {
                e.onError(throwable);

            }

            @Override
            public void onComplete() {


            }
        });
    }
    /**
     * Walks the day entries in response order, adding each day's label to the title list and using
     * it as the key for that day's course list. Because the map is a LinkedHashMap, its key order
     * matches the title order: entries Mon[a], Tue[b] give titles [Mon, Tue] and map {Mon=[a],
     * Tue=[b]}. If two entries share a label, the title appears twice, while the map keeps one key
     * at its first position holding the later list.
     */
    private void getOldData(LiveMainBean beans,ObservableEmitter<LiveMianListData> e){
        Log.e("被调用次数","---");
        List<String> dates=new ArrayList<>();
        LinkedHashMap<String,List<LiveMainListBean>>map=new LinkedHashMap<>();
        LiveMianListData listData=new LiveMianListData();
            for (LiveMainData data:beans.getList()){
                Log.e("这个是加入的时间",data.getDays());
                dates.add(data.getDays());
                map.put(data.getDays(),data.getCourseList());
            }
        listData.setMap(map);
        listData.setTitles(dates);
        e.onNext(listData);

    }

}
