/*
 * Renders each course category as a titled row holding a nested list of its courses, which
 * IndexTypeAdapter draws from that category's get_teacher list. Tapping a nested course opens the
 * /course/info route through ARouter, passing that course's id as course_id.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.IndexCourseListData;
import com.soldetec.www.module_main.bean.IndexGetTeacherData;
import com.wb.baselib.view.MyListView;

import java.util.List;

public class IndexItemBottomAdapter extends BaseAdapter{

    private List<IndexCourseListData> indexCourseListDatas;
    private Context mContext;

    public IndexItemBottomAdapter(Context mContext,List<IndexCourseListData> indexCourseListDatas) {
        this.mContext=mContext;
        this.indexCourseListDatas = indexCourseListDatas;

    }


    @Override
    public int getCount() {
        // The count is read live from the stored list reference, so changes to that list appear
        // once the adapter is notified.
        return indexCourseListDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return indexCourseListDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        IndexCourseListData indexCourseListData=(IndexCourseListData) getItem(i);
        IndexItemBottomHolder holder;
        if(view==null){
            holder=new IndexItemBottomHolder();
            view= LayoutInflater.from(mContext).inflate(R.layout.main_index_bottom_item,null);
            holder.title_tv= view.findViewById(R.id.title_tv);
            holder.mlv=view.findViewById(R.id.mlv);
            view.setTag(holder);
        }else{
            holder=(IndexItemBottomHolder)view.getTag();
        }
        // A fresh IndexTypeAdapter is built on every call because a recycled row may previously
        // have shown another category; keeping the old adapter would list the wrong courses.
        holder.mlv.setAdapter(new IndexTypeAdapter(indexCourseListDatas.get(i).getGet_teacher(),mContext));
        holder.title_tv.setText(indexCourseListData.getName());
        holder.mlv.setDivider(null);
        holder.mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition returns IndexTypeAdapter.getItem, so this cast holds; the
                // listener's i shadows the outer row index and means the position in the nested
                // list.
                IndexGetTeacherData indexGetTeacherData= (IndexGetTeacherData) adapterView.getItemAtPosition(i);
                ARouter.getInstance()
                        .build("/course/info")
                        .withString("course_id", indexGetTeacherData.getId())
                        .navigation();
            }
        });

        return view;
    }

    class IndexItemBottomHolder{
        TextView title_tv;
        MyListView mlv;
    }
}
