/*
 * Declares the Retrofit endpoints the main module calls, each returning an RxJava Observable of a
 * shared Result envelope around one response bean. The POST methods are form-encoded, so every
 * entry of the passed map becomes a form field; the GET methods send no body. getClassFlyData and
 * getCourseSelectClass request the same relative path but decode it into different bean types, so
 * both types must fit that one response shape.
 */
package com.soldetec.www.module_main.api;

import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.CourseClassflyBean;
import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.bean.IndexBean;
import com.soldetec.www.module_main.bean.LiveMainBean;
import com.soldetec.www.module_main.bean.MyLearBean;
import com.soldetec.www.module_main.bean.TestListData;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * In getBjyVideoToken the chapter id is substituted into the last path segment after the literal
 * chapter_id= text, and Retrofit URL-encodes it by default; with the RxJava adapter no request is
 * made until the returned Observable is subscribed.
 */
public interface MainApiService {

    /**
     * 获取直播列表
     */
    @FormUrlEncoded
    @POST("api/app/getPlayList")
    Observable<Result<LiveMainBean>> getLiveMainData(@FieldMap Map<String, String> params);

    /**
     * 首页
     */
    @GET("api/appIndex")
    Observable<Result<IndexBean>> getIndexData();

    /**
     * 选课中心：课程分类接口
     */
    @GET("api/app/courseClassify")
    Observable<Result<CourseClassflyBean>> getClassFlyData();

    /**
     * 课程列表接口
     */
    @FormUrlEncoded
    @POST("api/app/courseBasis")
    Observable<Result<CourseItemListBean>> getCourseList(@FieldMap Map<String, String> params);

    /**
     * 点播课程课程分类接口
     */
    @GET("api/app/courseClassify")
    Observable<Result<CourseSelectClassBean>> getCourseSelectClass();

    /**
     * bjy播放token
     */
    @GET("api/app/getAppRoomCode/chapter_id={chapter_id}")
    Observable<Result<BjyTokenBean>> getBjyVideoToken(@Path("chapter_id") String chapter_id);

    /**
     * 统计数据
     */
    @FormUrlEncoded
    @POST("api/app/statistics")
    Observable<Result<TestListData>> getTestListData(@FieldMap Map<String, String> params);

    /**
     * 我的课程
     */
    @GET("api/app/myCourse")
    Observable<Result<MyLearBean>> getMyLearList();
}
