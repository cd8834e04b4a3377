package com.soldetec.www.module_main.bean;

/**
 * One row of the user-centre menu: icon, label and the ARouter path it opens (none for a row
 * handled by its label).
 */
public class UserMainBean {

    private int resId;
    private String resName;
    private String path;

    /**
     * extra is not kept; the menu passes null.
     */
    public UserMainBean(int resId, String resName, Object extra) {
        this(resId, resName, extra, null);
    }

    public UserMainBean(int resId, String resName, Object extra, String path) {
        this.resId = resId;
        this.resName = resName;
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public String getResName() {
        return resName;
    }

    public String getPath() {
        return path;
    }
}
