package com.wb.baselib.base.mvp;

/** Presenter base: subclasses assign mView and mModel in their constructors. */
public abstract class BasePreaenter<V extends MvpView, M extends BaseModel> {
    protected V mView;
    protected M mModel;
}
