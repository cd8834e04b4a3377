/*
 * Binds LiveCourseBean.ListBean items into RecyclerView rows. Each row shows a chapter name, a
 * public-class marker and a start-to-end time range. onCreateDefaultViewHolder inflates one layout
 * for every row, and MyLearnViewHolder caches the views, so each bind only sets text and
 * visibility.
 */
package com.baijiayun.jungan.module_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.jungan.module_main.R;
import com.baijiayun.jungan.module_main.bean.LiveCourseBean;

/**
 * @desc: 直播课程列表展示的Adapter
 */
public class MyLearnLiveAdapter extends CommonRecyclerAdapter<LiveCourseBean.ListBean, MyLearnLiveAdapter.MyLearnViewHolder> {

    public MyLearnLiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected MyLearnViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyLearnViewHolder(mInflater.inflate(R.layout.main_item_list_my_learn_live, null));
    }

    @Override
    protected void onBindViewHolder(MyLearnViewHolder holder, LiveCourseBean.ListBean model, int position) {
        holder.chapterNameTxt.setText(model.getName());
        // Visibility is set in both directions so that a recycled row from a public class does not
        // keep its marker.
        holder.publicClassTxt.setVisibility(model.isPublicClass() ? View.VISIBLE : View.GONE);
        // The start and end values are each converted by TimeUtils.getTime. They become the two
        // arguments of the common_date_period format string.
        holder.chapterTimeTxt.setText(mContext.getString(R.string.common_date_period, TimeUtils.getTime(model.getStart_play()), TimeUtils.getTime(model.getEnd_play())));
    }

    /**
     * Holds the row's views, found by id once when the holder is created.
     */
    public static class MyLearnViewHolder extends RecyclerView.ViewHolder {
        TextView chapterNameTxt;
        TextView chapterTimeTxt;
        TextView publicClassTxt;
        TextView chapterTxt;


        public MyLearnViewHolder(View itemView) {
            super(itemView);
            chapterNameTxt = itemView.findViewById(R.id.chapter_name_txt);
            chapterTimeTxt = itemView.findViewById(R.id.chapter_time_txt);
            publicClassTxt = itemView.findViewById(R.id.public_class_txt);
            chapterTxt = itemView.findViewById(R.id.chapter_txt);

        }
    }
}
