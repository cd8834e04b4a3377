package com.soldetec.www.module_main.call;

import com.soldetec.www.module_main.bean.LiveMainListBean;

/**
 * A live lesson row was tapped.
 */
public interface LiveMainCall {
    void getLiveMainOb(LiveMainListBean data);
}
