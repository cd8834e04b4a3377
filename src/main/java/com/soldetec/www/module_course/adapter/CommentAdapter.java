/*
 * Backs a list view with course comments, where each row shows the nickname, creation date, text,
 * avatar and a star rating that cannot be clicked. getView reuses a recycled row when one is
 * passed in and reads that row's views from the CommentHolder stored in its tag. It inflates a new
 * row only when none is given. The constructor keeps the caller's list as is, so getCount and
 * getItem always reflect its current contents.
 */
package com.soldetec.www.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.bean.CommentsBean;
import com.soldetec.www.module_course.view.MyRatingBar;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.utils.TimeUtils;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private List<CommentsBean> commentsBeanList;
    private Context mContext;

    public CommentAdapter(List<CommentsBean> commentsBeanList, Context mContext) {
        this.commentsBeanList = commentsBeanList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return commentsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentsBean bean = (CommentsBean) getItem(i);
        CommentHolder commentHolder = null;
        // Only a fresh row needs inflation and view lookups. Storing the holder as the tag lets
        // later reuse skip findViewById.
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.course_comment_item, null);
            commentHolder = new CommentHolder();

            commentHolder.user_nice_tv = view.findViewById(R.id.user_nice_tv);
            commentHolder.time_tv = view.findViewById(R.id.time_tv);
            commentHolder.comment_tv = view.findViewById(R.id.comment_tv);
            commentHolder.user_img = view.findViewById(R.id.user_img);
            commentHolder.myRatingBar = view.findViewById(R.id.pfxx_rb);

            view.setTag(commentHolder);
        }else{
            commentHolder = (CommentHolder) view.getTag();
        }

        commentHolder.user_nice_tv.setText(bean.getUser_nickname());
        // created_at is parsed as a long timestamp and formatted as a year-month-day date. A
        // non-numeric string throws NumberFormatException.
        commentHolder.time_tv.setText(TimeUtils.newInsantce().getDateToString(Long.parseLong(bean.getCreated_at()),"yyyy-MM-dd"));
        commentHolder.comment_tv.setText(bean.getContent());
        GlideManager.getInstance().setCommonPhoto(commentHolder.user_img,R.drawable.touxiang,mContext,bean.getAvatar(), true);
        commentHolder.myRatingBar.setClickable(false);
        // grade arrives as a string and is parsed to a float star value, for example "4.5" gives
        // 4.5. A non-numeric value throws.
        commentHolder.myRatingBar.setStar(Float.parseFloat(bean.getGrade()));
        return view;
    }

    /**
     * Caches one row's views so that rebinding a recycled row needs no lookups.
     */
    class CommentHolder{

        TextView user_nice_tv,time_tv,comment_tv;
        ImageView user_img;
        MyRatingBar myRatingBar;

    }


}
