package com.soldetec.www.module_course.bean;

import java.util.List;

/**
 * Reply of courseClassify. The list is in field app, as CourseClassflyBean reads it.
 */
public class CourseSelectClassBean {

    private List<CourseSelectClassData> app;

    public List<CourseSelectClassData> getList() {
        return app;
    }

    public void setList(List<CourseSelectClassData> app) {
        this.app = app;
    }
}
