/*
 * Feeds an expandable list with a course outline. Each CourseInfoListBean is a group showing its
 * period title and title, and the CourseInfoChildData entries in its child list become the rows
 * under it. getChildView sets each row's icon and status text through setVideoState from type and
 * play_type. Depending on type, it also shows the downVideo icon and the play time range, and it
 * wires that icon's click to the optional VideoStatusCall set with setmCall. Observer registration
 * does nothing, so the adapter never pushes data changes to the list. Group and child ids are
 * positions, which the two getCombined methods pack into single longs.
 */
package com.soldetec.www.module_course.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.bean.CourseInfoChildData;
import com.soldetec.www.module_course.bean.CourseInfoListBean;
import com.soldetec.www.module_course.call.VideoStatusCall;

import java.util.List;

/**
 *
 * 大纲数据适配
 *
 */
public class OutLineAdapter implements ExpandableListAdapter {

    private Context mContext;
    private List<CourseInfoListBean> lists;
    /**
     * This is an optional callback for the row icon. While it is null, clicks on the icon do
     * nothing.
     */
    private VideoStatusCall mCall;

    public void setmCall(VideoStatusCall mCall) {
        this.mCall = mCall;
    }

    public OutLineAdapter(List<CourseInfoListBean> lists, Context mContext) {
        this.lists = lists;
        this.mContext = mContext;
    }

    /**
     * Reports that not every item is enabled, even though isChildSelectable below returns true for
     * each child.
     */
    @Override
    public boolean areAllItemsEnabled() {

        return false;
    }

    /**
     * Observers are discarded, so data changes are never announced through this adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {

        return lists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null makes size() throw. The catch turns that, or any other
        // failure such as an out-of-range group, into zero children.
        try {
            return lists.get(groupPosition).getChild().size();
        }catch(Exception e){
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return lists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition,int childPosition) {
        // Has no guard, unlike getChildrenCount, so it depends on childPosition being below the
        // count reported there.
        return lists.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition,int childPosition) {
        // Child ids restart at zero in every group, so they are unique only together with the
        // group id, as combined in getCombinedChildId.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Because ids are positions, they stay stable only while the order of lists stays the
        // same.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;

        // Views are inflated and looked up only for a new row; a recycled row brings its
        // GroupViewHolder in its tag.
        if (view == null){
            groupViewHolder = new GroupViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.course_outgroup_item,null);
            groupViewHolder.tv_group_time = view.findViewById(R.id.tv_group_time);
            groupViewHolder.tv_group_name = view.findViewById(R.id.tv_group_name);
            groupViewHolder.left_ll = view.findViewById(R.id.left_ll);
            view.setTag(groupViewHolder);

        }else{
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        CourseInfoListBean bean = (CourseInfoListBean) getGroup(groupPosition);

        groupViewHolder.tv_group_time.setText(bean.getPeriods_title());
        groupViewHolder.tv_group_name.setText(bean.getTitle());

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        ChildViewHolder childViewHolder;

        if (view == null){
            childViewHolder = new ChildViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.course_outchild_item,null);

            childViewHolder.time = view.findViewById(R.id.time);
            childViewHolder.img = view.findViewById(R.id.img_child_head);
            childViewHolder.course_time = view.findViewById(R.id.course_time);
            childViewHolder.downVideo = view.findViewById(R.id.downVideo);
            childViewHolder.end_time_tv = view.findViewById(R.id.end_time_tv);

            view.setTag(childViewHolder);
        }else{
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // Declared final so the click listener below can capture this row's own bean.
        final CourseInfoChildData bean = (CourseInfoChildData) getChild(groupPosition,childPosition);

        childViewHolder.time.setText(bean.getPeriods_title());

        String play_type = bean.getPlay_type();
        // The status depends on both fields. For example, type "1" with play_type "3" shows the
        // playback icon and 回放, while any other type shows the play icon and 点播.
        setVideoState(bean.getPlay_type(), childViewHolder, bean.getType());

        // For type "1" the icon appears only in state "3", and every other type shows it. Both
        // branches set visibility because the row may be recycled from another entry.
        if (bean.getType().equals("1")) {
            if (play_type.equals("3")) {
                childViewHolder.downVideo.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.downVideo.setVisibility(View.GONE);
            }
        } else {
            childViewHolder.downVideo.setVisibility(View.VISIBLE);
        }


        // Each bind installs a new listener, so a recycled row always reports its current bean.
        childViewHolder.downVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCall is read at click time, so a callback set after the row was bound still
                // takes effect.
                if (mCall == null) {
                    return;
                }
                mCall.getVideoCall(bean);
            }
        });

        // The start~end range is shown only for type "1". It is hidden otherwise so that a
        // recycled row does not keep an old range.
        if (bean.getType().equals("1")) {
            childViewHolder.end_time_tv.setVisibility(View.VISIBLE);
            childViewHolder.end_time_tv.setText(bean.getStart_play()+ "~" + bean.getEnd_play());
        } else {
            childViewHolder.end_time_tv.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * tag carries play_type. For type "1", a value outside "1" to "4" matches no case and leaves
     * the icon and text from the row's previous use.
     */
    private void setVideoState(String tag, ChildViewHolder childViewHolder, String type) {
        if (type.equals("1")) {
            switch (tag) {
                case "1":   //未开始
                    childViewHolder.img.setImageResource(R.drawable.course_55_video);
                    childViewHolder.course_time.setText("未开始");
                    break;
                case "2":   //进行中
                    childViewHolder.img.setImageResource(R.drawable.course_55_video);
                    childViewHolder.course_time.setText("进行中");
                    break;
                case "3":   //回放
                    childViewHolder.img.setImageResource(R.drawable.course_playback);
                    childViewHolder.course_time.setText("回放");
                    break;
                case "4":   //已停播
                    childViewHolder.img.setImageResource(R.drawable.course_55_video);
                    childViewHolder.course_time.setText("已停播");
                    break;
            }
        } else {
            childViewHolder.img.setImageResource(R.drawable.public_57_play);
            childViewHolder.course_time.setText("点播");
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Always reports non-empty, even when lists holds no groups.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Sets the top bit to mark a child, puts the low 31 bits of the group id in bits 32 to 62
        // and puts the low 32 bits of the child id in bits 0 to 31. For example, group 2 with
        // child 5 gives 0x8000000200000005.
        return 0x8000000000000000L | ((groupId & 0x7FFFFFFF) << 32) | (childId & 0xFFFFFFFFL);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        // Group ids keep the top bit clear and the low 32 bits zero, so they never equal a child's
        // combined id. For example, group 2 gives 0x200000000.
        return (groupId & 0x7FFFFFFF) << 32;
    }

    /**
     * 分组ViewHolder
     */
    class GroupViewHolder {
        TextView tv_group_name, tv_group_time;//分组名字  分组时间
        LinearLayout left_ll;
    }

    /**
     *
     * 组孩子布局视图
     */
    class ChildViewHolder{
        /**
         * time shows the period title, course_time the status text, and end_time_tv the play
         * range.
         */
        TextView time,course_time,end_time_tv;
        ImageView img;
        /**
         * This icon's click is what reaches VideoStatusCall.getVideoCall.
         */
        ImageView downVideo;

    }


}
