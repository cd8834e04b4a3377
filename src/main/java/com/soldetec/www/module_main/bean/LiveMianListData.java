package com.soldetec.www.module_main.bean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Live lessons grouped by day, built by LiveMainModel: map keeps the days in server order and
 * titles lists them.
 */
public class LiveMianListData {

    private LinkedHashMap<String, List<LiveMainListBean>> map;
    private List<String> titles;

    public LinkedHashMap<String, List<LiveMainListBean>> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, List<LiveMainListBean>> map) {
        this.map = map;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
