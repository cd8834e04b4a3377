/*
 * Fills the nested course list inside each category row of IndexItemBottomAdapter, drawing each
 * IndexGetTeacherData into the same card layout that IndexItemDataAdapter uses. getItem returns
 * the raw element, so the parent adapter's click handler can cast it and read the course id. Cards
 * are inflated once and recycled through a holder in the view tag.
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
import com.soldetec.www.module_main.bean.IndexGetTeacherData;
import com.wb.baselib.image.GlideManager;

import java.util.List;

public class IndexTypeAdapter extends BaseAdapter {
    private List<IndexGetTeacherData> courseList;
    private Context mContext;
    public IndexTypeAdapter(List<IndexGetTeacherData> courseList, Context mContext) {
        this.courseList=courseList;
        this.mContext=mContext;
    }

    @Override
    public int getCount() {
        return courseList.size();
    }

    @Override
    public Object getItem(int i) {
        return courseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        IndexGetTeacherData indexGetTeacherData=(IndexGetTeacherData) getItem(i);
        IndexTypeHolder indexTypeHolder;
        if(view==null){
            indexTypeHolder=new IndexTypeHolder();
            // Same layout and view ids as IndexItemDataAdapter; only the text prefixes on the
            // teacher and buyer lines differ.
            view= LayoutInflater.from(mContext).inflate(R.layout.main_indexbottom_item,null);
            indexTypeHolder.title_tv=view.findViewById(R.id.title_tv);
            indexTypeHolder.teacher_tv=view.findViewById(R.id.teacher_tv);
            indexTypeHolder.price_tv=view.findViewById(R.id.price_tv);
            indexTypeHolder.buy_tv=view.findViewById(R.id.buy_tv);
            indexTypeHolder.course_img=view.findViewById(R.id.course_img);
            view.setTag(indexTypeHolder);
        }else{
            indexTypeHolder=(IndexTypeHolder)view.getTag();
        }
        indexTypeHolder.title_tv.setText(indexGetTeacherData.getTitle());

        // Same price rule as the course cards: exactly "0" is free, otherwise the string is read
        // as hundredths, e.g. "4500" becomes ￥45.0, and a non-numeric value throws
        // NumberFormatException.
        if(indexGetTeacherData.getPrice().equals("0")){
            indexTypeHolder.price_tv.setText("免费");
        }else{
            indexTypeHolder.price_tv.setText("￥"+Float.parseFloat(indexGetTeacherData.getPrice())/100);
        }


        indexTypeHolder.teacher_tv.setText("讲师："+indexGetTeacherData.getTeacher_name());
        // The sales count is shown with the buyer suffix but without the leading phrase used in
        // IndexItemDataAdapter.
        indexTypeHolder.buy_tv.setText(indexGetTeacherData.getSales_num()+"人购买");
        GlideManager.getInstance().setCommonPhoto(indexTypeHolder.course_img,R.drawable.list_qst,mContext,indexGetTeacherData.getCourse_cover(),true);

        return view;
    }

    class IndexTypeHolder{
        TextView title_tv,teacher_tv,price_tv,buy_tv;
        ImageView course_img;
    }
}
