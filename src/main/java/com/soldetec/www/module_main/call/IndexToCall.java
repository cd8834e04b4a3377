package com.soldetec.www.module_main.call;

/**
 * Callback for opening the second-level course page for the given course_id.
 */
public interface IndexToCall {
    /**
     *
     * 一级目录页面跳转二级目录页面
     */
    void ToCourseActivity(int course_id);
}
