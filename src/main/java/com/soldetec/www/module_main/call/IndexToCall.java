package com.soldetec.www.module_main.call;

/**
 * Callback for switching to the course tab with a free/paid option (1 free, 2 paid).
 */
public interface IndexToCall {
    /**
     *
     * 一级目录页面跳转二级目录页面
     */
    void ToCourseActivity(int option);
}
