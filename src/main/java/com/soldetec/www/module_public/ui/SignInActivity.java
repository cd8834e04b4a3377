/*
 * Runs one phone-number form in three modes chosen by the "login" intent extra: 1 recovers a
 * password, 2 registers and 3 changes a password. Tapping "send code" checks the number and asks
 * the presenter for an SMS code of the mode's type. The presenter's answer comes back through
 * getSmsCodeData, is reposted on RxBus, and its status-200 case starts a Handler countdown on the
 * button. Commit validates the form and calls getNewPsd for modes 1 and 3 or getRegister for mode
 * 2. A registration success stores the new user's login info and finishes. getSuccMsg goes on to
 * LoginActivity.
 */
package com.soldetec.www.module_public.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.soldetec.www.module_public.mvp.controller.SignInController;
import com.soldetec.www.module_public.mvp.presenter.SignInPresenter;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.phone.PhoneUtils;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/public/SignInActivity")
public class SignInActivity extends MvpActivity<SignInPresenter> implements SignInController.SignInView {
    private TopBarView topbarview;
    private EditText phoneNum;//手机号
    private TextView sendCode;//发送验证码
    private EditText inputCode;//输入验证码
    private EditText inputPsd;//输入密码
    private EditText inputPsdAgain;//再次输入密码
    private TextView cancel,commit;
    /**
     * Read once in initView; when the extra is absent it is 0, so no title is set and neither
     * sending a code nor committing calls the presenter.
     */
    private int login;//1找回密码，2注册，3修改密码
    /**
     * Seconds still shown on the button; the handler counts it down to 0 and resets it to 60.
     */
    private int time=60;//倒计时秒数
    @Override
    protected SignInPresenter onCreatePresenter() {
        return new SignInPresenter(this);
    }

    /**
     * Created during field initialisation, so it is bound to the main thread's Looper and can
     * touch the views. Each message 0 is one tick. The tick shows `time`, decrements it and
     * reschedules itself one second later. At 0 it restores the button. With 60, the button shows
     * 60 down to 1 over one-second steps and is then re-enabled.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                sendCode.setEnabled(false);
                sendCode.setBackgroundResource(R.color.public_gray);
                sendCode.setText(time + "秒");
                if (time > 0) {
                    time--;
                    // Self-rescheduling keeps exactly one pending tick, as long as only one
                    // countdown is started.
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    // Reset here so the next successful code request counts from 60 again.
                    time = 60;
                    sendCode.setEnabled(true);
                    sendCode.setBackgroundResource(R.color.public_bg_blue);
                    sendCode.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_signin);
        login=getIntent().getIntExtra("login",0);
        topbarview=getViewById(R.id.topbarview);
        phoneNum=getViewById(R.id.et_phonenum);
        sendCode=getViewById(R.id.btn_sendcode);
        inputCode=getViewById(R.id.et_inputcode);
        inputPsd=getViewById(R.id.et_inputpsd);
        inputPsdAgain=getViewById(R.id.et_inputpsd_again);
        cancel=getViewById(R.id.btn_cancel);
        commit=getViewById(R.id.btn_commit);
        topbarview.getRightTextView().setVisibility(View.GONE);
        if (login==1){
            topbarview.getCenterTextView().setText("找回密码");
        }if (login==2){
            topbarview.getCenterTextView().setText("注册");
        }
        if (login==3){
            topbarview.getCenterTextView().setText("修改密码");
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        topbarview.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == TopBarView.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=phoneNum.getText().toString().trim();
                if (!telCheck(phone)){
                    return;
                }
                // Each mode maps to its own SMS type string: 1 to "getpassword", 2 to "register"
                // and 3 to "editmobile".
                if (login==1){
                    getSendCodeType("getpassword",phone);
                }
                if (login==2){
                    getSendCodeType("register",phone);
                }
                if (login==3){
                    getSendCodeType("editmobile",phone);
                }
                // The SMS response never reaches this consumer directly. getSmsCodeData posts it
                // on RxBus, and the countdown starts only when that result has status 200. The
                // consumer of an earlier tap is dropped first, so one result starts one countdown.
                RxBus.getIntanceBus().unSubscribe(SignInActivity.this);
                RxBus.getIntanceBus().registerRxBus(Result.class, new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        showShortToast(result.getMsg());
                        if (result.getStatus()==200){
                            Log.e("accept: ",result.getData().toString() );
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=phoneNum.getText().toString().trim();
                String code=inputCode.getText().toString().trim();
                String psd=inputPsd.getText().toString().trim();
                String repsd=inputPsdAgain.getText().toString().trim();
                // Checks run in order and stop at the first failure, so only one toast appears per
                // tap.
                if (!telCheck(phone)) return;
                if (TextUtils.isEmpty(code)){
                    showShortToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(psd)||TextUtils.isEmpty(repsd)){
                    showShortToast("密码不能为空");
                    return;
                }
                // Lengths are measured after trim, so at least 6 non-edge-space characters are
                // needed in each field.
                if (psd.length()<6 || repsd.length()<6){
                    showShortToast("密码长度不够");
                    return;
                }
                if (!TextUtils.equals(psd,repsd)){
                    showShortToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Modes 1 and 3 send the same three fields to the same presenter call.
                if (login==1||login==3){
                    Map<String,String> map=new HashMap<>();
                    map.put("mobile",phone);
                    map.put("user_pass",psd);
                    map.put("sms_code",code);
                    mPresenter.getNewPsd(map);

                }
                if (login==2){
                    // Registration also sends the device IMEI as device_id, with device_type fixed
                    // at "1".
                    String imei = PhoneUtils.newInstance().getIMEI(AppUtils.getContext());
                    Map<String,String> map=new HashMap<>();
                    map.put("mobile",phone);
                    map.put("sms_code",code);
                    map.put("user_pass",psd);
                    map.put("device_id", imei);
                    map.put("device_type","1");
                    mPresenter.getRegister(map);
                }
            }
        });
    }

    /**
     * Repeats the phone check, so a direct call with a bad number shows the toast and sends
     * nothing.
     */
    private void getSendCodeType(String smsType,String phone) {
        if (telCheck(phone)){
            mPresenter.getSmsCode(phone,smsType);
        }
    }
    private boolean telCheck(String phone){
        boolean mobileNO = PhoneUtils.newInstance().isMobileNO(phone);
        if (!mobileNO){
            showShortToast("手机号码不正确");
            return false;
        }
        return true;
    }

    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoadV(String message) {
        showLoadDiaLog(message);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's RxBus consumer, so results posted after destruction no longer
        // reach the handler or the views.
        RxBus.getIntanceBus().unSubscribe(this);
    }

    @Override
    public void getSmsCodeData(Result<SmsCodeBean> result) {
        // A null result is not posted, so it shows no toast and starts no countdown.
        if (result!=null){
            RxBus.getIntanceBus().post(result);
        }
    }


    @Override
    public void getRegister(Result<SigninBean> result) {
        showShortToast(result.getMsg());
        if (result.getStatus()==200){
            showShortToast(result.getData().toString());
            //注册成功之后相当于登录成功，将用户信息存入
            AppLoginUserInfoUtils.getInstance().clearAllInfo();
            SigninBean signinBean = result.getData();
            UserLoginBean userLoginBean=new UserLoginBean();
            userLoginBean.setUserToken(signinBean.getToken());
            // Uid and stored password both come from the server id; the account field comes from
            // the status value.
            userLoginBean.setUid(signinBean.getId()+"");
            userLoginBean.setUserPwd(signinBean.getId()+"");
            userLoginBean.setUserAcc(signinBean.getStatus()+"");
            userLoginBean.setUserPhone(signinBean.getMobile());
            userLoginBean.setUserAval(signinBean.getAvatar());
            userLoginBean.setUserNiceName(signinBean.getUser_nickname());
            AppLoginUserInfoUtils.getInstance().saveLoginInfo(userLoginBean);
            // Announces the new login on RxBus to any subscribers of RxLoginBean before this
            // screen closes.
            RxBus.getIntanceBus().post(new RxLoginBean(99));
            finish();
        }
    }

    @Override
    public void getSuccMsg(Result result) {
        showShortToast(result.getMsg());
        // Runs for every result the presenter reports here: the message is toasted, LoginActivity
        // opens with login=1, and this activity finishes.
        ToActivityUtil.newInsance().toNextActivityAndFinish(this,LoginActivity.class,new String[]{"login"},new Integer[]{1});
    }
}
