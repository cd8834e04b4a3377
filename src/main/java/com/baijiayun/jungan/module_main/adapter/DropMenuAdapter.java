package com.baijiayun.jungan.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.basic.adapter.MenuAdapter;
import com.baijiayun.basic.adapter.Simple1TextAdapter;
import com.baijiayun.basic.adapter.Simple2TextAdapter;
import com.baijiayun.basic.adapter.SimpleTextAdapter;
import com.baijiayun.basic.interfaces.Classify;
import com.baijiayun.basic.interfaces.OnFilterItemClickListener;
import com.baijiayun.basic.utils.CommonUtil;
import com.baijiayun.basic.utils.UIUtil;
import com.baijiayun.basic.widget.FilterCheckedTextView;
import com.baijiayun.basic.widget.typeview.DoubleListView;
import com.baijiayun.basic.widget.typeview.SingleListView;
import com.baijiayun.jungan.module_main.R;
import com.baijiayun.jungan.module_main.bean.CourseClassifyData;
import com.baijiayun.jungan.module_main.bean.CourseFilterResult;
import com.baijiayun.jungan.module_main.bean.CourseFilterSource;
import com.baijiayun.jungan.module_main.bean.FilterBean;
import com.baijiayun.jungan.module_main.bean.FilterItem;
import com.baijiayun.jungan.module_main.view.MultiGridAdapter;
import com.baijiayun.jungan.module_main.view.MultiGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the drop-down panels. Position 0 is the two-level category list, 1 is the sort list and
 * 2 is the multi-grid filter. All panels write into the one shared mResult.
 */
public class DropMenuAdapter implements MenuAdapter {
    private String[]                                   titles;
    private List<CourseClassifyData>                   mClassifyList;
    private List<FilterItem>                           sortList;
    private List<List<FilterItem>>                     mFilterList;
    private Context                                    mContext;
    private DoubleListView<Classify, Classify>         mComTypeDoubleListView;
    private SingleListView<FilterItem>                 mSingleListView;
    private CourseFilterResult                         mResult;
    private MultiGridAdapter                           multiGridAdapter;
    private OnTitleChangeListener                     onTitleChangeListener;
    private OnFilterDoneListener                       onFilterDoneListener;


    /**
     * Every callback receives the same mResult instance, which later selections keep changing.
     */
    public interface OnFilterDoneListener {
        void onFilterDone(CourseFilterResult result);
    }

    public DropMenuAdapter(Context mContext, String[] titles, CourseFilterSource data) {
        this.mContext = mContext;
        this.titles = titles;
        mClassifyList = data.getClassify();
        sortList = data.getSort();
        mFilterList = data.getFilter();
        // The filter slots are sized from the group count. A null filter list gives zero slots.
        mResult = CourseFilterResult.defaultResult(mFilterList==null?0:mFilterList.size());
    }

    public void setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        // The menu count comes from titles, not from the data. getView builds panels only for
        // positions 0 to 2.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Position 3 gets no bottom margin. Every other panel leaves 140dp free below it.
        return position == 3 ? 0 : UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Positions outside 0 to 2 return the container's existing child at that index, which may
        // be null. Positions 0 to 2 build a fresh view each call and replace the stored panel
        // field.
        View v = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                v = createDoubleListView();
                break;
            case 1:
                v = createSingleListView();
                break;
            case 2:
                v = createMultiGridView();
                break;
        }
        return v;
    }

    @Override
    public void setOnTitleChangeListener(OnTitleChangeListener onTitleChangeListener) {
        this.onTitleChangeListener = onTitleChangeListener;
    }

    private View createSingleListView() {
        mSingleListView = new SingleListView<>(mContext)
                .adapter(new Simple2TextAdapter<FilterItem>(null, mContext) {

                    @Override
                    public String provideText(FilterItem item) {
                        return item.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(DropMenuAdapter.this.mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }

                 }).onItemClick(new OnFilterItemClickListener<FilterItem>() {
                    @Override
                    public void onItemClick(FilterItem item) {
                        // Picking a sort item sets the sort id and retitles header 1 with the
                        // item's name.
                        mResult.setSortId(item.getId());
                        //这里切换header 排序方式idx=1
                        if (onTitleChangeListener != null) {
                            onTitleChangeListener.onTitleChanged(1, item.getName());
                        }
                        onFilterDone(mResult);
                    }
                });

        // The first sort item starts checked.
        mSingleListView.setList(sortList, 0);
        return mSingleListView;
    }

    private View createDoubleListView() {

        mComTypeDoubleListView = new DoubleListView<>(mContext)
                .leftAdapter(new Simple1TextAdapter<Classify>(null, mContext) {
                    @Override
                    public String provideText(Classify classify) {
                        return classify.getTitle();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(0, UIUtil.dp(DropMenuAdapter.this.mContext, 15), 0, UIUtil.dp(DropMenuAdapter.this.mContext, 15));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<Classify>(null, mContext) {
                    @Override
                    public String provideText(Classify classify) {
                        return classify.getTitle();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(0, UIUtil.dp(DropMenuAdapter.this.mContext, 15), 0, UIUtil.dp(DropMenuAdapter.this.mContext, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<Classify, Classify>() {
                    @Override
                    public List<Classify> provideRightList(Classify classify, int position, boolean selected) {
                        // The left items must be CourseClassifyData, because the raw cast fails
                        // otherwise.
                        List children = ((CourseClassifyData) classify).getChild();
                        //这里处理(没有子分类，并且已经选中)
                        if (CommonUtil.isEmpty(children) && selected) {
                            mResult.setClassifyId(classify.getId());
                            //这里切换header 课程类型idx = 0
                            if (onTitleChangeListener != null) {
                                onTitleChangeListener.onTitleChanged(0, classify.getTitle());
                            }
                            onFilterDone(mResult);
                        }
                        return children;
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<Classify, Classify>() {
                    @Override
                    public void onRightItemClick(Classify classify, Classify subClassify) {
                        // The "全部" child must be a ChildBean. It selects its parent category
                        // through parent_id, not its own id.
                        if (subClassify.getTitle().equalsIgnoreCase("全部")) {//“全部”项取父分类的id
                            mResult.setClassifyId(((CourseClassifyData.ChildBean) subClassify).getParent_id());
                        } else {
                            mResult.setClassifyId(subClassify.getId());
                        }
                       //这里切换header 课程类型idx = 0
                        if (onTitleChangeListener!=null){
                            onTitleChangeListener.onTitleChanged(0,subClassify.getTitle());
                        }
                        onFilterDone(mResult);
                    }
        });

        // The raw double cast reuses the list as Classify items. mClassifyList must be non-null
        // because size() is called below.
        mComTypeDoubleListView.setLeftList((List<Classify>) (List) mClassifyList, 0);

        // The right list starts with the first category's children, or an empty list when there
        // are none. The -1 means no right item is checked.
        List<CourseClassifyData.ChildBean> list = mClassifyList.size() > 0 ? mClassifyList.get(0).getChild() : null;
        list = list == null ? new ArrayList<CourseClassifyData.ChildBean>() : list;
        mComTypeDoubleListView.setRightList((List) list, -1);
        mComTypeDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));

        return mComTypeDoubleListView;
    }

    private View createMultiGridView() {
        ArrayList<FilterBean> list = new ArrayList<>();
        // This needs at least three filter groups, in the order type, teacher, price. Otherwise
        // get() throws.
        list.add(new FilterBean("按类型", mFilterList.get(0)));
        list.add(new FilterBean("按老师", mFilterList.get(1)));
        list.add(new FilterBean("按价格", mFilterList.get(2)));
        multiGridAdapter = new MultiGridAdapter(mContext, list);
        return new MultiGridView(mContext)
                .setAdapter(multiGridAdapter)
                .setFilterConfirmListener(new MultiGridView.FilterConfirmListener() {
                    @Override
                    public void filterConfirm(List<Integer> list) {
                        // The confirmed selection replaces the result's whole filter list.
                        mResult.setFilter(list);
                        onFilterDone(mResult);
                    }
                });
    }


    private void onFilterDone(CourseFilterResult result) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(result);
        }
    }

    /**
     * 重置选项
     */
    public void resetSelection(int courseType) {
        // This needs all three panels already built by getView, because it dereferences their
        // fields. The result always gets three filter slots here, whatever the source data held.
        mResult = CourseFilterResult.defaultResult(3);
        mSingleListView.setChecked(0);
        mComTypeDoubleListView.setLeftChecked(0);
        multiGridAdapter.setCourseType(courseType);
        // remove then add at 0 keeps the size and puts courseType in slot 0. For example, [a, b,
        // c] becomes [courseType, b, c].
        mResult.getFilter().remove(0);
        mResult.getFilter().add(0,courseType);
        // Only headers 0 and 1 go back to their default titles.
        if (onTitleChangeListener!=null){
            onTitleChangeListener.onTitleChanged(0,titles[0]);
            onTitleChangeListener.onTitleChanged(1,titles[1]);
        }
        onFilterDone(mResult);
    }
}
