/*
 * Shows classes in a grid and keeps the ids of the selected ones in a single set, used by binding,
 * tapping and the bulk setters. getView colours each cell from that set. A tap adds or removes the
 * cell's id, redraws the grid and calls userSelectOcc() on the Context, which therefore must
 * implement SelectClassCall. setSelect and setHaveSelect change the set without redrawing, so the
 * grid shows their change only after notifyDataSetChanged().
 */
package com.soldetec.www.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.bean.CourseSelectClassData;
import com.soldetec.www.module_course.call.SelectClassCall;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of classes; a tap toggles a class in the selected id set. The Context must be the
 * SelectClassCall screen, told of every toggle.
 */
public class CourseSelectClassAdapter extends BaseAdapter {

    private List<CourseSelectClassData> courseSelectClassDatas;
    private Context mContext;
    /**
     * Stores ids, not positions, so a selection survives reordering of the list; if the same id
     * appears twice in the list, both cells select together.
     */
    private Set<String> stringSet = new HashSet<>();

    public CourseSelectClassAdapter(List<CourseSelectClassData> courseSelectClassDatas, Context mContext) {
        this.courseSelectClassDatas = courseSelectClassDatas;
        this.mContext = mContext;
    }

    /**
     * Selects every class now in the list, or none.
     */
    public void setSelect(boolean isSelect) {
        stringSet.clear();
        if (isSelect) {
            for (CourseSelectClassData data : courseSelectClassDatas) {
                stringSet.add(data.getId());
            }
        }
    }

    /**
     * Adds to the current selection rather than replacing it, and a null array throws
     * NullPointerException.
     */
    public void setHaveSelect(String[] ids) {
        stringSet.addAll(Arrays.asList(ids));
    }

    /**
     * Returns the live set, so any change the caller makes to it also changes what the grid shows.
     */
    public Set<String> getStringSet() {
        return stringSet;
    }

    @Override
    public int getCount() {
        return courseSelectClassDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return courseSelectClassDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_selectclass_item, parent, false);
        }
        final String id = courseSelectClassDatas.get(position).getId();
        boolean selected = stringSet.contains(id);
        TextView textView = convertView.findViewById(R.id.select_class_tv);
        textView.setText(courseSelectClassDatas.get(position).getTitle());
        textView.setTextColor(mContext.getResources().getColor(selected ? R.color.white : R.color.text_dark));
        textView.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.main_bg : R.color.page_bg));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was absent, so one call both tests and
                // deselects; otherwise the id is added. For example, with {a} a tap on a gives {}
                // and a tap on b gives {b}.
                if (!stringSet.remove(id)) {
                    stringSet.add(id);
                }
                // Redraws every cell first, then tells the screen, which can read the new set
                // through getStringSet().
                notifyDataSetChanged();
                ((SelectClassCall) mContext).userSelectOcc();
            }
        });
        return convertView;
    }
}
