// Stand-in for JShare (cn.jiguang.share): the WeChat platform name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
