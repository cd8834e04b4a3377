/*
 * Holds relative API path templates for the course list, course detail, filter classes, purchase
 * check, chapter playback token, ordering and the live home list. Brace tokens such as {basis_id}
 * mark values that each request must fill in.
 */
package com.soldetec.www.module_course.config;

public interface CourseConfig {

    //获取课程列表（视频）
    String COURSELISTDATA = "api/app/courseBasis/classify_id={type}";

    //获取课程详情页面内容
    String COURSEINFO = "api/app/courseInfo/basis_id={basis_id}/st=0";

    //获取课程的筛选项目列表
    String GETCOURSESXLIST = "api/app/courseClassify";

    //课程是否已购买
    String ISBUY = "api/app/course/checkBuy/basis_id={basis_id}";

    //获取章节的播放凭证（房间码/token）
    String GETBJYVIDEOTOKEN = "api/app/getAppRoomCode/chapter_id={chapter_id}";

    String DOWNORDER = "api/down_order";

    //获取直播首页数据
    String GETLIVEMAINDATA="api/app/getPlayList";


}
