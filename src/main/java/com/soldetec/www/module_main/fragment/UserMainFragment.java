/*
 * Shows the personal-center page: a header that switches between a logged-in panel (nickname and
 * round avatar) and a logged-out panel (sign-up and login buttons), above a fixed five-entry menu
 * list. onCreateViewLazy inflates the layout, binds every view, fills the list, runs ReshData
 * once, subscribes to RxLoginBean events so later login changes re-run ReshData, and only then
 * wires clicks through setListener. Login state is never cached: each check reads
 * AppLoginUserInfoUtils again, and a null user info means logged out. Menu taps route by ARouter
 * path, except the customer-service entry, which opens a bottom sheet offering a phone call or a
 * chat link.
 */
package com.soldetec.www.module_main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hss01248.dialog.StyledDialog;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.UserListAdapter;
import com.soldetec.www.module_main.bean.UserMainBean;
import com.wb.baselib.base.fragment.LazyFragment;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.permissions.PerMissionsManager;
import com.wb.baselib.permissions.interfaces.PerMissionCall;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MyListView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class UserMainFragment extends LazyFragment{

    /**
     * Menu list filled from getUserMainBeanList; its item clicks are handled in setListener.
     */
    private MyListView mlv;
    private List<UserMainBean> userMainBeanList;
    private UserListAdapter mAdapter;
    private View fake_status_bar;
    private TextView userName_tv;
    private ImageView usertx_img;
    private RelativeLayout user_main_rel;
    private TextView btn_signin,btn_login;
    private LinearLayout nologin_rel;
    private RelativeLayout havelogin_rel;

    public UserMainFragment(){

    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Must run before the getViewById calls below, which look views up inside this layout.
        setContentView(R.layout.main_usermain_layout);

        mlv = getViewById(R.id.mlv);
        fake_status_bar = getViewById(R.id.fake_status_bar);
        // The status-bar placeholder is hidden from API 23 (M) upward and left visible on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            fake_status_bar.setVisibility(View.GONE);
        }else {
            fake_status_bar.setVisibility(View.VISIBLE);
        }
        havelogin_rel = getViewById(R.id.havelogin_rel);
        nologin_rel = getViewById(R.id.nologin_rel);
        userName_tv = getViewById(R.id.userName_tv);
        usertx_img = getViewById(R.id.usertx_img);
        user_main_rel = getViewById(R.id.user_main_rel);
        btn_signin = getViewById(R.id.btn_signin);
        btn_login = getViewById(R.id.btn_login);

        mlv.setDivider(null);//取消分隔线

        userMainBeanList = getUserMainBeanList();

        mlv.setAdapter(new UserListAdapter(getActivity(),userMainBeanList));

        //刷新登录状态
        ReshData();

        // Registered after the first ReshData so the header is already correct when the page
        // opens; afterwards only events whose login type is 99 refresh it, and any other type is
        // just logged.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) throws Exception {
                Log.e("消息介绍","----"+rxLoginBean.toString());

                if(rxLoginBean.getLoginType()==99){
                    //刷新登录状态
                    ReshData();
                }
            }
        });

        // Called last because the listeners dereference mlv, user_main_rel, btn_signin and
        // btn_login, which are bound above.
        setListener();

    }

    @Override
    protected void setListener() {
        super.setListener();

        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                UserMainBean userMainBean = (UserMainBean) adapterView.getItemAtPosition(position);

                // While logged out, every entry except customer service redirects to login instead
                // of opening. For example, tapping the settings entry logged out opens the login
                // route, while tapping the service entry still opens the contact sheet.
                if(AppLoginUserInfoUtils.getInstance().getUserLoginInfo()==null&& !userMainBean.getResName().equals("我的客服")){
                    ARouter.getInstance().build("/public/LoginActivity").withBoolean("isAgainLogin",true).navigation();
                    return;
                }

                // The service entry is recognised by its display text, so changing that text in
                // getUserMainBeanList would send it to the path branch instead.
                if(userMainBean.getResName().equals("我的客服")){
                    //联系客服
                    showLxkfView();
                }else {
                    // Entries with a null or empty route fall through to the "not yet open" toast
                    // rather than navigating.
                    if(userMainBean.getPath()!=null&&!userMainBean.getPath().equals("")){
                        ARouter.getInstance().build(userMainBean.getPath()).navigation();
                    }else {
                        showShortToast("功能暂未开放，请期待！");
                    }
                }
            }
        });

        user_main_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header does nothing while logged out; the edit-profile route opens
                // only with user info present.
                if(AppLoginUserInfoUtils.getInstance().getUserLoginInfo()==null){
                    return;
                }
                ARouter.getInstance().build("/user/updatauser").navigation();
            }
        });

        btn_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sign-in route with the int extra login set to 2.
                ARouter.getInstance().build("/public/SignInActivity").withInt("login",2).navigation();
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/public/LoginActivity").withBoolean("isAgainLogin",true).navigation();
            }
        });

    }

    /**
     * 登录状态判断
     */
    private void ReshData() {

        // Each branch sets both panels' visibility, so exactly one of them shows after every call,
        // and repeated calls from bus events are harmless.
        if(AppLoginUserInfoUtils.getInstance().getUserLoginInfo()==null){
            //没有登录
            havelogin_rel.setVisibility(View.GONE);
            nologin_rel.setVisibility(View.VISIBLE);
        }else{
            //已经登录
            havelogin_rel.setVisibility(View.VISIBLE);
            nologin_rel.setVisibility(View.GONE);
            userName_tv.setText(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserNiceName());
            // The touxiang drawable is passed as the placeholder for the avatar URL from the
            // stored user info.
            GlideManager.getInstance().setGlideRoundTransImage(usertx_img,R.drawable.touxiang,getActivity(),AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
        }
    }

    /**
     * Builds the menu in a fixed order: notices, downloads, orders, customer service, settings.
     * Every entry but customer service carries a route; that one uses the three-argument
     * constructor and is handled by name in the click listener.
     */
    private List<UserMainBean> getUserMainBeanList() {

        List<UserMainBean> list = new ArrayList<>();

        UserMainBean notice = new UserMainBean(R.drawable.user_28_notice, "通知消息", null,"/public/messagelist");
        UserMainBean download = new UserMainBean(R.drawable.public_56_download, "我的下载", null,"/down/downmager");
        UserMainBean order = new UserMainBean(R.drawable.user_31_order, "我的订单", null,"/order/orderlist");
        UserMainBean service = new UserMainBean(R.drawable.user_34_service, "我的客服", null);
        UserMainBean set = new UserMainBean(R.drawable.user_35_set, "设置", null,"/user/set");
        list.add(notice);
        list.add(download);
        list.add(order);
        list.add(service);
        list.add(set);

        return list;
    }

    /**
     * 联系客服弹窗
     */
    private void showLxkfView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.main_lxkf_layout,null);
        TextView qqTv = view.findViewById(R.id.open_qq_tv);
        TextView phoneTv = view.findViewById(R.id.open_phone_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);

        // The sheet is shown at once; the three listeners below capture this dialog and each
        // dismisses it only while it is still showing.
        Dialog dialog = StyledDialog.buildCustomBottomSheet(view).show();

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

        phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dial intent needs CALL_PHONE, so the call is started from the permission
                // callback, only when it is granted, and the sheet is closed after it.
                PerMissionsManager.newInstance().getUserPerMissions(getActivity(), new PerMissionCall() {
                    @Override
                    public void userPerMissionStatus(boolean isGranted) {

                        // The sheet is closed after the permission answer whether or not the call
                        // was placed.
                        if (isGranted) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:"+"010-55550100"));
                            startActivity(intent);
                        }
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }

                    }
                },Manifest.permission.CALL_PHONE);

            }
        });

        qqTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // startActivity throws when no installed app handles the chat link's scheme; the
                // catch then shows a toast asking the user to check that the app is installed, and
                // the sheet closes in both paths.
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789";
                    UserMainFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    //提示未安装QQ
                    e.printStackTrace();
                    showLongToast("检查是否安装了QQ");
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Drops this fragment's bus subscriptions along with its view, since the login consumer
        // updates views that are gone after this point.
        RxBus.getIntanceBus().unSubscribe(this);
    }
}
