/*
 * Relative request paths for the main module's API calls. GETBJYVIDEOTOKEN is the only entry whose
 * path holds a {chapter_id} placeholder.
 */
package com.soldetec.www.module_main.config;

public interface MainHttpUrlConfig {

    /** 首页的数据  */
    String GETINDEXDATA="api/appIndex";

    /**首页课程分类数据*/
    String GETCOURSESXLIST="api/app/courseClassify";

    /**课程列表数据*/
    String COURSELISTDATA="api/app/courseBasis";

    /**获取直播主列表*/
    String GETLIVEMAINDATA="api/app/getPlayList";

    /**获取一级分类数据**/
    String GETONECLASSFLY="api/app/oneClassify";


    /** 获取我学的课程列表*/
    String GETMYLEARLIST="api/app/myCourse";

    /**获取用户考试列表*/
    String GETTESTLISTITEMDATA="api/app/statistics";

    /**通过章节id获取直播token*/
    String GETBJYVIDEOTOKEN="api/app/getAppRoomCode/chapter_id={chapter_id}";



}
