/*
 * Shows a practice dashboard for one class: the class id comes from the fragment arguments, and
 * the logged-in user's uid is sent with it to TestListPresenter on creation and again on each lazy
 * resume. SuccessData turns the returned strings into percentages, counts, up or down arrows and a
 * progress bar, and records whether the daily question was already done. Each entry row is a click
 * target handled in onClick, which routes to the matching practice screen through ARouter and
 * passes the class id where needed.
 */
package com.soldetec.www.module_main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.TestListData;
import com.soldetec.www.module_main.mvp.contranct.TestListContranct;
import com.soldetec.www.module_main.mvp.presenter.TestListPresenter;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.SharedPrefsUtil;

public class TestListFragment extends MvpFragment<TestListPresenter> implements TestListContranct.TestListView {


    private RelativeLayout znst_ll;

    private TextView zql_tv,rightdo_tv,count_tv,right_count_tv,zql_count_tv;

    private ImageView zql_img,doright_img;

    private ProgressBar zj_jd_pro;

    private LinearLayout zjlx_ll,mryt_ll,lnzt_ll,mnks_ll,ztjl_ll,scj_ll,ctj_ll;

    private TextView mnks_do_tv,tj_do_tv,mr_zt_tv,zj_zql_tv,zj_jd_tv;

    /**
     * Read from the "classId" argument set by newInstance; it is reused for every data request and
     * for the routes that take it.
     */
    private String classId;

    //0是数据未加载，1是今天已做，2是还未做
    private int isMryt=0;

    /**
     * Use this factory so onCreateViewLazy finds "classId" in the arguments, because
     * getArguments() would otherwise be null.
     */
    public static TestListFragment newInstance(String classId) {
        TestListFragment fragment = new TestListFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TestListPresenter onCreatePresenter() {
        return new TestListPresenter( this);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_testlive_layout);
        classId=getArguments().getString("classId");

        zql_tv= getViewById(R.id.zql_tv);
        rightdo_tv= getViewById(R.id.rightdo_tv);

        zql_img= getViewById(R.id.zql_img);
        doright_img= getViewById(R.id.rightdo_img);

        count_tv= getViewById(R.id.count_tv);
        right_count_tv= getViewById(R.id.right_count_tv);

        right_count_tv= getViewById(R.id.right_count_tv);
        zql_count_tv= getViewById(R.id.zql_count_tv);

        znst_ll= getViewById(R.id.znst_ll);

        zj_jd_pro= getViewById(R.id.zj_jd_pro);

        zjlx_ll=getViewById(R.id.zjlx_ll);
        mryt_ll=getViewById(R.id.mryt_ll);
        lnzt_ll=getViewById(R.id.lnzt_ll);
        mnks_ll=getViewById(R.id.mnks_ll);
        ztjl_ll=getViewById(R.id.ztjl_ll);
        scj_ll=getViewById(R.id.scj_ll);
        ctj_ll=getViewById(R.id.ctj_ll);

        mnks_do_tv= getViewById(R.id.mnks_do_tv);
        tj_do_tv= getViewById(R.id.tj_do_tv);
        mr_zt_tv= getViewById(R.id.mr_zt_tv);
        zj_zql_tv= getViewById(R.id.zj_zql_tv);
        zj_jd_tv= getViewById(R.id.zj_jd_tv);

        setListener();

        // Needs a logged-in user, because getUserLoginInfo() is dereferenced directly.
        mPresenter.getTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),classId);

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Each row uses this fragment as its listener, so all taps arrive in onClick.
        znst_ll.setOnClickListener(this);
        zjlx_ll.setOnClickListener(this);
        mryt_ll.setOnClickListener(this);
        lnzt_ll.setOnClickListener(this);
        mnks_ll.setOnClickListener(this);
        ztjl_ll.setOnClickListener(this);
        scj_ll.setOnClickListener(this);
        ctj_ll.setOnClickListener(this);
    }

    @Override
    public void SuccessData(TestListData testListData) {
        // The values are shown as received with a suffix, for example "5" becomes "5%".
        zql_tv.setText(testListData.getSup_correct()+"%");
        zql_count_tv.setText(testListData.getCorrect()+"%");
        // Positive change shows the up arrow and zero or negative shows the down arrow; the string
        // must be an integer, otherwise parseInt throws NumberFormatException.
        if (Integer.parseInt(testListData.getSup_correct())>0){
            zql_img.setImageResource(R.drawable.public_test_up);
        }else {
            zql_img.setImageResource(R.drawable.public_test_down);
        }
        right_count_tv.setText(testListData.getRight_count()+"道");
        rightdo_tv.setText(testListData.getSup_right()+"道");
        if (Integer.parseInt(testListData.getSup_right())>0){
            doright_img.setImageResource(R.drawable.public_test_up);
        }else {
            doright_img.setImageResource(R.drawable.public_test_down);
        }
        count_tv.setText(testListData.getQuestion_count()+"道");

        mnks_do_tv.setText(testListData.getLnzt());
        tj_do_tv.setText(testListData.getMnks());
        mr_zt_tv.setText(testListData.getKeep());
        zj_zql_tv.setText(testListData.getAccuracy());
        zj_jd_tv.setText("做题进度"+testListData.getDo_ques()+"/"+testListData.getQuestion_count());
        Log.e("每日一题",testListData.getId_do()+"---");
        // Id_do "1" sets state 1 and any other value sets 2, so after the first response the daily
        // row never stays at 0.
        isMryt=testListData.getId_do().equals("1")?1:2;
        // Example: question_count "120" and do_ques "30" give a bar at 30 of 120, matching the
        // "做题进度30/120" text set above.
        zj_jd_pro.setMax(Integer.parseInt(testListData.getQuestion_count()));
        zj_jd_pro.setProgress(Integer.parseInt(testListData.getDo_ques()));

    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.znst_ll){
            // The "again" preference (default false) selects the route: when true it opens
            // /dotesting/test, otherwise /dotesting/againtest, with the same arguments and
            // testType 1.
            if (SharedPrefsUtil.getValue(getActivity(), "again", "again", false)) {
                ARouter.getInstance().build("/dotesting/test")
                        .withString("classId", classId)
                        .withInt("testType", 1)
                        .withString("testTypeName", "快速智能刷题")
                        .navigation();
            }else {
                ARouter.getInstance().build("/dotesting/againtest")
                        .withString("classId", classId)
                        .withInt("testType", 1)
                        .withString("testTypeName", "快速智能刷题")
                        .navigation();
            }
        }else if (v.getId()==R.id.zjlx_ll){
            ARouter.getInstance().build("/test/section").navigation();
        }else if (v.getId()==R.id.mryt_ll){
            // Before the first SuccessData a tap does nothing, state 1 shows a toast, and state 2
            // opens the test with testType 4.
            if (isMryt==0){

            }else if (isMryt==1){
                showErrorMsg("今天您已做过了，请明天再来！");
            }else {

                ARouter.getInstance().build("/dotesting/test")
                        .withString("classId", classId)
                        .withInt("testType", 4)
                        .withString("testTypeName", "每日一练")
                        .navigation();
            }
        }else if (v.getId()==R.id.lnzt_ll){
            // The same practice screen serves two rows and is told apart by type "1" or "2".
            ARouter.getInstance().build("/test/practice")
                    .withString("type", "1")
                    .navigation();
        }else if (v.getId()==R.id.mnks_ll){
            ARouter.getInstance().build("/test/practice")
                    .withString("type", "2")
                    .navigation();
        }else if (v.getId()==R.id.ztjl_ll){
            ARouter.getInstance().build("/test/testrecord").navigation();
        }else if (v.getId()==R.id.scj_ll){
            ARouter.getInstance().build("/test/mysavetest").navigation();
        }else if (v.getId()==R.id.ctj_ll){
            ARouter.getInstance().build("/test/errormain").navigation();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // With no class id there is nothing to request, so the reload is skipped; otherwise the
        // dashboard is refreshed each time the fragment resumes.
        if (classId==null||classId.equals("")){

        }else {
            mPresenter.getTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),classId);
        }

    }

    @Override
    public void closeLoadV() {
    }

    @Override
    public void showLoadV(String msg) {
    }
}
