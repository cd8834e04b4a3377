package com.soldetec.www.module_course.view;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter over groups of children laid out one after another. GroupItemDecoration asks it for the
 * title of each group's first row.
 */
public abstract class GroupRecyclerAdapter<Parent, Child> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Child> mItems = new ArrayList<>();
    private final List<Parent> mItemGroups = new ArrayList<>();

    /**
     * Replaces the rows with the groups in the map's order. A group with no children gets no row.
     */
    public void resetGroups(Map<Parent, List<Child>> groups) {
        mItems.clear();
        mItemGroups.clear();
        for (Map.Entry<Parent, List<Child>> group : groups.entrySet()) {
            if (group.getValue() == null) {
                continue;
            }
            for (Child child : group.getValue()) {
                mItems.add(child);
                mItemGroups.add(group.getKey());
            }
        }
        notifyDataSetChanged();
    }

    public Child getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The group of the row when the row starts its group, otherwise null.
     */
    public Parent getGroupTitle(int position) {
        Parent group = mItemGroups.get(position);
        return position == 0 || !group.equals(mItemGroups.get(position - 1)) ? group : null;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
