/*
 * Shows one course's detail page and lets the user enroll, buy or play it. initView reads
 * course_id from the intent and asks the presenter for course info. SuccessData stores the result
 * in courseInfoBean, fills the price and button text, and builds the tabs through initCoorLayout.
 * For a logged-in user it then requests purchase status, and SuccessBuy uses that to show or hide
 * the bottom bar. The buy button sends a guest to login, a logged-in live course to a play token
 * handled by SuccessBjyToken, a free course to postOrder and a paid one to the order screen.
 */
package com.soldetec.www.module_course.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.common_coorinator.CoordinatorTabLayout;
import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.MyPagerAdapter;
import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.BjyTokenData;
import com.soldetec.www.module_course.bean.BuyBean;
import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.soldetec.www.module_course.fragment.CommentFragment;
import com.soldetec.www.module_course.fragment.CourseOutFragment;
import com.soldetec.www.module_course.fragment.CourseWebViewFragment;
import com.soldetec.www.module_course.mvp.contranct.CourseInfoContranct;
import com.soldetec.www.module_course.mvp.presenter.CourseInfoPresenter;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxMessageBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe 课程主页
 */
@Route(path = "/course/info")
public class CourseInfoActivity extends MvpActivity<CourseInfoPresenter> implements CourseInfoContranct.CourseInfoView {
    private TopBarView course_tb;
    /**
     * initFragments fills this list and initViewPager fills mTitles in the same order and count,
     * because MyPagerAdapter pairs the two lists by position.
     */
    private ArrayList<Fragment> mFragments;
    private List<String> mTitles;
    private MultipleStatusView multipleStatusView;
    private String courseId;//课程id
    private CoordinatorTabLayout mCoordinatorTabLayout;
    private ViewPager mViewPager;


    /**
     * Null until SuccessData stores it, so the button click returns early before then;
     * initViewPager and SuccessBuy dereference it and expect SuccessData to have run first.
     */
    private CourseInfoBean courseInfoBean;
    private TextView isbuy_tv, price_tv;
    private LinearLayout bottom_ll;


    @Override
    protected CourseInfoPresenter onCreatePresenter() {
        return new CourseInfoPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_courseinfo_layout);
        courseId = getIntent().getStringExtra("course_id");
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // The loading state set next stays visible until SuccessData switches the view back to
        // content.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        mTitles = new ArrayList<>();

        course_tb = getViewById(R.id.course_tb);
        bottom_ll = getViewById(R.id.bottom_ll);

        mCoordinatorTabLayout = getViewById(R.id.coordinatortablayout);
        mFragments = new ArrayList<>();
        mViewPager = getViewById(R.id.vp);
        isbuy_tv = getViewById(R.id.isbuy_tv);
        price_tv = getViewById(R.id.price_tv);
        // Only isbuy_tv gets a click listener; price_tv just displays the formatted price.
        price_tv.setEnabled(false);

        // The course info comes back through SuccessData, which builds the rest of the page.
        mPresenter.getCourseInfo(courseId);

        //添加购买成功回调
        RxBus.getIntanceBus().registerRxBus(RxMessageBean.class, new Consumer<RxMessageBean>() {
            @Override
            public void accept(RxMessageBean rxMessageBean) throws Exception {
                if (rxMessageBean.getMessageType() == 901) {
                    mPresenter.getIsBuy(courseId);
                }
            }
        });
    }


    //初始化fragment
    private void initFragments(CourseInfoBean courseDataInfo) {
        // Course type 4 gets only the web detail tab; every other type gets three tabs.
        // initViewPager must test the same condition so titles and fragments line up.
        if (courseDataInfo.getInfo().getCourse_type() == 4) {
            //课程详情webview
            mFragments.add(CourseWebViewFragment.newInstcace(courseId));
        } else {
            mFragments.add(CourseWebViewFragment.newInstcace(courseId));
            //课程大纲
            mFragments.add(CourseOutFragment.newInstcace(courseDataInfo.getList()));
            //课程评论
            mFragments.add(CommentFragment.newInstance(courseDataInfo.getComments()));
        }
    }


    private void initViewPager() {
        // Keeps two pages on each side alive, so with at most three tabs no fragment is torn down
        // while switching.
        mViewPager.setOffscreenPageLimit(2);

        // Same type test as initFragments: type 4 yields one title, any other type three.
        if (courseInfoBean.getInfo().getCourse_type() == 4) {
            mTitles.add("课程详情");
        } else {
            mTitles.add("课程详情");
            mTitles.add("课程大纲");
            mTitles.add("课程评论");
        }
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
    }

    @Override
    protected void setListener() {
        isbuy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before SuccessData has stored the course are ignored.
                if (courseInfoBean == null) {
                    return;
                }

                // Live courses skip the price checks. For a logged-in user they request a play token
                // by chapter id, and SuccessBjyToken opens the player; guests go to login below.
                if (courseInfoBean.getInfo().getCourse_type() == 4 && AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null) {
                    mPresenter.getBjyToken(courseInfoBean.getInfo().getChapter_id() + "");
                } else {

                    if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
                        ARouter.getInstance().build("/public/LoginActivity").
                                withBoolean("isAgainLogin", true).
                                navigation();
                        return;
                    }
                    // is_free of 1 creates a free order directly through postOrder. Any other
                    // value opens the order screen, passing the course fields as strings.
                    if (courseInfoBean.getInfo().getIs_free() == 1) {
                        //免费
                        postOrder(courseInfoBean.getInfo().getId() + "");
                    } else {
                        ARouter.getInstance().build("/order/again").
                                withString("shop_id", courseInfoBean.getInfo().getId() + "").
                                withString("courseImg", courseInfoBean.getInfo().getCourse_cover()).
                                withString("teacherName", courseInfoBean.getInfo().getTeacher_ids()).
                                withString("price", courseInfoBean.getInfo().getPrice() + "").
                                withString("courseName", courseInfoBean.getInfo().getTitle()).
                                withString("orderType", courseInfoBean.getInfo().getIs_free() == 0 ? "2" : "1").
                                navigation();
                    }
                }


            }
        });

    }

    @Override
    protected void processLogic(Bundle savedState) {
        // Only the left button is handled; other bar actions are ignored.
        course_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                //左侧返回按钮
                if (action == TopBarView.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }


    /**
     * These callbacks map the presenter's load states onto multipleStatusView. showLoadV and
     * closeLoadV drive a modal loading dialog instead.
     */
    @Override
    public void ShowLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void NoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void NoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void ErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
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
    public void SuccessData(CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
        multipleStatusView.showContent();
        //设置底部内容
        if (this.courseInfoBean.getInfo().getPrice().equals("0")) {
            price_tv.setText("免费");
        } else {
            price_tv.setText("￥" + (Float.parseFloat(this.courseInfoBean.getInfo().getPrice()) / 100f));
        }
        if (courseInfoBean.getInfo().getCourse_type() == 4) {//是直播
            isbuy_tv.setText("立即播放");
        } else {
            //设置购买按钮文字内容
            isbuy_tv.setText("立即报名");
        }

        //初始化列表
        initCoorLayout(this.courseInfoBean);


        // A guest sees the bottom bar at once. For a logged-in user, visibility waits for the
        // getIsBuy answer delivered to SuccessBuy.
        if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
            //游客
            bottom_ll.setVisibility(View.VISIBLE);

        } else {
            mPresenter.getIsBuy(courseId);
        }


    }


    @Override
    public void initCoorLayout(CourseInfoBean courseInfoBean) {
        // initFragments runs first so that the adapter created in initViewPager receives the full
        // fragment list; the tab layout is then bound to that pager.
        initFragments(courseInfoBean);
        initViewPager();
        mCoordinatorTabLayout.setBackEnable(true)
                .setCTitle(courseInfoBean.getInfo().getTitle())
                .setDesTitle(courseInfoBean.getInfo().getSubtitle())
                .setTeacherTitle(courseInfoBean.getInfo().getTeacher_ids())
                .setupWithViewPager(mViewPager);
        // Loads the course cover into the header image of the tab layout.
        GlideManager.getInstance().setCommonPhoto(mCoordinatorTabLayout.getImageView(), R.drawable.list_qst, CourseInfoActivity.this, courseInfoBean.getInfo().getCourse_cover(), true);

    }


    @Override
    public void SuccessBuy(BuyBean bean) {
        Log.e("is_buyis_buy", bean.getIs_buy() + "////");

        // A live course keeps the bar visible with the play label whatever is_buy says. For other
        // courses, is_buy 0 shows the bar with an enabled enroll button; any other value hides the
        // bar and disables the button with the bought label.
        if (courseInfoBean.getInfo().getCourse_type() == 4) {//是直播
            bottom_ll.setVisibility(View.VISIBLE);
            isbuy_tv.setText("立即播放");


        } else {
            if (bean.getIs_buy() == 0) { //未购买
                bottom_ll.setVisibility(View.VISIBLE);
            } else {
                bottom_ll.setVisibility(View.GONE);
            }
            isbuy_tv.setEnabled(bean.getIs_buy() == 0 ? true : false);
            isbuy_tv.setText(bean.getIs_buy() == 0 ? "立即报名" : "已购买");
        }
    }

    @Override
    public void SuccessBjyToken(BjyTokenData bean) {
        //打开播放详情页
        if (bean.getType().equals("1")) {//直播回放
            if (bean.getSub_type().equals("zhibo")) {
                //直播
                Bundle bundle = new Bundle();
                // getUserLoginInfo is read without a check because this callback follows
                // getBjyToken, which the click handler calls only for a logged-in user.
                bundle.putString("name", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserNiceName());
                bundle.putString("code", bean.getStudent_code());
                bundle.putString("avatar", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
                bundle.putBoolean("isGroup", false);
                bundle.putString("userNum", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
                ARouter.getInstance().build("/live/liveroom").with(bundle).navigation();

            } else if (bean.getSub_type().equals("huifang")) {
                //回放
                Bundle bundle = new Bundle();
                bundle.putString("pb_room_id", bean.getRoom_id() + "");
                bundle.putString("pb_room_token", bean.getToken());
                bundle.putString("pb_room_session_id", "-1");
                bundle.putInt("pb_room_deploy", 2);

                ARouter.getInstance().build("/backplay/play").with(bundle).navigation();
            }
        } else if (bean.getSub_type().equals("shipin")) {//视频
            Bundle bundle = new Bundle();
            bundle.putString("token", bean.getToken());
            bundle.putString("bjyId", "33177992");
            bundle.putString("isOnLine", "1");
            // Long.parseLong throws NumberFormatException if video_id is not a decimal number.
            bundle.putLong("videoId", Long.parseLong(bean.getVideo_id()));
            ARouter.getInstance().build("/playvideo/open").with(bundle).navigation();

        }
    }


    /**
     * 校验下载目录
     *
     * @return
     */
    public String getVideoDownLoadPath() {
        // Prefers the app-specific external VideoFiles directory. If that is unavailable and
        // storage is mounted, it builds a fixed path under the shared storage root, which ends
        // with a slash unlike the first form. Otherwise it returns null.
        String savePath = null;
        File dir = getExternalFilesDir("VideoFiles");
        if (dir != null)
            savePath = dir.getAbsolutePath();

        if (TextUtils.isEmpty(savePath)
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.soldetec.www.app/cache/VideoFiles/";
        }
        return savePath;
    }


    /**
     * 免费下单购买
     *
     * @param course_id
     */
    private void postOrder(String course_id) {
        // The dialog shown here is hidden in both onSuccess and onFail. user_id comes from the
        // login info, which the click handler has already checked is non-null.
        showLoadDiaLog("下单中...");
        Map<String, String> param = new HashMap<>();
        param.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        param.put("tag_type", "2");
        param.put("shop_id", course_id);
        param.put("order_type", "1");//1免费 2收费
        HttpManager.newInstance().commonRequest(HttpManager.newInstance().getService(CourseApiService.class).downOrder(param), new BaseObserver<Result>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result result) {
                hidLoadDiaLog();
                // Only status 200 marks the course as bought on screen; any other status just
                // closes the dialog and leaves the button unchanged.
                if (result.getStatus() == 200) {
                    //下单成功
                    bottom_ll.setVisibility(View.GONE);
                    isbuy_tv.setText("已购买");
                    isbuy_tv.setEnabled(false);


                }
            }

            @Override
            public void onFail(ApiException e) {
                hidLoadDiaLog();
                showLongToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks RxBus to drop this activity's subscriptions, the counterpart of the registration in
        // initView.
        RxBus.getIntanceBus().unSubscribe(this);
    }
}
