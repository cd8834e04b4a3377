package com.soldetec.www.module_course.api;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.BuyBean;
import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.soldetec.www.module_course.bean.CourseItemList;
import com.soldetec.www.module_course.bean.CourseSelectClassBean;
import com.soldetec.www.module_course.bean.LiveMainBean;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 *
 * 课程Api
 */
public interface CourseApiService {

    /**
     * 首页列表
     */
    @GET("api/app/courseBasis/classify_id={type}")
    Observable<Result<CourseItemList>> getCourseList(@Path("type") String classify_id, @Query("page") String page);

    /**
     * 课程详情
     */
    @GET("api/app/courseInfo/basis_id={basis_id}/st=0")
    Observable<Result<CourseInfoBean>> getCourseInfo(@Path("basis_id") String id);

    /**
     * 课程查询分类
     */
    @GET("api/app/courseClassify")
    Observable<Result<CourseSelectClassBean>> getCourseSelectClass();

    /**
     * 获取回放/直播
     */
    @FormUrlEncoded
    @POST("api/app/getPlayList")
    Observable<Result<LiveMainBean>> getLiveMainData(@FieldMap Map<String, String> params);

    /**
     * bjy获取token
     *
     * @param chapterId 根据点获取
     */
    @GET("api/app/getAppRoomCode/chapter_id={chapter_id}")
    Observable<Result<BjyTokenBean>> getBjyVideoToken(@Path("chapter_id") String chapterId);

    /**
     * 判断是否购买
     */
    @GET("api/app/course/checkBuy/basis_id={basis_id}")
    Observable<Result<BuyBean>> getIsBuy(@Path("basis_id") String basisId);

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("api/down_order")
    Observable<Result> downOrder(@FieldMap Map<String, String> params);

}
