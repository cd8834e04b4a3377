/*
 * Searches courses by keyword with paged loading and keeps a short search history in
 * SharedPreferences (file and key both "lsss"). A search starts from the search button, the
 * keyboard's search action or a tapped history entry. Each of these sets currentKeyword, resets
 * page to 1, asks SearchPresenter for results and shows the loading state. The presenter calls
 * SuccessIndexItemData, which replaces the list for page 1 and appends otherwise, then advances
 * page so load-more fetches the next one. The history panel is shown when the keyboard appears or
 * the text changes, provided history exists, and is hidden once a search starts.
 */
package com.soldetec.www.module_main.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.HimStoryAdapter;
import com.soldetec.www.module_main.adapter.IndexItemDataAdapter;
import com.soldetec.www.module_main.bean.CourseItemListData;
import com.soldetec.www.module_main.call.SoftKeyBoard;
import com.soldetec.www.module_main.mvp.contranct.SearchContranct;
import com.soldetec.www.module_main.mvp.presenter.SearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.utils.SharedPrefsUtil;
import com.wb.baselib.utils.StringUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

//搜索页面
public class SearchActivity extends MvpActivity<SearchPresenter> implements SearchContranct.SearchView {
    private MultipleStatusView multipleStatusView;
    private ListView mListView;
    private List<CourseItemListData> courseItemList;
    private IndexItemDataAdapter mAdapter;
    private TextView seacher_tv;
    private EditText ss_et;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request. It is reset to 1 for every new search and incremented after each
     * successful result.
     */
    private int page=1; //分页
    /**
     * Kept so load-more requests further pages of the same keyword as the last search.
     */
    private String currentKeyword;//搜索的关键字
    private HimStoryAdapter himStoryAdapter;
    private TextView clear_himstor_tv;   //清除历史记录
    private ListView hist_lv;      //历史记录
    private LinearLayout himstory_ll;
    private ImageView back_img;
    private TextView close_himstor_tv;  //关闭历史记录
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.main_search_layout);
        multipleStatusView= getViewById(R.id.multiplestatusview);
        // The empty view is the final state, so the screen shows empty until a search returns
        // data.
        multipleStatusView.showContent();
        multipleStatusView.showEmpty();
        mListView= getViewById(R.id.p_lv);
        seacher_tv= getViewById(R.id.seacher_tv);
        ss_et= getViewById(R.id.ss_et);
        swipeRefreshLayout= getViewById(R.id.refreshLayout);
        clear_himstor_tv= getViewById(R.id.clear_himstor_tv);
        himstory_ll= getViewById(R.id.himstory_ll);
        back_img= getViewById(R.id.back_img);
        hist_lv= getViewById(R.id.hist_lv);
        close_himstor_tv= getViewById(R.id.close_himstor_tv);
        RefreshUtils.getInstance(swipeRefreshLayout,this).defaultRefreSh();
        courseItemList=new ArrayList<>();
        mAdapter=new IndexItemDataAdapter(courseItemList,this);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);
        // Decides the history panel's first visibility from what is already stored.
        showHimStory();
    }

    @Override
    protected SearchPresenter onCreatePresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        //搜索
        seacher_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so input made only of spaces counts as empty and is rejected.
                currentKeyword=ss_et.getText().toString().trim();
                if (TextUtils.isEmpty(currentKeyword)){
                    showErrorMsg("请输入要搜索的关键字");
                }else {
                    //隐藏键盘
                    hintKeyBoard();
                    //保存历史记录
                    saveSearchHistory(currentKeyword);
                    //隐藏历史记录列表
                    himstory_ll.setVisibility(View.GONE);
                    // page must be 1 before the request so SuccessIndexItemData clears the old
                    // results instead of appending to them.
                    page=1;
                    mPresenter.getIndexItem(currentKeyword,page);
                    ShowLoadView();

                }

            }
        });
        //搜索框监听
        ss_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit shows the history panel when history is stored and hides it when none
                // is. If the panel is already visible it is left as it is.
                String history= SharedPrefsUtil.getValue(SearchActivity.this,"lsss","lsss","");
                if (history==null||history.equals("")){
                    himstory_ll.setVisibility(View.GONE);
                }else {
                   if (himstory_ll.getVisibility()==View.VISIBLE){
                       return;
                   }
                    himstory_ll.setVisibility(View.VISIBLE);
                }
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses page as already advanced by SuccessIndexItemData. After page 1 has loaded,
                // page is 2, so this fetches page 2 for currentKeyword.
                mPresenter.getIndexItem(currentKeyword,page);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Log.e("电机了","------");
                // The adapter's items are CourseItemListData, and the course id is passed to the
                // detail screen as course_id.
                CourseItemListData courseItemListData= (CourseItemListData) adapterView.getItemAtPosition(position);
                ARouter.getInstance()
                        .build("/course/info").withString("course_id",courseItemListData.getId())
                        .navigation();
            }
        });

        //顶部返回
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //清除搜索历史
        clear_himstor_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the whole "lsss" preferences file. showHimStory then finds no history
                // and hides the panel.
                SharedPrefsUtil.clearName(SearchActivity.this,"lsss");
                showHimStory();
            }
        });
        //监听软键盘打开和关闭
        SoftKeyBoard.setListener(this, new SoftKeyBoard.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("键盘弹出","----");
                // Each time the keyboard opens, the history is reread and the panel is shown again
                // if anything is stored.
                showHimStory();

            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("键盘隐藏","----");
            }
        });

        ss_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Follows the same path as the search button. The search action is consumed
                // (returns true) even when the keyword is empty, and other editor actions return
                // false.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){//修改回车键功能
                    Log.e("开始搜索","----");
                    currentKeyword=ss_et.getText().toString().trim();
                    if (TextUtils.isEmpty(currentKeyword)){
                        showErrorMsg("请输入要搜索的关键字");
                    }else {
                        //隐藏键盘
                        hintKeyBoard();
                        //保存历史记录
                        saveSearchHistory(currentKeyword);
                        //隐藏历史记录列表
                        himstory_ll.setVisibility(View.GONE);
                        page=1;
                        mPresenter.getIndexItem(currentKeyword,page);
                        ShowLoadView();

                    }
                    return true;
                }
                return false;
            }
        });
        //关闭历史记录
        close_himstor_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                himstory_ll.setVisibility(View.GONE);
            }
        });
    }

    //隐藏键盘
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void SuccessIndexItemData(List<CourseItemListData> courseItemListDatas) {
        // Page 1 means a fresh search, so earlier results are dropped before the new ones are
        // added.
        if (page==1){
            courseItemList.clear();
        }
        courseItemList.addAll(courseItemListDatas);
        mAdapter.notifyDataSetChanged();
        // Advanced only on success, so a failed load-more leaves page unchanged and the next
        // attempt asks for the same page again.
        page++;
        multipleStatusView.showContent();
    }

    @Override
    public void LoadMore(boolean isLoadMore) {
        // Passes the presenter's flag on whether more pages exist to the refresh layout.
        RefreshUtils.getInstance(swipeRefreshLayout,this).isLoadData(isLoadMore);
    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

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
    public void showErrorMsg(String errorMsg) {
        showLongToast(errorMsg);
    }

    /**
     * Puts the new keyword first and keeps at most five entries. Example: with 3 stored, the
     * result is the new keyword plus those 3, giving 4. With 5 stored, it is the new keyword plus
     * the first 4, so the oldest is dropped. A repeated keyword is added again rather than moved.
     * Empty input is ignored.
     */
    private void saveSearchHistory(String currentStr){
        if (TextUtils.isEmpty(currentStr)){
            return;
        }
        String historyStr= SharedPrefsUtil.getValue(SearchActivity.this,"lsss","lsss","");
        if (historyStr==null||historyStr.equals("")){
            // With no stored history, the keyword alone is stored as is.
            SharedPrefsUtil.putValue(SearchActivity.this,"lsss","lsss",currentStr);
        }else {
            List<String> entries=new ArrayList<>();
            entries.add(currentStr);
            String[] strings= StringUtils.convertStrToArray2(historyStr);
            if (strings.length<5){
                for (int i=0; i<strings.length; i++){
                    entries.add(strings[i]);
                }
            }else {
                for (int i=0; i<strings.length-1; i++){
                    entries.add(strings[i]);
                }
            }
            SharedPrefsUtil.putValue(SearchActivity.this,"lsss","lsss", StringUtils.ListToStr(entries));
        }
        Log.e("保存的字符串",SharedPrefsUtil.getValue(SearchActivity.this,"lsss","lsss","")+"*****");

    }

    /**
     * Rereads the stored history and rebuilds the history list from it, or hides the panel when
     * nothing is stored. The item click handler is set again on every call.
     */
    private void showHimStory(){
        String history=SharedPrefsUtil.getValue(SearchActivity.this,"lsss","lsss","");
        Log.e("看看这个历史",history+"*******");
        if (history==null||history.equals("")){
            himstory_ll.setVisibility(View.GONE);
        }else {
            himstory_ll.setVisibility(View.VISIBLE);
            String[] strings= StringUtils.convertStrToArray2(history);

            himStoryAdapter=new HimStoryAdapter(strings,SearchActivity.this);
            hist_lv.setAdapter(himStoryAdapter);
        }

        // A tapped entry runs a search directly. It is not saved again, so the stored order stays
        // the same.
        hist_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String keyword= (String) adapterView.getItemAtPosition(position);
                //隐藏键盘
                hintKeyBoard();
                currentKeyword=keyword;
                page=1;
                mPresenter.getIndexItem(keyword,page);
                // Filling the search box runs the text watcher, so the panel is hidden last, after
                // that has happened.
                ss_et.setText(keyword);
                ShowLoadView();
                himstory_ll.setVisibility(View.GONE);

            }
        });

    }


}
