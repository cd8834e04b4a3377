/*
 * Supplies the four titles that VideoPlayHelper's download puts into its PlayDownConfig.
 */
package com.baijiayun.jungan.module_course.helper;

public interface VideoInfo {
    String getBasis_title();

    String getChapter_title();

    String getClassify_title();

    String getPeriods_title();
}
