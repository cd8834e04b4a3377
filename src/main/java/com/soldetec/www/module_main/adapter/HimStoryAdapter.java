/*
 * Shows an array of strings as a plain list, one text row per element, with each row's title_tv
 * set to the string at its position. Rows are inflated once and then reused through a holder
 * stored in the view's tag.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldetec.www.module_main.R;

public class HimStoryAdapter extends BaseAdapter {
    private String[] strings ;
    private Context mContext ;
    public HimStoryAdapter(String[] strings, Context mContext ){
        this.strings =strings ;
        this.mContext = mContext ;
    }

    @Override
    public int getCount() {
        // An empty array gives no rows; the array is read in place, not copied.
        return strings.length;
    }

    @Override
    public Object getItem(int position) {
        return strings[position];
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, since plain strings carry none of their own.
        return position ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title  = (String) getItem(position) ;
        HimStoryHolder himStoryHolder ;
        // Inflate and look up title_tv only when no row is offered for reuse; otherwise the holder
        // saved on the recycled row supplies it.
        if(convertView==null){
            convertView =LayoutInflater.from(mContext).inflate(R.layout.main_himstory_layout,null);
            himStoryHolder = new HimStoryHolder();
            himStoryHolder.title =  convertView.findViewById(R.id.title_tv);
            convertView.setTag(himStoryHolder);
        }else{
            himStoryHolder = (HimStoryHolder) convertView.getTag();
        }
        himStoryHolder.title.setText(title);
        return convertView;
    }

  class  HimStoryHolder{
        TextView title ;
  }
}
