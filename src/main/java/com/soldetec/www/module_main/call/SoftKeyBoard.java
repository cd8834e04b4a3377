/*
 * Detects the soft keyboard opening and closing by watching how tall the activity window's visible
 * frame is after each global layout pass. Each pass compares the new height with the last recorded
 * one and reports a drop or rise of more than 200 pixels to the listener as the size of the
 * change. The static setListener builds an instance and attaches the listener. The instance stays
 * reachable through the layout listener it registers on the decor view.
 */
package com.soldetec.www.module_main.call;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出添加监听
 */
public class SoftKeyBoard {
    private View rootView;//activity的根视图
    /**
     * Zero means no height has been recorded yet, so the first layout pass only stores its height
     * and reports nothing.
     */
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoard(final Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int displayHight = r.height();
                System.out.println(displayHight + "");

                //若果之前没有记录过话，将其赋值
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = displayHight;
                    return;
                }
                //视图可视部分高度没有改变
                if (rootViewVisibleHeight == displayHight) {
                    return;
                }

                //根视图显示高度小于上次的，可以判断软键盘弹出
                if (rootViewVisibleHeight - displayHight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - displayHight);
                    }
                    rootViewVisibleHeight = displayHight;
                    return;
                }
                //根视图显示高度大于上次的，可以判断软键盘隐藏
                if (displayHight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(displayHight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = displayHight;

                    return;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * 软键盘显示与隐藏的回调
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoard(activity).setOnSoftKeyBoardChangeListener(listener);
    }
}
