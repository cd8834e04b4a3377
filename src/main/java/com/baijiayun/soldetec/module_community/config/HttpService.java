/*
 * Declares the community module's Retrofit endpoints, each returning an RxJava Flowable that runs
 * the call when subscribed. Responses come in three shapes: Result wrapping a typed bean or a raw
 * JsonObject, ListItemResult for paged lists, and a bare Result where only success matters. Path
 * values are spliced into the URL as key=value segments. Page, count, limit and st go in the query
 * string, and write calls are form-encoded POST bodies.
 */
package com.baijiayun.soldetec.module_community.config;

import io.reactivex.Flowable;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.soldetec.module_community.bean.GroupDetailBean;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;
import com.baijiayun.soldetec.module_community.bean.TopicCommentBean;
import com.baijiayun.soldetec.module_community.bean.TopicDetailBean;
import com.baijiayun.soldetec.module_community.bean.TopicInfoBean;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

import www.baijiayun.module_common.bean.ListItemResult;

/**
 * The sort argument of getAllGroupList is sent under the query key st. The comment endpoint needs
 * both page and limit, while the favourite and participation lists take page and count.
 * submitComment sends whatever keys the caller puts in the map as form fields, so the caller owns
 * the field names. joinGroup sends its flag as the form field states.
 */
public interface HttpService {
    //1.获取圈子信息列表
    @GET("api/app/discuss/getMoreGroup")
    Flowable<Result<JsonObject>> getAllGroupList(
            @Query("st") int sort);

    //2.查询热门圈子
    @GET("api/app/discuss/getGroup")
    Flowable<Result<JsonObject>> getHotGroup();

    //3.查询话题列表
    @GET("api/app/discuss/getQuestion/type={type}/group_id={group_id}")
    Flowable<ListItemResult<TopicInfoBean>> getTopicList(
            @Path("type") int type,
            @Path("group_id") int group_id,
            @Query("page") int page);

    //4.查看话题内容
    @GET("api/app/discuss/question/question_id={question_id}")
    Flowable<Result<TopicDetailBean>> getTopicDetail(
            @Path("question_id") int question_id,
            @Query("st") int st);

    //5.查看话题评论列表
    @GET("api/app/discuss/comment/question_id={question_id}")
    Flowable<ListItemResult<TopicCommentBean>> getTopicComment(
            @Path("question_id") int question_id,
            @Query("page") int page,
            @Query("limit") int limit);

    //6.创建话题评论
    @FormUrlEncoded
    @POST("api/app/discuss/createComment")
    Flowable<Result> submitComment(
            @FieldMap() Map<String, String> params);

    //7.用户点赞或取消点赞
    @GET("api/app/discuss/questionLike")
    Flowable<Result<JsonObject>> topRate(
            @Query("question_id") int question_id,
            @Query("status") int status);

    //8.用户收藏话题
    @FormUrlEncoded
    @POST("api/app/discuss/userCollect")
    Flowable<Result<JsonObject>> starTopic(
            @Field("question_id") int question_id);

    //9.获取用户圈子信息
    @GET("api/app/discuss/group/group_id={group_id}")
    Flowable<Result<GroupDetailBean>> getGroupDetail(
            @Path("group_id") int group_id,
            @Query("st") int st);

    //10.管理用户圈子
    @FormUrlEncoded
    @POST("api/app/discuss/userGroup")
    Flowable<Result> joinGroup(
            @Field("group_id") int group_id,
            @Field("states") int states);

    //11.获取用户收藏列表
    @GET("api/app/discuss/myCollect")
    Flowable<ListItemResult<TopicInfoBean>> getFavoritesInfo(
            @Query("page") int page,
            @Query("count") int count);

    //12.获取用户参与列表
    @GET("api/app/discuss/myPart")
    Flowable<ListItemResult<TopicInfoBean>> getParticipateInfo(
            @Query("page") int page,
            @Query("count") int count);

    //13.获取用户创建或参与圈子信息
    @GET("api/app/discuss/myGroup")
    Flowable<ListItemResult<GroupInfoBean>> getMyAllGroupList();
}
