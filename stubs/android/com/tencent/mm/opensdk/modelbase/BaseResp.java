// Stand-in for the WeChat Open SDK's BaseResp (com.tencent.mm.opensdk.modelbase): WeChat's answer to a
// request; errCode 0 = done, -2 = cancelled by the user.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
