package com.wb.baselib.interfaces;

/** Per-module Application hooks, found with ClassUtils and called by the Application. */
public interface IApplicationDelegate {
    void onCreate();

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);
}
