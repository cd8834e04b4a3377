/*
 * Hosts the app's main screen: a bottom bar with four fragment tabs, two of which need a signed-in
 * user. On creation it builds the tabs and subscribes to login events on RxBus. It also starts an
 * update check and, if notifications are disabled, offers to open the app's system settings page.
 * Login type 777 clears stored user info, closes all activities and reopens login. Back must be
 * pressed twice within two seconds to exit, and ToCourseActivity lets the home tab jump to the
 * course tab with an option.
 */
package com.soldetec.www.module_main.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.call.IndexToCall;
import com.soldetec.www.module_main.fragment.CourseMainFragment;
import com.soldetec.www.module_main.fragment.IndexFragment;
import com.soldetec.www.module_main.fragment.MyLearFragment;
import com.soldetec.www.module_main.fragment.UserMainFragment;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.base.fragment.BaseFragment;
import com.wb.baselib.classs.ClassUtils;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.interfaces.IViewDelegate;
import com.wb.baselib.jptabbar.OnTabSelectListener;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.NotificationsUtils;
import com.wb.baselib.view.BottomBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

/**
 * Registered with ARouter under /main/mainlayout so it can be opened by path rather than by class.
 */
@Route(path = "/main/mainlayout")
public class MainActivity extends BaseActivity implements IndexToCall{

    private BottomBarView bottomBarView;
    private List<BaseFragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Kept in a field as well as in the tab list so ToCourseActivity can pass an option straight
     * to the course tab.
     */
    private CourseMainFragment courseMainFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_main_layout);
        initView(savedInstanceState);
        // Only loginType 777 acts. It clears all stored user info, closes every activity through
        // AppAllExit, then opens the login screen. Any other type is ignored.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean loginBean) throws Exception {
                if (loginBean.getLoginType() ==777){
                    AppLoginUserInfoUtils.getInstance().clearAllInfo();
                    AppAllExit();
                    //重新登录APP
                    ARouter.getInstance()
                            .build("/public/LoginActivity")
                            .navigation();
                }
            }
        });
        // Starts an update check every time this activity is created.
        UpdateBuilder.create().check();
        boolean isopen= NotificationsUtils.isNotificationEnabled(this);
        Log.e("这个是权限",isopen+"-----");
       // Shown only when notifications are disabled. The first button ("不设置") does nothing, and
       // the second opens this app's page in system settings.
       if (!isopen){
           showMdDialog("权限提醒", "您当前手机没有允许通知提醒，请在通知管理中允许通知并在屏幕顶部显示，否则将无法正常收到推送消息", "不设置", "设置", new MyDialogListener() {
               @Override
               public void onFirst() {

               }

               @Override
               public void onSecond() {
                   getAppDetailSettingIntent(MainActivity.this);
               }
           });
       }
    }
    /**
     * Builds an intent for this app's details page in system settings; FLAG_ACTIVITY_NEW_TASK is
     * added before either branch. On API 9 and above it uses ACTION_APPLICATION_DETAILS_SETTINGS
     * with a package URI. On API 8 and below it targets the settings app's InstalledAppDetails
     * component by class name and passes the package name as an extra.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        bottomBarView= getViewById(R.id.main_main_btv);
        // List order fixes each tab's index: 0 home, 1 course, 2 my learning, 3 user center. The
        // icons and titles below must be given in this same order.
        fragments=new ArrayList<>();
        fragments.add(new IndexFragment());
         courseMainFragment=CourseMainFragment.newInstance(-1);
        fragments.add(courseMainFragment);
        fragments.add(new MyLearFragment());
        fragments.add(new UserMainFragment());
        bottomBarView.setBottomNoIcon(R.drawable.public_home_no,R.drawable.public_course_no,R.drawable.public_live_no,R.drawable.public_user_no)
                .setBottomSelectIcon(R.drawable.public_home_yes,R.drawable.public_course_yes,R.drawable.public_live_yes,R.drawable.public_user_yes)
                .setBottomTextSelectColor(R.color.DM1).setBottomTextNoColor(R.color.black)
    .setBottomTitles("首页","课程","我的学习","个人中心")
 .setFragments(fragments)
        .bindFrament(getSupportFragmentManager());
        bottomBarView.setBottomLister(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                Log.e("index",index+"----");
            }
            // Runs before a tab switch. For tabs 1 and 2, when no login info is stored, it opens
            // the login screen with isAgainLogin set and returns true. Every other case, including
            // tabs 0 and 3, returns false.
            @Override
            public boolean onInterruptSelect(int index) {
                Log.e("index",index+"---");
                // 如果进行了一些操作,需要切换显示的index,return true,否则return false
                if (index==1||index==2){
                    if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo()==null){
                        ARouter.getInstance()
                                .build("/public/LoginActivity")
                                .withBoolean("isAgainLogin",true)
                                .navigation();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Finds IViewDelegate implementations in the module_course package and returns the fragment of
     * the one at position type. It returns null when the lookup gives null or an empty list.
     */
    private BaseFragment getCourseFragment(int type){
        List<IViewDelegate> lists= ClassUtils.getObjectsWithInterface(MainActivity.this,IViewDelegate.class,"com.soldetec.www.module_course");
        if (lists!=null&&!lists.isEmpty()){
            return lists.get(type).getFragment("");
        }
        return null;
    }

    /**
     * Same lookup against the module_testing package, taking the first delegate found.
     */
    private BaseFragment getTestFragment(){
        List<IViewDelegate> lists= ClassUtils.getObjectsWithInterface(MainActivity.this,IViewDelegate.class,"com.soldetec.www.module_testing");
        if (lists!=null&&!lists.isEmpty()){
            return lists.get(0).getFragment("");
        }
        return null;
    }

    /**
     * Same lookup against the module_usering package, taking the first delegate found.
     */
    private BaseFragment getUserFragment(){
        List<IViewDelegate> lists= ClassUtils.getObjectsWithInterface(MainActivity.this,IViewDelegate.class,"com.soldetec.www.module_usering");
        if (lists!=null&&!lists.isEmpty()){
            return lists.get(0).getFragment("");
        }
        return null;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getIntanceBus().unSubscribe(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Example: a press at t shows the toast and sets exitTime to t. A press at t+1500 then
     * finishes the activity and ends the process. A press at t+2500 instead shows the toast again
     * and restarts the window. The back key is consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isAllImage() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Reached through IndexToCall. It switches the bottom bar to the course tab (index 1) and
     * passes option to the fragment created in initView, so initView must have run first.
     */
    @Override
    public void ToCourseActivity(int option) {
        bottomBarView.setVp(1);
        courseMainFragment.setOption(option);
    }
}
