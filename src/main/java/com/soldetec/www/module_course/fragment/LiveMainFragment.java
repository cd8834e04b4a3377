/*
 * Shows the live course schedule for one calendar day, filtered by a classification string, and
 * opens a live room or a playback from it. On creation the view is built, today is formatted as
 * year-month-day and the presenter is asked for that day's list. The presenter answers through
 * SuccessData, whose adapter clicks request a token, and SuccessBjyToken then routes by type.
 * currentPostDay and currentPostClassfly are shared state: calendar taps change the day, String
 * events on RxBus change the classification, and each change sends a new request with both values.
 * The bus subscription is made at view creation and released in onDestroyViewLazy.
 */
package com.soldetec.www.module_course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.ArticleAdapter;
import com.soldetec.www.module_course.bean.BjyTokenData;
import com.soldetec.www.module_course.bean.LiveMainListBean;
import com.soldetec.www.module_course.bean.LiveMianListData;
import com.soldetec.www.module_course.call.LiveMainCall;
import com.soldetec.www.module_course.mvp.contranct.LiveMainContranct;
import com.soldetec.www.module_course.mvp.presenter.LiveMainPresenter;
import com.soldetec.www.module_course.ui.CourseSelectClassActivity;
import com.soldetec.www.module_course.view.GroupItemDecoration;
import com.soldetec.www.module_course.view.GroupRecyclerView;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.MultipleStatusView;

import io.reactivex.functions.Consumer;

public class LiveMainFragment extends MvpFragment<LiveMainPresenter> implements
        LiveMainContranct.LiveMainView, CalendarView.OnDateSelectedListener,
        CalendarView.OnYearChangeListener{

    private TextView mTextMonthDay;
    private GroupRecyclerView mRecyclerView;
    private RelativeLayout mRelativeTool;
    private CalendarView mCalendarView;
    private CalendarLayout mCalendarLayout;
    private ImageView course_sx_img;
    /**
     * Starts empty, and that empty string is what the first request sends as the classification.
     */
    private String currentPostClassfly = "";
    /**
     * Month and day are not zero-padded, so the fifth of March in a given year is sent as
     * year-3-5.
     */
    private String currentPostDay;
    private TextView current_day;
    private MultipleStatusView multipleStatusView;

    public static LiveMainFragment newInstance(){
        return new LiveMainFragment();
    }

    @Override
    protected LiveMainPresenter onCreatePresenter() {
        return new LiveMainPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_livemain_layout);
        initView();
        // Must run after initView, because mCalendarView is only assigned there.
        currentPostDay = mCalendarView.getCurYear()+"-"+mCalendarView.getCurMonth()+"-"+mCalendarView.getCurDay();
        // The first load passes true as the third argument, while every later refresh in this
        // class passes false.
        mPresenter.getCurrentListMain(currentPostDay,currentPostClassfly,true);

        // Any String posted on the bus is taken as the new classification and triggers a reload
        // for the current day.
        RxBus.getIntanceBus().registerRxBus(String.class, new Consumer<String>() {
            @Override
            public void accept(String classify) throws Exception {
                currentPostClassfly = classify;
                mPresenter.getCurrentListMain(currentPostDay,currentPostClassfly,false);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        // showContent is immediately followed by showLoading, so the loading state is what stays
        // visible until a presenter callback changes it.
        multipleStatusView.showLoading();
        course_sx_img = getViewById(R.id.course_sx_img);
        mTextMonthDay = (TextView)findViewById(R.id.tv_month_day);
        mRelativeTool = (RelativeLayout)findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the month title moves the calendar forward one page rather than opening
                // a picker.
                mCalendarView.scrollToNext();
            }
        });
        findViewById(R.id.current_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        mCalendarLayout = (CalendarLayout)findViewById(R.id.calendarLayout);
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        mRecyclerView = (GroupRecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new GroupItemDecoration());
        course_sx_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current classification to the selection screen under the key
                // currentPostClassfly.
                ToActivityUtil.newInsance().toNextActivity(getActivity(),
                        CourseSelectClassActivity.class,
                        new String[][]{{"currentPostClassfly",currentPostClassfly}});
            }
        });
    }

    @Override
    public void SuccessData(LiveMianListData data) {
        // A new adapter is built for every result and replaces the previous one, so the list
        // always reflects only the latest response.
        ArticleAdapter articleAdapter = new ArticleAdapter(getActivity(),data);
        mRecyclerView.setAdapter(articleAdapter);
        mRecyclerView.notifyDataSetChanged();
        multipleStatusView.showContent();
        articleAdapter.setmCall(new LiveMainCall() {
            @Override
            public void getLiveMainOb(LiveMainListBean bean) {
                // Guests go to login first, since the live room reads the logged-in user.
                if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
                    ARouter.getInstance().build("/public/LoginActivity").withBoolean("isAgainLogin", true).navigation();
                    return;
                }
                // Only logged-in users reach this point, which SuccessBjyToken relies on when it
                // reads the user's name, avatar and id.
                mPresenter.getBjyToken(bean.getChapter_id(),false);
            }
        });
    }

    @Override
    public void SuccessBjyToken(BjyTokenData data, boolean isShow) {
        // Type "1" opens the live room with the logged-in user's profile and student code; any
        // other type opens the playback screen with the room id and token.
        if(data.getType().equals("1")){
            Bundle bundle = new Bundle();
            bundle.putString("name", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserNiceName());
            bundle.putString("code", data.getStudent_code());
            bundle.putString("avatar", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
            bundle.putBoolean("isGroup", false);
            bundle.putString("userNum", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
            ARouter.getInstance().build("/live/liveroom").with(bundle).navigation();
        }else{
            Bundle bundle = new Bundle();
            // The room id is concatenated with an empty string to turn it into the String the
            // playback screen reads.
            bundle.putString("pb_room_id",data.getRoom_id()+"");
            bundle.putString("pb_room_token",data.getToken());
            bundle.putString("pb_room_session_id","-1");
            bundle.putInt("pb_room_deploy",2);
            ARouter.getInstance().build("/backplay/play").with(bundle).navigation();
        }
    }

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

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        mTextMonthDay.setText(calendar.getYear()+"年"+calendar.getMonth()+"月");
        // Only a user tap changes the requested day; selections made by the calendar itself, such
        // as after a scroll, only refresh the header text.
        if (isClick) {
            // Uses the same unpadded year-month-day format as the first request in
            // onCreateViewLazy.
            currentPostDay = calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
            mPresenter.getCurrentListMain(currentPostDay,currentPostClassfly,false);
        }
    }

    @Override
    public void onYearChange(int year) {
        // While the year view is changing, the header shows the year alone, without the month.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Releases the RxBus subscription made in onCreateViewLazy, so classification events no
        // longer reach a fragment whose view is gone.
        RxBus.getIntanceBus().unSubscribe(this);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
