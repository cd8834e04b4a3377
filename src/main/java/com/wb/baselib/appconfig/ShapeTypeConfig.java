package com.wb.baselib.appconfig;

import cn.jiguang.share.wechat.Wechat;

/** JShare platform names for third-party sign-in. */
public class ShapeTypeConfig {
    public static final String QQ = cn.jiguang.share.qqmodel.QQ.Name;
    public static final String WX = Wechat.Name;
}
