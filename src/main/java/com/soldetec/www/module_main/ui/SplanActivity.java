/*
 * Shows a splash screen with a countdown and leaves for MainActivity either when the countdown
 * ends or when the countdown view is tapped. Two flags make sure only the first of these two
 * events navigates; the other then does nothing.
 */
package com.soldetec.www.module_main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.call.Action;
import com.soldetec.www.module_main.view.CountdownView;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.ToActivityUtil;

public class SplanActivity extends BaseActivity {
    private CountdownView cdv;
    /**
     * Set once navigation has begun, by either the countdown end or a tap.
     */
    private boolean  isFinsh;
    /**
     * Set by a tap, so a countdown that ends afterwards does not navigate a second time.
     */
    private boolean isClick;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splan_layout);
        cdv= getViewById(R.id.cdv);
        cdv.start();
        cdv.setOnFinishAction(new Action() {
            @Override
            public void onAction() {
                isFinsh=true;
                if (!isClick){
                    toActivity();
                }
            }
        });
        cdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick=true;
                if (!isFinsh){
                    isFinsh=true;
                    toActivity();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Opens MainActivity and finishes the splash, so back from the main screen does not return
     * here.
     */
    private void toActivity(){
        AppLoginUserInfoUtils.getInstance().getUserLoginInfo();
        ToActivityUtil.newInsance().toNextActivity(this, MainActivity.class);
        finish();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public boolean isAllImage() {
        return true;
    }
}
