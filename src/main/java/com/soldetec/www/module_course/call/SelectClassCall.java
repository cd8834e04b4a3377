package com.soldetec.www.module_course.call;

/**
 * The class selection changed.
 */
public interface SelectClassCall {
    void userSelectOcc();
}
