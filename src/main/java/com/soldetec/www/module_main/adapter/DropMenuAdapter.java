/*
 * Builds the filter drop-down panels and reports each pick through one private onFilterDone
 * helper. The chosen row of every panel lives in the shared FilterUrl singleton. Each click
 * handler writes it there before reporting, and each panel reads it back through initChoiceView
 * when built, so a reopened panel shows the earlier choice checked. The category panel keeps two
 * lists in step: a left tap refills the right list's backing list in place and resets the right
 * choice.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soldetec.www.module_main.bean.CourseClassflyBean;
import com.soldetec.www.module_main.bean.CourseClassflyChildData;
import com.soldetec.www.module_main.bean.CourseClassflyData;
import com.soldetec.www.module_main.bean.FilterUrl;
import com.wb.baselib.adapter.MenuAdapter;
import com.wb.baselib.interfaces.OnFilterDoneListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the drop-down panels. Position 0 is the two-level category list, 1 is the sort list and
 * 2 is the free/paid grid. Every pick goes to the listener as (type, title, id, description) and
 * its row is kept in FilterUrl.
 */
public class DropMenuAdapter implements MenuAdapter {
    /** Sort ids are the positions "0" to "4": default, newest, hottest, price up, price down. */
    private static final String[] SORT_TITLES = {"综合排序", "最新", "最热", "价格从低到高", "价格从高到低"};
    /**
     * FREE_TITLES and FREE_IDS are parallel arrays. Grid row i reports FREE_IDS[i], so "免费课" gives
     * "1" and "收费课" gives "2".
     */
    private static final String[] FREE_TITLES = {"免费课", "收费课"};
    private static final String[] FREE_IDS = {"1", "2"};
    /**
     * Header titles; their count is what getMenuCount reports, even though getView builds panels
     * only for positions 0 to 2.
     */
    private String[]                                   titles;
    /**
     * Categories from the constructor data. Left row i of panel 0 is element i, and that element's
     * children fill the right list.
     */
    private List<CourseClassflyData>                   mClassifyList;
    private Context                                    mContext;
    private OnFilterDoneListener                       onFilterDoneListener;

    public DropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener onFilterDoneListener, CourseClassflyBean data) {
        this.mContext = mContext;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        // The category list is read from data once, here, so data must not be null.
        mClassifyList = data.getList();
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every panel except position 3 gets a 140 dp bottom margin, converted to pixels by screen
        // density; at density 3.0 that is 420 px.
        return position == 3 ? 0 : (int) (140 * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Positions outside 0 to 2 return the container's existing child at that index, which may
        // be null. Positions 0 to 2 build a fresh view each call.
        View v = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                v = createDoubleListView();
                break;
            case 1:
                v = createSingleListView();
                break;
            case 2:
                v = createGridView();
                break;
        }
        return v;
    }

    /**
     * A single-choice list of titles with the row at checked marked (none when -1).
     */
    private <T extends AbsListView> T initChoiceView(T view, List<String> list, int checked) {
        // Single choice mode keeps exactly one row activated after setItemChecked or a tap, and
        // the activated_1 row layout draws that state.
        view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        view.setBackgroundColor(Color.WHITE);
        view.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_activated_1, list));
        if (checked >= 0) {
            view.setItemChecked(checked, true);
        }
        return view;
    }

    private View createSingleListView() {
        // FilterUrl.sortPosition restores the previously chosen sort row.
        ListView mSingleListView = initChoiceView(new ListView(mContext), Arrays.asList(SORT_TITLES), FilterUrl.instance().sortPosition);
        mSingleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the pick is reported, so a rebuilt panel checks
                // this row again.
                FilterUrl.instance().sortPosition = position;
                //这里切换header 排序方式idx=1
                onFilterDone(1, SORT_TITLES[position], String.valueOf(position), "");
            }
        });
        return mSingleListView;
    }

    /**
     * Left: the categories. Right: "全部" then the children of the checked category.
     */
    private View createDoubleListView() {
        final FilterUrl filterUrl = FilterUrl.instance();
        List<String> leftTitles = new ArrayList<>();
        for (CourseClassflyData classify : mClassifyList) {
            leftTitles.add(classify.getTitle());
        }
        final List<String> rightTitles = new ArrayList<>();
        // FilterUrl.leftPosition must be a valid index into mClassifyList here, because the right
        // list is filled from that category before any tap.
        fillRightTitles(rightTitles, filterUrl.leftPosition);
        ListView left = initChoiceView(new ListView(mContext), leftTitles, filterUrl.leftPosition);
        final ListView right = initChoiceView(new ListView(mContext), rightTitles, filterUrl.rightPosition);
        // Replaces the white background set by initChoiceView, so the left list is tinted apart
        // from the right.
        left.setBackgroundColor(0xFFFAFAFA);

        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The steps run in order: the old right choice is dropped, then rightTitles is
                // refilled in place. The right ArrayAdapter wraps this same list object, so
                // notifyDataSetChanged is enough to show the new children.
                filterUrl.leftPosition = position;
                filterUrl.rightPosition = -1;
                right.clearChoices();
                fillRightTitles(rightTitles, position);
                ((ArrayAdapter) right.getAdapter()).notifyDataSetChanged();
                // A category without children is picked at once; otherwise the pick waits for the
                // right list.
                if (rightTitles.isEmpty()) {
                    //这里处理(没有子分类，并且已经选中)
                    CourseClassflyData classify = mClassifyList.get(position);
                    //这里切换header 课程类型idx = 0
                    onFilterDone(0, classify.getTitle(), classify.getId(), "");
                }
            }
        });
        right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filterUrl.rightPosition = position;
                // The parent category comes from the stored leftPosition, so it is the category
                // last tapped or restored when the panel was built.
                CourseClassflyData classify = mClassifyList.get(filterUrl.leftPosition);
                // The "全部" child selects its parent category alone.
                if (position == 0) {//“全部”项取父分类的id
                    onFilterDone(0, classify.getTitle(), classify.getId(), "");
                } else {
                    // Right row 0 is "全部", so the child index is position - 1; tapping row 2 reads
                    // child 1.
                    CourseClassflyChildData subClassify = classify.getChild().get(position - 1);
                    //这里切换header 课程类型idx = 0
                    onFilterDone(0, subClassify.getTitle(), classify.getId(), subClassify.getId());
                }
            }
        });

        LinearLayout mComTypeDoubleListView = new LinearLayout(mContext);
        mComTypeDoubleListView.setBackgroundColor(Color.WHITE);
        // Both lists have width 0 and weight 1, which splits the row into equal halves.
        mComTypeDoubleListView.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mComTypeDoubleListView.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return mComTypeDoubleListView;
    }

    /**
     * Right-list titles for left row leftPosition: none for a category without children.
     */
    private void fillRightTitles(List<String> rightTitles, int leftPosition) {
        // The list is cleared first because the same object is refilled on every left tap.
        rightTitles.clear();
        List<CourseClassflyChildData> children = mClassifyList.get(leftPosition).getChild();
        // A null or empty child list leaves the right side empty, which the left click handler
        // treats as an immediate pick.
        if (children != null && !children.isEmpty()) {
            rightTitles.add("全部");
            for (CourseClassflyChildData child : children) {
                rightTitles.add(child.getTitle());
            }
        }
    }

    private View createGridView() {
        // FilterUrl.freePosition restores the earlier choice, and two columns put both options
        // side by side.
        GridView gridView = initChoiceView(new GridView(mContext), Arrays.asList(FREE_TITLES), FilterUrl.instance().freePosition);
        gridView.setNumColumns(2);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterUrl.instance().freePosition = position;
                onFilterDone(2, FREE_TITLES[position], FREE_IDS[position], "");
            }
        });
        return gridView;
    }

    private void onFilterDone(int type, String title, String id, String description) {
        // With no listener, picks are still stored in FilterUrl but are not reported.
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(type, title, id, description);
        }
    }
}
