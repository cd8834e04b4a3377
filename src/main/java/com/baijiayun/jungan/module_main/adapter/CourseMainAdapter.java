/*
 * Binds CourseItemListData items into RecyclerView course rows. Each row shows an enrolment count,
 * a price, a course type label, a decorated title, the teacher and a cover image. The base
 * CommonRecyclerAdapter calls onCreateDefaultViewHolder to build rows and onBindViewHolder for
 * each item. ViewHolder looks up the row's views once, so binding only sets text, visibility and
 * images. The price area takes one of three layouts: a group price beside the struck-through
 * original price, a free label, or a plain price.
 */
package com.baijiayun.jungan.module_main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.jungan.module_main.R;
import com.baijiayun.jungan.module_main.bean.CourseItemListData;

import www.baijiayun.module_common.config.CourseTypeLabel;
import www.baijiayun.module_common.helper.TitleSpanBuilder;

public class CourseMainAdapter extends CommonRecyclerAdapter<CourseItemListData, CourseMainAdapter.ViewHolder> {

    public CourseMainAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used, so every row is inflated from the same layout.
        return new ViewHolder(mInflater.inflate(R.layout.main_item_adapter_courseitem_layout, null));
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, CourseItemListData model, int position) {
        //显示报名人数
        holder.shoppingCountTv.setText(String.format("%s人已报名", model.getSales_num()));
        // Rows are recycled, so each branch sets the visibility of every price view it depends on.
        // Without this, a row that last showed a free item would keep its free label when reused
        // for a paid one.
        if (model.isHasSpell()) {
            holder.price_tv.setText(PriceUtil.getCommonPrice(model.getSpell_price()));
            holder.price_tv.setVisibility(View.VISIBLE);
            holder.priceSymbolTxt.setVisibility(View.VISIBLE);
            holder.priceFreeTxt.setVisibility(View.GONE);
            holder.originPriceTv.setVisibility(View.VISIBLE);
            // The original price goes through the common_price_format string resource. The
            // strike-through on this view is applied once, in the ViewHolder constructor.
            holder.originPriceTv.setText(mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(model.getPrice())));
        } else {
            holder.originPriceTv.setVisibility(View.GONE);
            // Only the exact string "0" counts as free. Any other price string must parse as an
            // int in the next branch; for example, "1990" becomes PriceUtil.getCommonPrice(1990).
            if (model.getPrice().equals("0")) {
                holder.price_tv.setVisibility(View.GONE);
                holder.priceSymbolTxt.setVisibility(View.GONE);
                holder.priceFreeTxt.setVisibility(View.VISIBLE);
            } else {
                holder.price_tv.setText(PriceUtil.getCommonPrice(Integer.parseInt(model.getPrice())));
                holder.price_tv.setVisibility(View.VISIBLE);
                holder.priceSymbolTxt.setVisibility(View.VISIBLE);
                holder.priceFreeTxt.setVisibility(View.GONE);
            }
        }

        holder.courseTypeTv.setText(CourseTypeLabel.textOf(model.getCourse_type()));
        // The coupon and group-buy getters give the flags that decide which spans TitleSpanBuilder
        // adds to the title. BufferType.SPANNABLE keeps those spans on the TextView.
        holder.title_tv.setText(TitleSpanBuilder.build(mContext, model.getTitle(), TitleSpanBuilder.flagsOf(model.getIs_has_coupon(), model.getIs_has_spell())), TextView.BufferType.SPANNABLE);
        holder.teacher_tv.setText("讲师：" + model.getTeacher_name());

        GlideManager.getInstance().setCommonPhoto(holder.course_img, R.drawable.common_course_dufault, mContext, model.getCourse_cover(), true);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView course_img;
        TextView  price_tv;
        TextView  title_tv;
        TextView  teacher_tv;
        TextView  priceFreeTxt;
        TextView  priceSymbolTxt;
        TextView  courseTypeTv;
        TextView  originPriceTv;
        TextView  shoppingCountTv;

        public ViewHolder(View itemView) {
            super(itemView);
            course_img = itemView.findViewById(R.id.course_img);
            shoppingCountTv = itemView.findViewById(R.id.tv_shopping_count);
            price_tv = itemView.findViewById(R.id.price_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            teacher_tv = itemView.findViewById(R.id.teacher_tv);
            priceFreeTxt = itemView.findViewById(R.id.price_free_txt);
            priceSymbolTxt = itemView.findViewById(R.id.tv_price_symbol);
            courseTypeTv = itemView.findViewById(R.id.tv_course_type);
            originPriceTv = itemView.findViewById(R.id.tv_origin_price);
            // ORing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the flags already
            // set. Because the holder's view is reused, this one setting covers every later bind.
            originPriceTv.getPaint().setFlags(originPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
