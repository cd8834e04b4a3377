package com.wb.baselib.interfaces;

import cn.jiguang.share.android.model.AccessTokenInfo;

/** Result of a third-party sign-in; called only on success, with non-null data. */
public interface JuspLoginCall {
    void getJuspLogin(AccessTokenInfo data, boolean iscallBack);
}
