/*
 * Binds a list of CourseItemListData to course cards showing cover, title, teacher name, price and
 * sales count. Each card layout is inflated once and reused through a holder kept in the view tag.
 * Prices arrive as strings in hundredths and are shown either as the free label or as an amount
 * after the ￥ sign.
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
import com.soldetec.www.module_main.bean.CourseItemListData;
import com.wb.baselib.image.GlideManager;

import java.util.List;

public class IndexItemDataAdapter extends BaseAdapter {
    private Context mContext;
    private List<CourseItemListData> courseItemList;


    public IndexItemDataAdapter(List<CourseItemListData> courseItemList, Context mContext) {
        this.courseItemList = courseItemList;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return courseItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return courseItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CourseItemListData courseItemListData = (CourseItemListData) getItem(i);
        IndexItemDataHolder indexItemDataHolder;
        if (view == null) {
            indexItemDataHolder = new IndexItemDataHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.main_indexbottom_item, null);
            indexItemDataHolder.price = view.findViewById(R.id.price_tv);
            indexItemDataHolder.paynum_tv = view.findViewById(R.id.buy_tv);
            indexItemDataHolder.title_tv = view.findViewById(R.id.title_tv);
            indexItemDataHolder.des_tv = view.findViewById(R.id.teacher_tv);
            indexItemDataHolder.course_img = view.findViewById(R.id.course_img);
            view.setTag(indexItemDataHolder);
        } else {
            indexItemDataHolder = (IndexItemDataHolder) view.getTag();
        }
        // Every field is rewritten on each call because a recycled view still holds the previous
        // row's content.
        indexItemDataHolder.title_tv.setText(courseItemListData.getTitle());
        indexItemDataHolder.des_tv.setText(courseItemListData.getTeacher_name());
        // Only the exact string "0" counts as free; "0.00" falls through to the else branch and
        // shows ￥0.0.
        if(courseItemListData.getPrice().equals("0")){
            indexItemDataHolder.price.setText("免费");
        }else{
            // The price is divided by 100 as a float, so "1990" shows ￥19.9 and "2000" shows
            // ￥20.0; a non-numeric price throws NumberFormatException here.
            indexItemDataHolder.price.setText("￥"+Float.parseFloat(courseItemListData.getPrice())/100);
        }
        indexItemDataHolder.paynum_tv.setText("已有"+courseItemListData.getSales_num()+"人购买");
        // The cover URL is loaded through GlideManager, passing the list_qst drawable along with
        // it.
        GlideManager.getInstance().setCommonPhoto(indexItemDataHolder.course_img,R.drawable.list_qst,mContext,courseItemListData.getCourse_cover(),true);
        return view;
    }

    class IndexItemDataHolder {
        ImageView course_img;
        TextView title_tv;
        TextView des_tv;
        TextView price;
        TextView paynum_tv;
    }
}
