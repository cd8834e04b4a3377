/*
 * Binds MyLearnItemBean items into RecyclerView rows. Each row shows cover and avatar images, a
 * title, the teacher, a description built from start date and sale count, an address and a price.
 * onCreateDefaultViewHolder inflates one layout for every row, and MyLearnRecordViewHolder caches
 * its views. onBindViewHolder then only sets content and switches the price views between a free
 * label and a symbol plus amount.
 */
package com.baijiayun.jungan.module_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.jungan.module_main.R;
import com.baijiayun.jungan.module_main.bean.MyLearnItemBean;

public class MyLearnFaceAdapter extends CommonRecyclerAdapter<MyLearnItemBean, MyLearnFaceAdapter.MyLearnRecordViewHolder> {

    public MyLearnFaceAdapter(Context context) {
        super(context);
    }


    @Override
    protected MyLearnRecordViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used, so every row comes from the same layout.
        return new MyLearnRecordViewHolder(mInflater.inflate(R.layout.main_item_list_my_learn_face, null));
    }

    @Override
    protected void onBindViewHolder(MyLearnRecordViewHolder holder, MyLearnItemBean model, int position) {
        GlideManager.getInstance().setCommonPhoto(holder.faceImg, mContext, model.getCourse_cover());
        GlideManager.getInstance().setCommonPhoto(holder.faceHeadImg, mContext ,model.getAvatar());
        holder.faceTitleTxt.setText(model.getTitle());
        // common_teacher_pre is a format string that takes the teacher name as its one argument.
        holder.faceTeacherTxt.setText(mContext.getString(R.string.common_teacher_pre,model.getTeacher_name()));
        holder.faceDescTxt.setText(mContext.getString(R.string.common_face_play));
        // Two arguments go into common_face_desc: the start date rendered by
        // TimeUtils.getChinaDateTime, and the sale sum converted to a string.
        holder.faceDescTxt.setText(mContext.getString(R.string.common_face_desc, TimeUtils.getChinaDateTime(model.getStart_play_date()), String.valueOf(model.getSale_sum())));
        holder.faceAddressTxt.setText(model.getAddress());
        // The price is compared as a number. Zero shows only the free label. Any other value hides
        // the free label and shows the currency symbol with the raw value, so 99 displays as "99"
        // with no further formatting. Both branches set all three views because holders are
        // recycled.
        if (model.getPrice() == 0) {
            holder.facePriceFreeTxt.setVisibility(View.VISIBLE);
            holder.facePriceSymbolTxt.setVisibility(View.GONE);
            holder.facePriceTxt.setVisibility(View.GONE);
        } else {
            holder.facePriceFreeTxt.setVisibility(View.GONE);
            holder.facePriceSymbolTxt.setVisibility(View.VISIBLE);
            holder.facePriceTxt.setVisibility(View.VISIBLE);
            holder.facePriceTxt.setText(String.valueOf(model.getPrice()));
        }
    }

    /**
     * Holds the nine views of one row, found by id once when the holder is created.
     */
    public static class MyLearnRecordViewHolder extends RecyclerView.ViewHolder {
        ImageView faceImg;
        ImageView faceHeadImg;
        TextView  faceTitleTxt;
        TextView  faceTeacherTxt;
        TextView  faceAddressTxt;
        TextView  faceDescTxt;
        TextView  facePriceSymbolTxt;
        TextView  facePriceTxt;
        TextView  facePriceFreeTxt;


        public MyLearnRecordViewHolder(View itemView) {
            super(itemView);
            faceImg = itemView.findViewById(R.id.face_img);
            faceHeadImg = itemView.findViewById(R.id.face_head_img);
            faceTitleTxt = itemView.findViewById(R.id.face_title_txt);
            faceTeacherTxt = itemView.findViewById(R.id.face_teacher_txt);
            faceAddressTxt = itemView.findViewById(R.id.face_address_txt);
            faceDescTxt = itemView.findViewById(R.id.face_desc_txt);
            facePriceSymbolTxt = itemView.findViewById(R.id.face_price_symbol_txt);
            facePriceTxt = itemView.findViewById(R.id.face_price_txt);
            facePriceFreeTxt = itemView.findViewById(R.id.face_price_free_txt);

        }
    }

}
