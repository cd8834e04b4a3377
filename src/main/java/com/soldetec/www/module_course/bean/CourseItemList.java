/*
 * Wraps one page of course rows in a single list field; the list stays null if the reply omits it.
 */
package com.soldetec.www.module_course.bean;

import java.util.List;

/**
 * One page of the course list.
 */
public class CourseItemList {

    private List<CourseItemListBean> list;

    public List<CourseItemListBean> getList() {
        return list;
    }

    public void setList(List<CourseItemListBean> list) {
        this.list = list;
    }
}
