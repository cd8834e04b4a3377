/*
 * Signs users in either with phone and password or through QQ or WeChat authorization obtained via
 * JpushUtils. initView restores remembered credentials from the "userLogin" preferences when the
 * remember flag is set. It also subscribes to RxLoginBean so the screen finishes on event 1002,
 * which BindPhoneActivity posts as well. Password login validates the fields and sends a parameter
 * map to the presenter. Third-party logins pass the openId through a delayed Message to the
 * handler, which calls OauthsLogin with loginType "1" for WeChat or "2" for QQ. Success goes
 * through setData, and a failure with code 210 opens BindPhoneActivity with the openId and
 * loginType.
 */
package com.soldetec.www.module_public.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.model.AccessTokenInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.mvp.controller.LoginController;
import com.soldetec.www.module_public.mvp.presenter.LoginPresent;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.appconfig.ShapeTypeConfig;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.interfaces.JuspLoginCall;
import com.wb.baselib.phone.PhoneUtils;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.JpushUtils;
import com.wb.baselib.utils.SharedPrefsUtil;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * The route string lets other modules open this screen through ARouter without a class reference.
 */
@Route(path = "/public/LoginActivity")
public class LoginActivity extends MvpActivity<LoginPresent> implements LoginController.LoginView {
    private ImageView back;
    private EditText phoneNum;
    private EditText passWord;
    private TextView commit;
    private CheckBox check;
    /**
     * Read once from preferences in initView and not updated by the checkbox listener; setData
     * reads check.isChecked() directly instead.
     */
    private boolean isCheck;
    private TextView forgetPsd;
    private TextView register;
    private boolean isAgainLogin = false;
    private LinearLayout login_qq_ll, login_wx_ll;

    @Override
    protected LoginPresent onCreatePresenter() {
        return new LoginPresent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_login);
        isAgainLogin = getIntent().getBooleanExtra("isAgainLogin", false);
        back = getViewById(R.id.iv_back);
        phoneNum = getViewById(R.id.et_phonenum);
        passWord = getViewById(R.id.et_password);
        commit = getViewById(R.id.btn_commit);
        check = getViewById(R.id.cb_check);
        register = getViewById(R.id.tv_login);
        forgetPsd = getViewById(R.id.tx_forgetpsd);
        login_qq_ll = getViewById(R.id.login_qq_ll);
        login_wx_ll = getViewById(R.id.login_wx_ll);
        // An intent extra "login" of 1 wipes the whole "userLogin" preference group before it is
        // read, so the fields come up blank and the checkbox unchecked.
        int login = getIntent().getIntExtra("login",0);
        if(login==1){
            SharedPrefsUtil.clearName(this,"userLogin");
        }
        //获取数据并更新UI
        isCheck = (boolean) SharedPrefsUtil.getValue(this, "userLogin", "ischeck", false);
        // Defaults of "" make setSelection(tel.length()) place the cursor at 0 when nothing was
        // stored.
        String tel = (String) SharedPrefsUtil.getValue(this, "userLogin", "tel", "");
        String psd = (String) SharedPrefsUtil.getValue(this, "userLogin", "psd", "");
        check.setChecked(isCheck);
        // Stored phone and password are shown only when the remember flag is true; otherwise both
        // fields are blanked even if values remain in preferences.
        if (isCheck) {
            phoneNum.setText(tel);
            phoneNum.setSelection(tel.length());
            passWord.setText(psd);
        } else {
            phoneNum.setText("");
            passWord.setText("");
        }
        // Paired with unSubscribe(this) in onDestroy; only event 1002 finishes this screen, and
        // event 99 is ignored here.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) throws Exception {
                if (rxLoginBean.getLoginType()==1002) {
                    Log.e("我是登录消息","------");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getIntanceBus().unSubscribe(this);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking writes false at once, but checking writes nothing; the flag becomes
                // true only after a successful login in setData.
                if (!isChecked) {
                    SharedPrefsUtil.putValue(LoginActivity.this, "userLogin", "ischeck", false);
                }
            }
        });

        //忘记密码
        forgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot-password and register both open SignInActivity and differ only in the
                // "login" extra, 1 here and 2 for register.
                ToActivityUtil.newInsance().toNextActivity(LoginActivity.this,SignInActivity.class,new String[]{"login"},new int[]{1});

            }
        });

        //登录
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = phoneNum.getText().toString().trim();
                String psd = passWord.getText().toString().trim();
                // The IMEI is read before validation and sent as device_id, with device_type fixed
                // at "1".
                String imei = PhoneUtils.newInstance().getIMEI(AppUtils.getContext());
                // Both values are trimmed first, so input made only of spaces counts as empty; the
                // format check with isMobileNO runs only after both are non-empty.
                if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(psd)) {
                    showShortToast("手机号或密码不能为空");
                } else if (!PhoneUtils.newInstance().isMobileNO(tel)) {
                    showShortToast("手机号不正确");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", tel);
                    map.put("user_pass", psd);
                    map.put("device_id", imei);
                    map.put("device_type", "1");
                    mPresenter.getLogin(map);
                }
            }
        });

        //注册
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.newInsance().toNextActivity(LoginActivity.this,SignInActivity.class,new String[]{"login"},new int[]{2});

            }
        });
        login_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a callback with iscallBack true continues the login; what = 2 tags the
                // openId as QQ for the handler.
                JpushUtils.getInstance().UserLoginByJuspLogin(ShapeTypeConfig.QQ, new JuspLoginCall() {
                    @Override
                    public void getJuspLogin(AccessTokenInfo data, boolean iscallBack) {
                        Log.e("授权的QQ",data.getOpenid()+"-----");
                        if (iscallBack) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = data.getOpenid();
                            // The openId reaches the presenter 500 ms later through the handler
                            // rather than being sent straight from the authorization callback.
                            handler.sendMessageDelayed(message, 500);
                        }
                    }
                });

            }
        });
        login_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JpushUtils.getInstance().UserLoginByJuspLogin(ShapeTypeConfig.WX, new JuspLoginCall() {
                    @Override
                    public void getJuspLogin(AccessTokenInfo data, boolean iscallBack) {
                        // Same path as QQ but tagged with what = 1, which the handler maps to
                        // loginType "1".
                        if (iscallBack) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = data.getOpenid();
                            handler.sendMessageDelayed(message, 500);
                        }
                    }
                });
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage and the presenter call run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            switch (msg.what) {
                case 1:
                    String wx = (String) msg.obj;
                    mPresenter.OauthsLogin("1", wx);
                    break;
                case 2:
                    String qq = (String) msg.obj;
                    mPresenter.OauthsLogin("2", qq);
                    break;
            }
        }
    };
    @Override
    protected void processLogic(Bundle savedInstanceState) {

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
    public void setData(Result<LoginBean> loginBeanResult) {
        // The remember choice is taken from the checkbox at the moment login succeeds. Whatever
        // text is in the fields at that time is stored, and this also happens when setData is
        // reached from a third-party login.
        if (check.isChecked()) {
            SharedPrefsUtil.putValue(this, "userLogin", "tel", phoneNum.getText().toString().trim());
            SharedPrefsUtil.putValue(this, "userLogin", "psd", passWord.getText().toString().trim());
            SharedPrefsUtil.putValue(this, "userLogin", "ischeck", true);
        } else {
            SharedPrefsUtil.putValue(this, "userLogin", "ischeck", false);
        }
        saveData(loginBeanResult);
        // With isAgainLogin, event 99 is posted instead of opening the main route. Event 1002 is
        // posted either way and also reaches this activity's own subscriber.
        if (isAgainLogin) {
            RxBus.getIntanceBus().post(new RxLoginBean(99));
        } else {
            ARouter.getInstance().build("/main/mainlayout").navigation();
        }
        RxBus.getIntanceBus().post(new RxLoginBean(1002));
        finish();
    }

    @Override
    public void OauthsLoginSuccess(Result<LoginBean> data) {
        setData(data);
    }

    @Override
    public void OauthsLoginFails(String msg, int code, String openId, String loginType) {
        if (code == 210) {
            showMdDialog("温馨提示", msg, "绑定", "取消", new MyDialogListener() {
                @Override
                public void onFirst() {
                    // The bind screen inherits isAgainLogin, so after binding it chooses between
                    // posting 99 and opening the main route the same way this screen does.
                    Intent i = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    i.putExtra("isAgainLogin", isAgainLogin);
                    i.putExtra("openId", openId);
                    i.putExtra("loginType", loginType);
                    startActivity(i);
                }

                @Override
                public void onSecond() {

                }
            });
        } else {
            // Any code other than 210 shows a single-button dialog with an empty second label, and
            // neither button takes any action.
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

    //处理登录返回数据并存储
    private void saveData(Result<LoginBean> userbean) {
        // Same mapping as in BindPhoneActivity: numeric fields become strings, and the id fills
        // both the uid and the password slots before saving.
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
        AppLoginUserInfoUtils.getInstance().saveLoginInfo(userLoginBean);
    }
}
