/*
 * Sends user feedback and closes the screen when the reply reports success. MvpActivity creates
 * the presenter and then calls initView, setListener and processLogic in that order, so the views
 * and mPresenter both exist before the submit listener can fire. The submit listener builds a
 * user_id/content map and hands it to FeedBackPresenter.setOpinion. The presenter reports back
 * through the FeedBackView callbacks below: the loading dialog, error toasts and setData with the
 * reply.
 */
package com.soldetec.www.module_usering.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soldetec.www.module_usering.R;
import com.soldetec.www.module_usering.bean.FeedbackBean;
import com.soldetec.www.module_usering.mvp.controller.FeedBackController;
import com.soldetec.www.module_usering.mvp.presenter.FeedBackPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：sends the typed text with the user's uid and closes on success.
 */
public class FeedBackactivity extends MvpActivity<FeedBackPresenter> implements FeedBackController.FeedBackView {

    private TopBarView topBarView;
    private EditText feedback;
    private TextView submit;

    @Override
    protected FeedBackPresenter onCreatePresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before the getViewById calls, or they find nothing.
        setContentView(R.layout.user_activity_feedback);
        topBarView = getViewById(R.id.topbarview);
        feedback = getViewById(R.id.et_feedback);
        submit = getViewById(R.id.tv_submit);
    }

    @Override
    protected void setListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left bar button closes the screen; any other action is ignored.
                if (action == TopBarView.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input that is only whitespace count as empty, so nothing is sent
                // for it.
                String content = feedback.getText().toString().trim();
                if (content.equals("")) {
                    showShortToast("请输入反馈内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The uid is read at click time, so it is the user logged in when the feedback is
                // submitted.
                map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
                map.put("content", content);
                mPresenter.setOpinion(map);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoadV(String msg) {
        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void setData(Result<FeedbackBean> data) {
        // The reply message is toasted whatever the status. The screen stays open on a status
        // other than 200 so the user can resend.
        showShortToast(data.getMsg());
        if (data.getStatus() == 200) {
            finish();
        }
    }
}
