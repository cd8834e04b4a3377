package com.soldetec.www.module_main.bean;

import java.util.List;

/**
 * Reply of courseClassify, the same reply CourseClassflyBean reads, so the list is in field app.
 */
public class CourseSelectClassBean {

    private List<CourseClassflyData> app;

    public List<CourseClassflyData> getList() {
        return app;
    }

    public void setList(List<CourseClassflyData> app) {
        this.app = app;
    }
}
