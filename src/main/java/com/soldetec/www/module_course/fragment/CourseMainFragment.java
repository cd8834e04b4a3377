/*
 * Builds the course home screen as a scrolling tab bar over a ViewPager, with one tab per course
 * class returned by a course-class request. Lazy view creation binds both views and calls
 * initView, which sends the request. On success, each class in server order yields a title and a
 * CourseItemFragment keyed by its id, and the tab text and bar are styled with the main color. An
 * IndicatorViewPager then joins the tabs to the pager through a CourseListTabAdapter.
 */
package com.soldetec.www.module_course.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.CourseSelectClassBean;
import com.soldetec.www.module_course.bean.CourseSelectClassData;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.wb.baselib.adapter.CourseListTabAdapter;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.fragment.LazyFragment;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseMainFragment  extends LazyFragment  {

    private ScrollIndicatorView scrollIndicatorView;

    private ViewPager mViewPager;


    @Override
    public boolean isLazyFragment() {
        return true;
    }



    public static CourseMainFragment newInstance(){
        return new CourseMainFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_fragment_main);
        mViewPager=getViewById(R.id.viewpager);
        scrollIndicatorView=getViewById(R.id.spring_indicator);
        // initView must run after both views are found, since the success callback writes to them.
        initView();
    }

    @Override
    public void initView() {
        super.initView();


        // Tabs are built only when this request succeeds. onFail shows the failure, and the pager
        // stays without an adapter.
        Observable<Result<CourseSelectClassBean>> courseSelectClass=HttpManager.newInstance().getService(CourseApiService.class).getCourseSelectClass();

        HttpManager.newInstance().commonRequest(courseSelectClass,
                new BaseObserver<Result<CourseSelectClassBean>>(AppUtils.getContext()) {



                    @Override
                    public void onSuccess(Result<CourseSelectClassBean> result) {
                        // The user may have left before the reply; a detached fragment builds no tabs.
                        if (!isAdded()) {
                            return;
                        }

                        // Reads getData().getList() without null checks, so the reply must carry a
                        // list; an empty list gives an adapter with no tabs.
                        Log.e("获取到的职业",""+result.getData().getList().size());

                        List<String> titles=new ArrayList<>();
                        List<Fragment> fragments=new ArrayList<>();

                        // Titles and fragments grow in the same loop, so index i in both lists
                        // belongs to the same class.
                        for (CourseSelectClassData courseSelectClassData:result.getData().getList()){

                            titles.add(courseSelectClassData.getTitle());

                            // The class id becomes the fragment's type, which CourseItemFragment
                            // sends with each page request.
                            fragments.add(CourseItemFragment.newInstance(courseSelectClassData.getId()));
                        }


                        // Tab text is found by test_tv in each tab item view and switches between
                        // main_bg and black as the selection moves.
                        scrollIndicatorView.setOnTransitionListener(
                                new OnTransitionTextListener() {
                                    @Override
                                    public TextView getTextView(View tabItemView, int position) {
                                        return tabItemView.findViewById(R.id.test_tv);
                                    }
                                }.setColor(getResources().getColor(R.color.main_bg), Color.BLACK));

                        scrollIndicatorView.setScrollBar(
                                new ColorBar(getActivity(), getResources().getColor(R.color.main_bg), 4)

                        );

                        IndicatorViewPager mindicatorViewPager=new IndicatorViewPager(scrollIndicatorView,mViewPager);
                        // Using the child fragment manager nests the tab fragments inside this
                        // fragment.
                        mindicatorViewPager.setAdapter(new CourseListTabAdapter(getChildFragmentManager(),getActivity(),fragments,titles));

                        // A limit equal to the tab count keeps every created page alive: with 5
                        // classes the limit is 5, so switching tabs does not rebuild a list. With
                        // 0 classes, ViewPager raises the value to its minimum of 1.
                        mViewPager.setOffscreenPageLimit(fragments.size());


                    }

                    @Override
                    public void onFail(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });











    }

}
