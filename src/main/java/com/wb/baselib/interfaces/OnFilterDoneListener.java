package com.wb.baselib.interfaces;

/** A filter chosen in a DropDownMenu panel. type: 0 分类, 1 排序, 2 筛选. */
public interface OnFilterDoneListener {
    void onFilterDone(int type, String title, String id, String description);
}
