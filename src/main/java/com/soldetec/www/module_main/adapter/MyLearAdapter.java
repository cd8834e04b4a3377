/*
 * Lists studied courses, binding each MyLearData to a card with cover, title, teacher and the
 * number of lessons already studied. Cards are inflated once and recycled through a holder kept in
 * the view tag. Every field is reset on each bind, so a reused card never keeps an older row's
 * content.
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
import com.soldetec.www.module_main.bean.MyLearData;
import com.wb.baselib.image.GlideManager;

import java.util.List;

public class MyLearAdapter extends BaseAdapter {
    private List<MyLearData> myLearDataLists;
    private Context mContext;

    public MyLearAdapter(List<MyLearData> myLearDataLists,Context mContext) {
        this.myLearDataLists = myLearDataLists;
        this.mContext=mContext;
    }

    @Override
    public int getCount() {
        // The count is read from the stored list reference, so later changes to that list show up
        // after the adapter is notified.
        return myLearDataLists.size();
    }

    @Override
    public Object getItem(int i) {
        return myLearDataLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyLearData myLearData=(MyLearData) getItem(i);
        MyLearHolder myLearHolder;
        if(view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.main_mylear_item,null);
            myLearHolder=new MyLearHolder();
            myLearHolder.course_img=view.findViewById(R.id.course_img);
            myLearHolder.title_tv=view.findViewById(R.id.title_tv);
            myLearHolder.teacher_tv=view.findViewById(R.id.teacher_tv);
            myLearHolder.ks_tv=view.findViewById(R.id.ks_tv);
            view.setTag(myLearHolder);
        }else{
            myLearHolder=(MyLearHolder)view.getTag();
        }
        GlideManager.getInstance().setCommonPhoto(myLearHolder.course_img,R.drawable.list_qst,mContext,myLearData.getCourse_cover(),true);
        myLearHolder.title_tv.setText(myLearData.getTitle());
        // The chapter count is concatenated into the phrase as-is, so a null value would appear as
        // the text null.
        myLearHolder.ks_tv.setText("已学了"+myLearData.getFor_chapter_count()+"课时");
        myLearHolder.teacher_tv.setText("讲师："+myLearData.getTeacher_name());
        return view;
    }

    class MyLearHolder{
        ImageView course_img;
        TextView title_tv,ks_tv,teacher_tv;
    }
}
