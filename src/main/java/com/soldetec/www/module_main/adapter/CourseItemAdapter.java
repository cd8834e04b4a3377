/*
 * Feeds a list view with course rows, one for each CourseItemListData in the list given to the
 * constructor. getView inflates the row layout only when no recycled view is offered. It caches
 * the five child views in a holder stored as the view's tag. It then fills them from the item at
 * that position: sales count, price, title, teacher and cover image.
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

public class CourseItemAdapter extends BaseAdapter {
    private List<CourseItemListData>  courseItemList;
    private  Context mContext ;
    public CourseItemAdapter(List<CourseItemListData>  courseItemList, Context mContext){
        this.courseItemList = courseItemList ;
        this.mContext= mContext ;
    }
    @Override
    public int getCount() {
        // Row count follows the list's current size, so an empty list shows no rows.
        return courseItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return courseItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the slot rather than the course.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemListData  courseItemListData = (CourseItemListData)getItem(position);
        CourseItemDataHolder courseItemDataHolder ;
        // A null convertView means no row is free for reuse, so the layout is inflated and its
        // views looked up once. A recycled row brings its holder back through getTag and skips
        // findViewById.
        if(convertView==null ){
           courseItemDataHolder =new CourseItemDataHolder();
           convertView= LayoutInflater.from(mContext).inflate(R.layout.main_item_adapter_courseitem_layout,null);
            courseItemDataHolder.course_img = convertView.findViewById(R.id.course_img);
            courseItemDataHolder.buy_tv = convertView.findViewById(R.id.buy_tv);
            courseItemDataHolder.price_tv = convertView.findViewById(R.id.price_tv);
            courseItemDataHolder.title_tv = convertView.findViewById(R.id.title_tv);
            courseItemDataHolder.teacher_tv = convertView.findViewById(R.id.teacher_tv);
            convertView.setTag(courseItemDataHolder);
        }else {
            courseItemDataHolder = (CourseItemDataHolder) convertView.getTag();
        }

        courseItemDataHolder.buy_tv.setText(courseItemListData.getSales_num()+"人购买");
        // A price string of exactly "0" reads as free. Any other value is parsed as a count of
        // hundredths and divided by 100, so "1990" shows as ￥19.9 and "150" as ￥1.5.
        if(courseItemListData.getPrice().equals("0")){
            courseItemDataHolder.price_tv.setText("免费");
        }else {
            courseItemDataHolder.price_tv.setText("￥"+(Float.parseFloat(courseItemListData.getPrice())/100));
        }

        courseItemDataHolder.title_tv.setText(courseItemListData.getTitle());
        courseItemDataHolder.teacher_tv.setText("讲师："+courseItemListData.getTeacher_name());
        // The cover is set on every bind, so a reused row does not keep the previous item's image.
        GlideManager.getInstance().setCommonPhoto(courseItemDataHolder.course_img, R.drawable.list_qst, mContext, courseItemListData.getCourse_cover(), true);
        return convertView;
    }

    /**
     * Holds the row's child views so that reused rows are filled without searching the view tree
     * again.
     */
    class  CourseItemDataHolder{
        ImageView course_img;
        TextView buy_tv ;
        TextView price_tv ;
        TextView title_tv ;
        TextView teacher_tv ;
    }
}
