/*
 * Binds MyLearnItemBean items into RecyclerView rows with a cover, title, teacher, course type
 * label and a circular progress view. onCreateDefaultViewHolder inflates one layout for every row,
 * and MyLearnRecordViewHolder finds the views once. onBindViewHolder fills them, hiding the
 * progress view for course type 4 and otherwise showing chapter progress as a percentage.
 */
package com.baijiayun.jungan.module_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.widget.CircleProgressView;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.jungan.module_main.R;
import com.baijiayun.jungan.module_main.bean.MyLearnItemBean;

import www.baijiayun.module_common.config.CourseTypeLabel;

public class MyLearnRecordAdapter extends CommonRecyclerAdapter<MyLearnItemBean, MyLearnRecordAdapter.MyLearnRecordViewHolder> {
    private int type;

    public MyLearnRecordAdapter(Context context) {
        super(context);
    }


    @Override
    protected MyLearnRecordViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used, so all rows share one layout.
        return new MyLearnRecordViewHolder(mInflater.inflate(R.layout.main_item_list_my_learn_record, null));
    }

    @Override
    protected void onBindViewHolder(final MyLearnRecordViewHolder holder, final MyLearnItemBean model, int position) {
        holder.recordTitleTxt.setText(model.getTitle());
        GlideManager.getInstance().setCommonPhoto(holder.courseIv, mContext, model.getCourse_cover());
        // The teacher name is passed as the argument of the common_teacher_pre format string.
        holder.recordTeacherTxt.setText(mContext.getString(R.string.common_teacher_pre, model.getTeacher_name()));
        holder.courseTypeTxt.setText(CourseTypeLabel.textOf(model.getCourse_type()));
        // Rows of course type 4 hide the progress circle and all others show it. Both branches set
        // visibility because holders are recycled.
        if (model.getCourse_type() == 4) {
            holder.downloadCircleProgressView.setVisibility(View.GONE);
        } else {
            holder.downloadCircleProgressView.setVisibility(View.VISIBLE);
            // Progress is the share of chapters counted so far, as a percentage. For 3 of 12
            // chapters, 3 * 100f / 12 = 25.0, which truncates to 25. Multiplying by the float 100f
            // first keeps the division in floating point, so the ratio is not cut to 0 before
            // scaling.
            holder.downloadCircleProgressView.setProgress((int) (model.getFor_chapter_count() * 100f / model.getChapter_count()));
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds the row's views, found by id once when the holder is created.
     */
    public static class MyLearnRecordViewHolder extends RecyclerView.ViewHolder {

        CircleProgressView downloadCircleProgressView;
        ImageView          courseIv;
        TextView           recordTitleTxt;
        TextView     recordTeacherTxt;
        TextView     recordLearnTimeTxt;
        TextView     courseTypeTxt;

        public MyLearnRecordViewHolder(View itemView) {
            super(itemView);
            courseIv = itemView.findViewById(R.id.iv_course);
            downloadCircleProgressView = itemView.findViewById(R.id.download_circleprogressview);
            recordTitleTxt = itemView.findViewById(R.id.record_title_txt);
            recordTeacherTxt = itemView.findViewById(R.id.record_theacher_txt);
            recordLearnTimeTxt = itemView.findViewById(R.id.record_learn_time_txt);
            courseTypeTxt = itemView.findViewById(R.id.tv_course_type);
        }
    }

}
