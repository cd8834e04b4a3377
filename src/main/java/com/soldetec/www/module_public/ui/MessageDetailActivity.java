/*
 * Shows the text of one message: the id from the launch intent is sent to the presenter, and
 * setData fills the title bar and the content view once the details arrive.
 */
package com.soldetec.www.module_public.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.soldetec.www.module_public.mvp.controller.MessageDetailsController;
import com.soldetec.www.module_public.mvp.presenter.MessageDetailsPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.view.TopBarView;

public class MessageDetailActivity extends MvpActivity<MessageDetailsPresenter> implements MessageDetailsController.MessageDetailsView {
    private TextView content;
    private MessageDetailsBean data;
    private TopBarView topBarView;
    @Override
    protected MessageDetailsPresenter onCreatePresenter() {
        return new MessageDetailsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_messagenotify_detail);
        content = getViewById(R.id.notifydetail);
        topBarView = getViewById(R.id.topbarview);
        // A missing "id" extra yields -1, which shows a toast and skips the request, leaving the
        // screen open with empty content.
        int id  = getIntent().getIntExtra("id",-1);
        if(id==-1){
            showShortToast("参数错误");
            return;
        }
        mPresenter.getMessageDetails(id);
    }

    @Override
    protected void setListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if(action==TopBarView.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Errors and loading states reported by the presenter produce no visible output on this
     * screen.
     */
    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public void setData(MessageDetailsBean data) {
        this.data=data;
        // The title is set and the right-side text hidden only when the data arrives, not in
        // initView.
        topBarView.getCenterTextView().setText("消息详情");
        topBarView.getRightTextView().setVisibility(View.GONE);
        content.setText(data.getMessage_info());
    }
}
