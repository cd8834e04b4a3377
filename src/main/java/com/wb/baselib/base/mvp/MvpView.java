package com.wb.baselib.base.mvp;

/** View side of a contract; the four status callbacks default to no-ops. */
public interface MvpView {
    void showErrorMsg(String msg);

    void showLoadV(String msg);

    void closeLoadV();

    default void ShowLoadView() {
    }

    default void NoNetWork() {
    }

    default void NoData() {
    }

    default void ErrorData() {
    }
}
