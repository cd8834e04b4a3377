package com.soldetec.www.module_main.call;

/**
 * Called when a countdown reaches zero.
 */
public interface Action {
    void onAction();
}
