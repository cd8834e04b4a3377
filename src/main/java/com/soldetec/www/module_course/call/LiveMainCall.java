package com.soldetec.www.module_course.call;

import com.soldetec.www.module_course.bean.LiveMainListBean;

/**
 * A live lesson row was tapped.
 */
public interface LiveMainCall {
    void getLiveMainOb(LiveMainListBean data);
}
