/*
 * Defers building a fragment's content until it is first visible. onCreateView returns an empty
 * FrameLayout at once. createLazy runs onCreateViewLazy from onCreateView, setUserVisibleHint or
 * onResume, whichever first finds the root present, the fragment visible and the content not yet
 * built. onResumeLazy and onDestroyViewLazy run only while content is built. onDestroyView resets
 * the state so that a recreated view is built again.
 */
package com.wb.baselib.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds its content in onCreateViewLazy: at once when isLazyFragment() is false, otherwise the
 * first time the fragment is visible to the user (setUserVisibleHint(true) or resumed while
 * visible). Does not call initView() or setListener(); subclasses do.
 */
public abstract class LazyFragment extends BaseFragment implements View.OnClickListener {
    private LayoutInflater inflater;
    private FrameLayout root;
    private View contentView;
    private Bundle savedState;
    /**
     * True once onCreateViewLazy has run for the current root. It is the guard that keeps the
     * three entry points from building twice.
     */
    private boolean isInit;

    public abstract boolean isLazyFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        root = new FrameLayout(inflater.getContext());
        isInit = false;
        if (!isLazyFragment() || getUserVisibleHint()) {
            createLazy();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView or after onDestroyView, when root is
        // null. Building then waits for onCreateView or onResume.
        if (isVisibleToUser && root != null && !isInit) {
            createLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isInit && root != null && getUserVisibleHint()) {
            createLazy();
        }
        // This also runs on the resume that has just built the content, so onResumeLazy always
        // follows onCreateViewLazy.
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        root = null;
        contentView = null;
        super.onDestroyView();
    }

    private void createLazy() {
        // The flag is set before the callback, so a visibility change raised during
        // onCreateViewLazy cannot start a second build.
        isInit = true;
        onCreateViewLazy(savedState);
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public void initView() {
    }

    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    protected void setContentView(int layoutResId) {
        // Inflating against root gives the layout its params without attaching it. Removing the
        // old views first leaves exactly one content view.
        contentView = inflater.inflate(layoutResId, root, false);
        root.removeAllViews();
        root.addView(contentView);
    }

    public View findViewById(int id) {
        // Returns null until setContentView has run.
        return contentView == null ? null : contentView.findViewById(id);
    }

    public <T extends View> T getViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }
}
