/*
 * Loads one page of messages of a given type and drives the list's paging state from the result. A
 * non-empty page is shown, and its size decides whether more loading is allowed. An empty list on
 * page 1 shows the empty state, while on later pages it shows a notice. A failure on page 1 shows
 * the error view; on later pages it only shows an error message.
 */
package com.soldetec.www.module_public.mvp.presenter;

import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.PageBean;
import com.soldetec.www.module_public.mvp.controller.MessageNotifyController;
import com.soldetec.www.module_public.mvp.model.MessageNotifyModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MessageNotifyPresenter extends MessageNotifyController.MessageNotifyPresenter{
    public MessageNotifyPresenter(MessageNotifyController.MessageNotifyView mView) {
        this.mView = mView;
        this.mModel=new MessageNotifyModel();
    }

    @Override
    public void getMessage(String type, int page) {
        // Both callbacks treat page 1 as the first page and branch on it.
        HttpManager.newInstance().commonRequest(mModel.getMessage(type,page),new BaseObserver<Result<PageBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<PageBean> pageBeanResult) {
                // A null list and an empty list both fall through to the else branch.
                if (pageBeanResult.getData().getList()!=null && pageBeanResult.getData().getList().size()!=0){
                       mView.setdata(pageBeanResult.getData().getList());
                       // A page under 10 items is taken as the last. For example, 7 items set
                       // isLoadData(false), while exactly 10 keep loading on until a later page
                       // comes back empty.
                       if (pageBeanResult.getData().getList().size()<10){
                           mView.isLoadData(false);
                       }else {
                           mView.isLoadData(true);
                       }
                }else {
                    // On page 1, an empty result means there are no messages at all, so NoData is
                    // shown instead of an end-of-list notice.
                    if (page==1){
                        mView.NoData();
                    }else {
                        mView.showErrorMsg("已是最后数据！");
                        mView.isLoadData(true);
                    }
                }


            }
            @Override
            public void onFail(ApiException e) {
                // Mirrors the success branch: page 1 calls ErrorData, while later pages only show
                // the network_error string resource.
                if (page==1){
                    mView.ErrorData();
                }else {
                    mView.showErrorMsg(AppUtils.getContext().getResources().getString(R.string.network_error));
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
