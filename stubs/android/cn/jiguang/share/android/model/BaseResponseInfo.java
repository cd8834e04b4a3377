// Stand-in for JShare (cn.jiguang.share.android): base type of the data an AuthListener receives.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}
