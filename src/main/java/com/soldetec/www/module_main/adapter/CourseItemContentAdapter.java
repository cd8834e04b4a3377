/*
 * Feeds a list view with course content rows, each showing the item's title and cover image plus a
 * watch-progress label and bar. getView inflates the row only when no recycled view is passed. It
 * caches the child views in a holder set as the view's tag. It refills them on every call from the
 * item at that position.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.CourseItemListData;
import com.wb.baselib.image.GlideManager;

import java.util.List;

public class CourseItemContentAdapter extends BaseAdapter {
    private List<CourseItemListData> courseItemListData ;
    private Context mContext ;
    public CourseItemContentAdapter(List<CourseItemListData> courseItemListData, Context mContext ){
        this.courseItemListData = courseItemListData ;
        this.mContext  = mContext ;
    }

    @Override
    public int getCount() {
        // The count comes from the list passed in, which is read in place on each call, not
        // copied.
        return courseItemListData.size();
    }

    @Override
    public Object getItem(int position) {
        return courseItemListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; nothing from the bean is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemListData  bean = (CourseItemListData)getItem(position);
        CourseItemConetentHoler courseItemConetentHoler ;
        // Inflation and view lookup happen only for a fresh row; a recycled row hands back its
        // holder through getTag.
        if(convertView==null){
            courseItemConetentHoler  = new CourseItemConetentHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_item_adapter_courseritem_content_layout,null);
            courseItemConetentHoler.content_tv  =convertView.findViewById(R.id.content_tv);
            courseItemConetentHoler.courselist_img =convertView.findViewById(R.id.courselist_img);
            courseItemConetentHoler.watchprogress =convertView.findViewById(R.id.watchprogress);
            courseItemConetentHoler.progress = convertView.findViewById(R.id.progress);
            courseItemConetentHoler.time_tv = convertView.findViewById(R.id.time_tv);
            convertView.setTag(courseItemConetentHoler);
        }else {
            courseItemConetentHoler = (CourseItemConetentHoler) convertView.getTag();
        }
        courseItemConetentHoler.content_tv.setText(bean.getTitle());
        // The cover is requested on every bind with the list_qst drawable, so a reused row shows
        // this item's image rather than the last one's.
        GlideManager.getInstance().setCommonPhoto(courseItemConetentHoler.courselist_img, R.drawable.list_qst, mContext, bean.getCourse_cover(), true);
        // The progress text and bar both take the fixed value 12, the same for every row whatever
        // the item.
        courseItemConetentHoler.watchprogress.setText("观看进度12%");
        courseItemConetentHoler.progress.setProgress(12);
        return convertView;
    }

    /**
     * Keeps the five child views found when the row was inflated, so binding avoids repeated
     * findViewById calls.
     */
    class CourseItemConetentHoler{
        TextView content_tv;
        ImageView courselist_img;
        TextView watchprogress ;
        ProgressBar progress ;
        TextView time_tv ;
    }
}
