/*
 * Shows a paged, filterable course list with a drop-down menu for category, sort and free/paid
 * filter. Each list request goes through the presenter with the shared fields classId1, classId2,
 * hotId, newId, freeId, priceId and page, and the presenter answers through callbacks such as
 * SuccessData and NoData. onFilterDone, setOption, pull-to-refresh and load-more all read or
 * change these fields, and filter changes and refresh set page back to 1 first. page is advanced
 * only in SuccessData, so a failed or empty response leaves the next load-more asking for the same
 * page. The filter menu is built only after the category request returns a non-empty list.
 */
package com.soldetec.www.module_main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.CourseItemAdapter;
import com.soldetec.www.module_main.adapter.DropMenuAdapter;
import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.CourseClassflyBean;
import com.soldetec.www.module_main.bean.CourseItemListData;
import com.soldetec.www.module_main.bean.FilterUrl;
import com.soldetec.www.module_main.mvp.contranct.CourseItemContranct;
import com.soldetec.www.module_main.mvp.presenter.CourseItemPresenter;
import com.soldetec.www.module_main.ui.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.interfaces.OnFilterDoneListener;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.utils.ToActivityUtil;
import com.wb.baselib.view.DropDownMenu;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程一级目录
 */

public class CourseMainFragment extends MvpFragment<CourseItemPresenter> implements OnFilterDoneListener, CourseItemContranct.CourseItemView {

    private MultipleStatusView multipleStatusView;
    private TopBarView course_tb;

    private SmartRefreshLayout swipeRefreshLayout;

    private DropDownMenu dropDownMenu;
    private List<CourseItemListData> courseItemListDataList;

    private CourseItemAdapter mAdapter;

    private ListView mListView;
    private int page = 1;
    private DropMenuAdapter dropMenuAdapter=null;

    private CourseClassflyBean courseClassflyBean;
    /**
     * Free/paid option taken from the arguments, or -1 when none was passed. While it is -1 the
     * sort choices clear freeId; otherwise they keep it.
     */
    private int selectoption;//选择option
    private View fake_status_bar;

    /**一级目录*/
    private String classId1="";
    /**二级目录*/
    private String classId2="";

    /**
     * Sort and filter values sent with every list request, where an empty string leaves that
     * condition unset. Each sort choice from "0" to "4" leaves at most one of hotId, newId and
     * priceId non-empty.
     */
    private String hotId="";
    private String newId="";
    private String freeId="";
    private String priceId="";




    @Override
    protected CourseItemPresenter onCreatePresenter() {
        return new CourseItemPresenter(this);
    }

    /**
     * Stores the option under "selectoption". onCreateViewLazy reads it back, with -1 as the
     * default when the argument is absent.
     */
    public static CourseMainFragment newInstance(int option) {
        CourseMainFragment fragment = new CourseMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectoption", option);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 改变数据
     *
     * @param selectoption
     */
    public void setOption(final int selectoption) {
        // Goes through the filter path with type 2, so freeId becomes "1" or "2", the list
        // restarts at page 1 and is requested again. The menu title stays unchanged because
        // onFilterDone skips the indicator for type 2.
        this.selectoption = selectoption;
        onFilterDone(2, selectoption == 1 ? "免费课" : "收费课", selectoption + "", "");
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_coursemain_layout);
        fake_status_bar=getViewById(R.id.fake_status_bar);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            fake_status_bar.setBackgroundResource(R.color.statusbar_color);
        }else{
            fake_status_bar.setBackgroundResource(R.color.statusbar_color_K);
        }
        // Needs arguments, which newInstance supplies; -1 marks that no option was given.
        selectoption = getArguments().getInt("selectoption", -1);
        dropDownMenu = getViewById(R.id.dropDownMenu);
        multipleStatusView = getViewById(R.id.mFilterContentView);
        // The content view is replaced at once by the loading view, which stays until a presenter
        // callback such as SuccessData, NoData or ErrorData switches it.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        course_tb=getViewById(R.id.course_tb);

        swipeRefreshLayout = getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance(swipeRefreshLayout, getActivity()).defaultRefreSh();
        mListView = getViewById(R.id.p_lv);
        courseItemListDataList = new ArrayList<>();
        mAdapter = new CourseItemAdapter(courseItemListDataList, getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);//取消分割线
        initData();
        setListener();
        // The option is kept in freeId, so refresh, load-more and sort changes send it too.
        freeId = selectoption == -1 ? "" : "" + selectoption;
        mPresenter.getItemData("", "", "", "", "", freeId, "", page);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        Observable<Result<CourseClassflyBean>> classifyObservable=HttpManager.newInstance().getService(MainApiService.class).getClassFlyData();
        HttpManager.newInstance().commonRequest(classifyObservable, new BaseObserver<Result<CourseClassflyBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<CourseClassflyBean> courseClassflyBeanResult) {
                Log.e("获取到了",""+"-----"+courseClassflyBeanResult.getData().getList());
                // A missing or empty category list leaves dropMenuAdapter null, and the refresh
                // listener checks for that.
                if(courseClassflyBeanResult.getData().getList()!=null&&courseClassflyBeanResult.getData().getList().size()!=0){
                    initFilterDropDownView(courseClassflyBeanResult.getData());
                }

            }

            @Override
            public void onFail(ApiException e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 初始化分类选择界面
     */
    private void initFilterDropDownView(CourseClassflyBean courseClassflyBean) {
        String [] titles={"分类","排序","筛选"};
        this.courseClassflyBean=courseClassflyBean;
        // The fragment itself is passed in, and it implements OnFilterDoneListener, so menu
        // choices come back through onFilterDone.
        dropMenuAdapter=new DropMenuAdapter(getActivity(), titles, this,this.courseClassflyBean);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);

    }

    /**
     * 筛选条件回调
     * @param type 标题 0 分类 1排序 2筛选
     * @param title menu title
     * @param id category id
     * @param description second category id
     */
    @Override
    public void onFilterDone(int type, String title, String id, String description) {
            Log.e("freeId",selectoption+"----"+freeId);
            if (dropDownMenu != null) {
                // Only the category and sort tabs get their indicator text replaced with the
                // chosen title; the filter tab keeps its label.
                if (type != 2) {
                    dropDownMenu.setPositionIndicatorText(type, title);//刷新menulistView标题
                }
                dropDownMenu.close();
            }
            //分类
            if(type==0){
                classId1=id;
                classId2=description;

            }else if (type==1){
                //选中ID
                if(id.equals("0")){

                    this.hotId="";
                    this.newId="";
                    this.freeId=selectoption == -1 ? "" :""+freeId;
                    this.priceId="";

                }else if (id.equals("1")){
                    this.newId="1";
                    this.hotId="";
                    this.freeId=selectoption == -1 ? "" :""+freeId;
                    this.priceId="";


                }else if (id.equals("2")){
                    this.hotId="1";
                    this.newId="";
                    this.freeId=selectoption == -1 ? "" :""+freeId;
                    this.priceId="";

                }else if (id.equals("3")){
                    this.priceId="1";
                    this.hotId="";
                    this.newId="";
                    this.freeId=selectoption == -1 ? "" :""+freeId;

                }else if (id.equals("4")){
                    this.priceId="2";
                    this.hotId="";
                    this.newId="";
                    this.freeId=selectoption == -1 ? "" :""+freeId;

                }

            }else if (type==2){
                // Moving selectoption off -1 makes later sort changes keep this freeId instead of
                // clearing it.
                selectoption=1;
                this.freeId=id;

            }
            // Every filter change restarts from page 1, so SuccessData replaces the list instead
            // of appending to it.
            page=1;
            Log.e("筛选条件","标题"+this.classId1+"分类"+this.classId2+"最热"+hotId+"最新"+newId+"免费"+freeId+"价格"+priceId);
            mPresenter.getItemData("",this.classId1,this.classId2,this.hotId,this.newId,this.freeId,this.priceId,this.page);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // FilterUrl is reached through a shared instance, so its contents are cleared together
        // with this view.
        FilterUrl.instance().clear();
    }

    @Override
    public void SuccessData(List<CourseItemListData> courseItemListDataList) {
        Log.e("课程进来了",""+"-------");
        if(courseClassflyBean!=null){
            dropDownMenu.findViewAtPosition(2);
        }
        // Page 1 replaces the shown list and later pages append to it. Example: the first response
        // fills page 1 and moves page to 2, and load-more then asks for page 2 and appends its
        // items.
        if(page==1){
            this.courseItemListDataList.clear();
        }
        this.courseItemListDataList.addAll(courseItemListDataList);
        mAdapter.notifyDataSetChanged();
        page++;
        multipleStatusView.showContent();

    }


    @Override
    public void isLoadData(boolean isLoadData) {
        RefreshUtils.getInstance(swipeRefreshLayout, getActivity()).isLoadData(isLoadData);
    }



    @Override
    protected void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current filters and page, which SuccessData has already moved on to the
                // next page.
                mPresenter.getItemData("",classId1,classId2,hotId,newId,freeId,priceId,page);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void  onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                // A category request that failed is asked again, so the filter menu gets its adapter.
                if(dropMenuAdapter==null){
                    initData();
                }
                mPresenter.getItemData("",classId1,classId2,hotId,newId,freeId,priceId,page);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter must return CourseItemListData items, and the item's id is passed to
                // the course detail route as course_id.
                CourseItemListData courseItemListData=(CourseItemListData)adapterView.getItemAtPosition(position);
                ARouter.getInstance().build("/course/info").withString("course_id",courseItemListData.getId()).navigation();
            }
        });
        /**调到搜索界面*/
        course_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action){
                    // Only the right button is handled, and other top bar actions do nothing. The
                    // same mapping is used on the home page.
                    case TopBarView.ACTION_RIGHT_BUTTON:
                        ToActivityUtil.newInsance().toNextActivity(getActivity(), SearchActivity.class);
                        break;
                }
            }
        });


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
        Log.e("进来了","--null--");
        // Empties the shown list whatever page was requested, then shows the empty view.
        this.courseItemListDataList.clear();
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showEmpty();
    }

    @Override
    public void ErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void closeLoadV() {

    }


    @Override
    public boolean isLazyFragment() {
        // Returns false, while IndexFragment returns true.
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showLoadV(String msg) {

    }
}
