/*
 * Flattens the day-to-lessons map into rows through GroupRecyclerAdapter.resetGroups, then binds
 * each row's title, time span and teacher line. The day headers come from the parent class's group
 * titles, which an item decoration draws, not from this adapter's views. The click callback is
 * read only when a row is tapped, so it can be set after construction.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldetec.www.module_course.view.GroupRecyclerAdapter;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.LiveMainListBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.call.LiveMainCall;

/**
 * Live lessons grouped by day. A tap on a row hands its lesson to the LiveMainCall.
 */
public class ArticleAdapter extends GroupRecyclerAdapter<String, LiveMainListBean> {

    private Context mContext;
    private LiveMainCall mCall;

    public ArticleAdapter(Context mContext, LiveMianListData data) {
        this.mContext = mContext;
        // data must not be null, and the rows follow the map's iteration order.
        resetGroups(data.getMap());
    }

    public void setmCall(LiveMainCall mCall) {
        this.mCall = mCall;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleHolder(LayoutInflater.from(mContext).inflate(R.layout.main_article_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // bean is final so the click listener below captures this row's lesson. The listener is
        // replaced on each bind, so a recycled view never reports the lesson it showed before.
        final LiveMainListBean bean = getItem(position);
        ArticleHolder articleHolder = (ArticleHolder) holder;
        articleHolder.title_tv.setText(bean.getTitle());
        // This is plain concatenation, so a missing time shows as the word null, as in "09:00 -
        // null".
        articleHolder.time_tv.setText(bean.getStart_play() + " - " + bean.getEnd_play());
        articleHolder.teacher_tv.setText(bean.getBasis_title() + "  讲师：" + bean.getTeacher_name());
        articleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    mCall.getLiveMainOb(bean);
                }
            }
        });
    }

    static class ArticleHolder extends RecyclerView.ViewHolder {
        TextView title_tv, time_tv, teacher_tv;

        ArticleHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            teacher_tv = itemView.findViewById(R.id.teacher_tv);
        }
    }
}
