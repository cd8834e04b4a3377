/*
 * Shows a calendar of live lessons: on view creation it builds today's date key and asks
 * LiveMainPresenter for that day's list, and later reloads reuse the shared currentPostDay and
 * currentPostClassfly fields. A date tap or a classification string posted on RxBus changes one of
 * those fields and requests the list again. The presenter answers through the view callbacks,
 * which switch MultipleStatusView states or fill the grouped RecyclerView. Tapping a lesson
 * requests a token, and SuccessBjyToken opens either the live room or playback depending on the
 * returned type.
 */
package com.soldetec.www.module_main.fragment;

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
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.ArticleAdapter;
import com.soldetec.www.module_main.bean.BjyTokenData;
import com.soldetec.www.module_main.bean.LiveMainListBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.call.LiveMainCall;
import com.soldetec.www.module_main.mvp.contranct.LiveMainContranct;
import com.soldetec.www.module_main.mvp.presenter.LiveMainPresenter;
import com.soldetec.www.module_main.view.GroupItemDecoration;
import com.soldetec.www.module_main.view.GroupRecyclerView;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MultipleStatusView;

import io.reactivex.functions.Consumer;

public class LiveMainFragment extends MvpFragment<LiveMainPresenter> implements LiveMainContranct.LiveMainView,CalendarView.OnDateSelectedListener,
        CalendarView.OnYearChangeListener
        {
    private GroupRecyclerView mRecyclerView;
    private CalendarLayout mCalendarLayout;
    private CalendarView mCalendarView;
    private TextView mTextMonthDay,current_day;
    private RelativeLayout mRelativeTool;
    /**
     * Date key and classification sent with every list request; only the classification starts as
     * "", while the date stays null until onCreateViewLazy sets it.
     */
    private String currentPostDay,currentPostClassfly="";
    private MultipleStatusView multipleStatusView;
    private ImageView course_sx_img;


    public static LiveMainFragment newInstance() {
        return new LiveMainFragment();
    }

    @Override
    protected LiveMainPresenter onCreatePresenter() {
        return new LiveMainPresenter(this);
    }

    /**
     * Reports the fragment as lazy to the base class; the setup below lives in onCreateViewLazy.
     */
    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_livemain_layout);

        // initView must run first because the next line reads the current date from mCalendarView.
        initView();

        // Month and day are not zero-padded, so single-digit months and days appear as one digit
        // in the key.
        currentPostDay=(mCalendarView.getCurYear()+"-"+mCalendarView.getCurMonth()+"-"+mCalendarView.getCurDay());

        // Only this first load passes true as the third argument; every later reload in this class
        // passes false.
        mPresenter.getCurrentListMain(currentPostDay,currentPostClassfly, true);

        // A String event is taken as a new classification: it is stored and the list for the
        // currently selected day is fetched again.
        RxBus.getIntanceBus().registerRxBus(String.class, new Consumer<String>() {
            @Override
            public void accept(String classfly) throws Exception {
                currentPostClassfly=classfly;
                mPresenter.getCurrentListMain(currentPostDay,currentPostClassfly, false);
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        multipleStatusView= getViewById(R.id.multiplestatusview);
        // Calling showLoading after showContent leaves the loading state visible until a presenter
        // callback replaces it.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        course_sx_img= getViewById(R.id.course_sx_img);

        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        // Tapping the month header moves the calendar forward one page, and tapping the
        // current-day view jumps back to today.
        mTextMonthDay.setOnClickListener(v -> mCalendarView.scrollToNext());
        findViewById(R.id.current_day).setOnClickListener(v -> mCalendarView.scrollToCurrent());
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);

        mCalendarView.setOnDateSelectedListener(this);

        mCalendarView.setOnYearChangeListener(this);

        mTextMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        mRecyclerView = (GroupRecyclerView) findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.addItemDecoration(new GroupItemDecoration());

        // Opens course selection and passes the active classification; a new value presumably
        // comes back as the RxBus String event handled in onCreateViewLazy.
        course_sx_img.setOnClickListener(v-> {
            ARouter.getInstance().build("/course/selectcourse").withString("currentPostClassfly",currentPostClassfly).navigation();
        });


    }



    @Override
    public void SuccessData(LiveMianListData liveMianListDataList) {
        // A new adapter is created and attached on every successful load, so the click callback
        // below is set on each fresh adapter.
        ArticleAdapter articleAdapter=new ArticleAdapter(getActivity(),liveMianListDataList);
        mRecyclerView.setAdapter(articleAdapter);
        mRecyclerView.notifyDataSetChanged();
        multipleStatusView.showContent();

        articleAdapter.setmCall(new LiveMainCall() {
            @Override
            public void getLiveMainOb(LiveMainListBean data) {
                // Guests go to login first, since the live room reads the logged-in user.
                if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
                    ARouter.getInstance().build("/public/LoginActivity").withBoolean("isAgainLogin", true).navigation();
                    return;
                }
                // Passes false as the second argument; the token result arrives in
                // SuccessBjyToken.
                mPresenter.getBjyToken(data.getChapter_id(),false);
            }
        });


    }

    @Override
    public void SuccessBjyToken( BjyTokenData bjyTokenData,boolean isBack) {
        // Type "1" opens the live room with the logged-in user's nickname, avatar and uid plus the
        // student code. Any other type opens playback with the room id, token, session id "-1" and
        // deploy value 2.
        if (bjyTokenData.getType().equals("1")){
            Bundle bundle = new Bundle();
            bundle.putString("name", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserNiceName());
            bundle.putString("code", bjyTokenData.getStudent_code());
            bundle.putString("avatar", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
            bundle.putBoolean("isGroup", false);
            bundle.putString("userNum", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
            ARouter.getInstance().build("/live/liveroom").with(bundle).navigation();
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("pb_room_id", bjyTokenData.getRoom_id()+ "");
            bundle.putString("pb_room_token", bjyTokenData.getToken());
            bundle.putString("pb_room_session_id", String.valueOf(-1));
            bundle.putInt("pb_room_deploy", 2);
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
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The header is updated on every selection, but the list is reloaded only when isClick is
        // true, so selections reported with isClick false leave currentPostDay unchanged.
        mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        if (isClick){
            currentPostDay=(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay());
            mPresenter.getCurrentListMain(currentPostDay,currentPostClassfly, false);
        }

    }

    @Override
    public void onYearChange(int year) {
        // Replaces the year-and-month header with just the year.
        mTextMonthDay.setText(String.valueOf(year));
    }


            @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Pairs with the RxBus registration made in onCreateViewLazy.
        RxBus.getIntanceBus().unSubscribe(this);
    }
}
