/*
 * Lets a user who signed in through a third-party account attach a phone number and then retries
 * that third-party login. The send-code button asks the presenter for a code. SuccessCode then
 * records the number the code went to and starts a countdown. Commit sends the bind request only
 * while the phone field still holds that recorded number. BindPhoneSuccess then calls OauthsLogin
 * with the openId and loginType taken from the launch intent. A successful login ends in setData,
 * which stores the user, posts bus events and closes the screen, while a failure shows a dialog.
 */
package com.soldetec.www.module_public.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.mvp.controller.BindPhoneContranct;
import com.soldetec.www.module_public.mvp.presenter.BindPhonePresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.TimeButton;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

public class BindPhoneActivity extends MvpActivity<BindPhonePresenter> implements BindPhoneContranct.BindPhoneView {
    private TimeButton btn_sendcode;
    private EditText et_phonenum;
    private TopBarView topBarView;
    private TextView  btn_commit;
    private EditText  et_inputcode;
    /**
     * Starts empty and is set only by SuccessCode, so a non-empty number typed before any code was
     * sent never matches it and commit is refused.
     */
    private String codeMobile = "";
    private boolean isAgainLogin;
    private String openId, loginType;

    @Override
    protected BindPhonePresenter onCreatePresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_bindphone_layout);
        // All three extras come from the launching screen and are passed on unchanged;
        // isAgainLogin falls back to false, and openId or loginType stay null when the launcher
        // did not supply them.
        isAgainLogin = getIntent().getBooleanExtra("isAgainLogin", false);
        openId = getIntent().getStringExtra("openId");
        loginType = getIntent().getStringExtra("loginType");
        btn_sendcode = getViewById(R.id.btn_sendcode);
        et_phonenum = getViewById(R.id.et_phonenum);
        topBarView = getViewById(R.id.bind_ph_tb);
        btn_commit = getViewById(R.id.btn_commit);
        et_inputcode = getViewById(R.id.et_inputcode);
    }

    @Override
    protected void setListener() {
        // Both buttons are routed to this activity's onClick, which tells them apart by view id.
        btn_sendcode.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_sendcode) {
            // The field text is sent as typed, and no local check of the number is made before the
            // code request.
            mPresenter.getBindPhoneCode(et_phonenum.getText().toString());
        } else if (v.getId() == R.id.btn_commit) {
            String phoneNum = et_phonenum.getText().toString();
            if (phoneNum == null || phoneNum.equals("")) {
                showErrorMsg("请先获取验证码");
            } else {
                // The number must equal the one the code was sent to; if a code went to number A
                // and the field was then edited to B, the user is asked to fetch a code again.
                if (codeMobile.equals(phoneNum)) {
                    String code = et_inputcode.getText().toString();
                    if (code == null || code.equals("")) {
                        showErrorMsg("请输入验证码！");
                        return;
                    }
                    // The bind uses codeMobile, the number confirmed by SuccessCode, which equals
                    // the field text on this branch.
                    mPresenter.OuathBindPhone(codeMobile,code);
                } else {
                    showErrorMsg("请先获取验证码");
                }
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == TopBarView.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showLongToast(errorMsg);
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
    public void ShowLoadView() {

    }

    @Override
    public void SuccessCode(String mobile, String successMsg) {
        // Remembering the number here is what later unlocks commit and supplies the phone to
        // OauthsLogin in BindPhoneSuccess.
        codeMobile = mobile;
        showErrorMsg(successMsg);
        // Both labels and the length must be set before the timer starts; 60 * 1000 gives a 60000
        // ms countdown.
        btn_sendcode.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        btn_sendcode.setIsStarTime();
    }

    @Override
    public void SuccessLogin(Result<LoginBean> data) {
        saveData(data);
        // With isAgainLogin set, event 99 is posted instead of navigating to the main route, and
        // event 1002 follows in both cases; LoginActivity's subscriber finishes that screen when
        // it sees 1002.
        if (isAgainLogin) {
            RxBus.getIntanceBus().post(new RxLoginBean(99));
        } else {
            ARouter.getInstance().build("/main/mainlayout").navigation();
        }
        RxBus.getIntanceBus().post(new RxLoginBean(1002));
        finish();
    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void BindPhoneSuccess() {
        // Binding alone does not log in; the OAuth login is retried with the stored loginType and
        // openId plus the newly bound number, and its result arrives in OauthsLoginSuccess or
        // OauthsLoginFails.
        mPresenter.OauthsLogin(loginType, openId,codeMobile);
    }

    @Override
    public void OauthsLoginSuccess(Result<LoginBean> data) {
        setData(data);
    }
    @Override
    public void OauthsLoginFails(String msg, int code) {
        // Code 210 offers a fresh BindPhoneActivity carrying the same extras, opened on top of
        // this one; any other code shows a single-button dialog whose buttons do nothing.
        if(code==210){
            showMdDialog("温馨提示", msg, "绑定", "取消", new MyDialogListener() {
                @Override
                public void onFirst() {
                    Intent i = new Intent(BindPhoneActivity.this, BindPhoneActivity.class);
                    i.putExtra("isAgainLogin", isAgainLogin);
                    i.putExtra("openId", openId);
                    i.putExtra("loginType", loginType);
                    startActivity(i);
                }

                @Override
                public void onSecond() {

                }
            });
        }else{
                showMdDialog("温馨提示", msg, "确定", "", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {

                    }
                });
        }
    }
    @Override
    public void setData(Result<LoginBean> data) {
        // Same sequence as SuccessLogin: save the user, then either post 99 or open the main
        // route, then post 1002 and close.
        saveData(data);
        if (isAgainLogin) {
            RxBus.getIntanceBus().post(new RxLoginBean(99));
        } else {
            ARouter.getInstance().build("/main/mainlayout").navigation();
        }
        RxBus.getIntanceBus().post(new RxLoginBean(1002));
        finish();
    }

    //处理登录返回数据并存储
    private void saveData(Result<LoginBean> userbean) {
        // A null getData() result would throw a NullPointerException on the next field access.
        // Numeric id, sex and status are turned into strings by appending "". The id string fills
        // both the uid and the password slots.
        LoginBean data = userbean.getData();
        UserLoginBean userLoginBean = new UserLoginBean();
        userLoginBean.setUid(data.getId() + "");
        userLoginBean.setUserAval(data.getAvatar());
        userLoginBean.setUserBri(data.getBirthday());
        userLoginBean.setUserPhone(data.getMobile());
        userLoginBean.setUserSex(data.getSex() + "");
        userLoginBean.setUserToken(data.getRemember_token());
        userLoginBean.setUserAcc(data.getStatus() + "");
        userLoginBean.setUserNiceName(data.getUser_nickname());
        userLoginBean.setUserClass(data.getCity());
        userLoginBean.setUserExt(data.getSignature());
        userLoginBean.setUserPwd(data.getId() + "");
        // Persisting through AppLoginUserInfoUtils happens before any bus event is posted, so
        // subscribers reacting to 99 or 1002 run after the user record is written.
        AppLoginUserInfoUtils.getInstance().saveLoginInfo(userLoginBean);
    }
}
