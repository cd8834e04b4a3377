package com.soldetec.www.module_course.call;

import com.soldetec.www.module_course.bean.CourseInfoChildData;

/**
 * The download icon of a lesson was tapped.
 */
public interface VideoStatusCall {
    void getVideoCall(CourseInfoChildData courseInfoChildData);
}
