/*
 * Lets the user pick classes from a three-column grid and sends the choice back over RxBus.
 * initView reads the previously chosen classes from the currentPostClassfly extra and asks the
 * presenter for the class list. SuccessData fills the adapter and either selects all classes
 * (empty extra) or marks the ids parsed from the extra. The all-select row keeps its state as a
 * Boolean view tag. Its click handler flips that tag, and userSelectOcc recomputes it when a
 * single item changes. The confirm button posts the joined selected ids, or an empty string when
 * none are chosen, and closes the screen.
 */
package com.soldetec.www.module_course.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.CourseSelectClassAdapter;
import com.soldetec.www.module_course.bean.CourseSelectClassData;
import com.soldetec.www.module_course.call.SelectClassCall;
import com.soldetec.www.module_course.mvp.contranct.CourseSelectClassContranct;
import com.soldetec.www.module_course.mvp.presenter.CourseSelectClassPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.utils.StringUtils;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Describe 课程班级选择
 */
@Route(path = "/course/selectcourse")
public class CourseSelectClassActivity extends MvpActivity<CourseSelectClassPresenter> implements CourseSelectClassContranct.CourseSelectClassView, SelectClassCall {
    private TopBarView course_top;
    private GridView gridView;
    private List<CourseSelectClassData> courseSelectClassDatas;
    private MultipleStatusView multipleStatusView;
    private ImageView user_select_img;
    private CourseSelectClassAdapter mAdapter;
    private LinearLayout all_select_ll;
    private TextView cz_tv, qd_tv;
    /**
     * Expected non-null, since it is logged and SuccessData calls equals on it; an empty string
     * means every class is selected.
     */
    private String currentPostClassfly;//传递过来的已选择班级


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_selectclass_layout);
        currentPostClassfly = getIntent().getStringExtra("currentPostClassfly");
        Log.e("接受到的", currentPostClassfly);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        course_top = getViewById(R.id.course_top);
        user_select_img = getViewById(R.id.user_select_img);
        gridView = getViewById(R.id.course_gv);
        courseSelectClassDatas = new ArrayList<>();
        mAdapter = new CourseSelectClassAdapter(courseSelectClassDatas, this);
        // Starts with nothing selected until SuccessData applies the incoming selection.
        mAdapter.setSelect(false);
        gridView.setAdapter(mAdapter);
        gridView.setNumColumns(3);

        cz_tv = getViewById(R.id.cz_tv);
        qd_tv = getViewById(R.id.qd_tv);
        all_select_ll = getViewById(R.id.all_select_ll);

        mPresenter.getCourseSelectClassData();

    }


    @Override
    public void SuccessData(List<CourseSelectClassData> datas) {
        //填充数据
        courseSelectClassDatas.addAll(datas);
        // all_select_ll has no tag until this runs, and its click handler unboxes that tag as a
        // boolean.
        if (currentPostClassfly.equals("")) {//空的情况默认全选
            all_select_ll.setTag(true);
            imageSelect(true);
            mAdapter.setSelect(true);
        } else {//此时填充已选数据
            all_select_ll.setTag(false);
            imageSelect(false);
            mAdapter.setSelect(false);
            // Ids from the extra are split by StringUtils.convertStrToArray2 and marked as already
            // selected. The all-select icon stays off here even if every class is listed.
            String[] selectData = StringUtils.convertStrToArray2(currentPostClassfly);
            mAdapter.setHaveSelect(selectData);
        }
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }

    @Override
    protected CourseSelectClassPresenter onCreatePresenter() {
        return new CourseSelectClassPresenter(this);
    }

    @Override
    protected void setListener() {
        cz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every selection and the all-select state; unlike confirm, it neither
                // posts nor closes.
                mAdapter.setSelect(false);
                imageSelect(false);
                mAdapter.notifyDataSetChanged();
                all_select_ll.setTag(false);
            }
        });
        qd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<String> selectedIds = mAdapter.getStringSet();
                // An empty set posts an empty string, which is also the value this screen treats
                // as all classes selected when it arrives in currentPostClassfly.
                if (selectedIds.size() == 0) {
                    RxBus.getIntanceBus().post("");
                    finish();
                } else {
                    // The set is copied into a list for ListToStr, so the joined order follows the
                    // set's iteration order.
                    String joinedIds = StringUtils.ListToStr(new ArrayList<String>(selectedIds));
                    Log.e("转化了", joinedIds);
                    RxBus.getIntanceBus().post(joinedIds);
                    finish();
                }


            }
        });
        all_select_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the current all-select state. A click flips icon, adapter and tag
                // together, then redraws the grid.
                if ((boolean) all_select_ll.getTag()) {
                    //此时变为未选择
                    imageSelect(false);
                    mAdapter.setSelect(false);
                    all_select_ll.setTag(false);
                } else {
                    imageSelect(true);
                    mAdapter.setSelect(true);
                    all_select_ll.setTag(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedState) {
        course_top.setListener(new TopBarView.OnTitleBarListener() {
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
     * Only swaps the icon; callers update the tag and the adapter themselves.
     */
    private void imageSelect(boolean isSelect) {
        if (isSelect) {
            user_select_img.setImageResource(R.drawable.public_selected);
        } else {
            user_select_img.setImageResource(R.drawable.public_unselected);
        }
    }


    @Override
    public void userSelectOcc() {
        // The icon and the tag show all-selected only when every loaded class is in the set.
        if (mAdapter.getStringSet().size() == courseSelectClassDatas.size()) {
            // Only the sizes are compared, so with no classes loaded an empty set also shows as
            // all selected.
            imageSelect(true);
            all_select_ll.setTag(true);
        } else {
            imageSelect(false);
            all_select_ll.setTag(false);
        }
    }

    /**
     * The load-state callbacks are empty here, so the loading view set in initView changes only
     * when SuccessData shows content.
     */
    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

    }
}
