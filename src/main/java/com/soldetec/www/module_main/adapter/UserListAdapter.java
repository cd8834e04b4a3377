/*
 * Backs a list view with the given menu entries. It reuses a recycled row when one is passed in
 * and fills each row with its entry's image resource and label.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.UserMainBean;

import java.util.List;

/**
 * User-centre menu rows: icon and label of each UserMainBean.
 */
public class UserListAdapter extends BaseAdapter {

    private Context mContext;
    private List<UserMainBean> userMainBeans;

    public UserListAdapter(Context mContext, List<UserMainBean> userMainBeans) {
        this.mContext = mContext;
        // The list is kept as given, so it must not be null, and later edits to it change what the
        // rows show.
        this.userMainBeans = userMainBeans;
    }

    @Override
    public int getCount() {
        return userMainBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return userMainBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; a recycled convertView skips inflation entirely.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_user_list_item, parent, false);
        }
        UserMainBean bean = userMainBeans.get(position);
        ((ImageView) convertView.findViewById(R.id.user_item_img)).setImageResource(bean.getResId());
        ((TextView) convertView.findViewById(R.id.user_item_tv)).setText(bean.getResName());
        return convertView;
    }
}
