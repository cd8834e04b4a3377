/*
 * Supplies the live schedule and the chapter video token for the live main screen.
 * getCurrentListMain wraps a network call in an Observable, so every subscription runs
 * getPostData, which sends the day and classification as a map. Each response is regrouped by
 * emitGroupedByDay into an ordered list of day titles and a day-to-courses map, emitted as one
 * LiveMianListData. Network errors are passed to the emitter, but the emitter is never completed
 * here. getBjyToken goes straight to the API and does not use its isShow argument.
 */
package com.soldetec.www.module_course.mvp.module;

import android.util.Log;

import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.LiveMainBean;
import com.soldetec.www.module_course.bean.LiveMainData;
import com.soldetec.www.module_course.bean.LiveMainListBean;
import com.soldetec.www.module_course.bean.LiveMianListData;
import com.soldetec.www.module_course.mvp.contranct.LiveMainContranct;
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

public class LiveMainModel implements LiveMainContranct.LiveMainModel{

    @Override
    public Observable<LiveMianListData> getCurrentListMain(final String datetime, final String classify) {
        return Observable.create(new ObservableOnSubscribe<LiveMianListData>() {
            @Override
            public void subscribe(ObservableEmitter<LiveMianListData> emitter) throws Exception {
                // Runs once per subscription, so subscribing twice sends two requests.
                getPostData(datetime,classify,emitter);
            }
        });
    }

    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String chapterId, boolean isShow) {
        return HttpManager.newInstance().getService(CourseApiService.class).getBjyVideoToken(chapterId);
    }

    private void getPostData(String day, String classify , final ObservableEmitter<LiveMianListData> emitter){
        Map<String,String> map = new HashMap<>();
        map.put("datetime",day);
        map.put("classify",classify);
        HttpManager.newInstance().getService(CourseApiService.class).getLiveMainData(map).subscribe(new Observer<Result<LiveMainBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result<LiveMainBean> value) {
                // Each response turns into exactly one emitted item.
                emitGroupedByDay(value.getData(),emitter);
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }

            // The inner completion is not passed on, so a subscriber sees only onNext or onError
            // from this stream.
            @Override
            public void onComplete() {

            }
        });
    }

    private void emitGroupedByDay(final LiveMainBean liveMainBean , final ObservableEmitter<LiveMianListData> emitter){
        Log.e("被调用次数","---");
        List<String> titles = new ArrayList<>();
        // LinkedHashMap keeps server order, so iterating the map matches titles. If a day repeats,
        // as in A, B, A, titles becomes [A, B, A] while the map keeps two entries, A first but
        // holding the third list, then B.
        LinkedHashMap<String, List<LiveMainListBean>> map = new LinkedHashMap<>();
        for(LiveMainData liveMainData : liveMainBean.getList()){
            Log.e("这个是加入的时间",liveMainData.getDays());
            titles.add(liveMainData.getDays());
            map.put(liveMainData.getDays(),liveMainData.getCourseList());
        }
        LiveMianListData data = new LiveMianListData();
        data.setMap(map);
        data.setTitles(titles);
        emitter.onNext(data);
    }
}
