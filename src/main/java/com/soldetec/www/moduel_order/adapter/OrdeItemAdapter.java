/*
 * Binds a list of OrderData records to list rows, one inflated order_item layout per row. getView
 * takes the record for the position and either creates a ViewHolder or reuses the one stored in
 * the row's tag. It then fills the title, the formatted creation time, a status label chosen from
 * the pay_states code, the price, the order number and the cover image. The list is kept by
 * reference, so edits to it show only after the owner refreshes the view. Each row's
 * continue-payment button opens OrderInfoActivity for that row's order.
 */
package com.soldetec.www.moduel_order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.www.moduel_order.R;
import com.soldetec.www.moduel_order.bean.OrderData;
import com.soldetec.www.moduel_order.ui.OrderInfoActivity;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.utils.TimeUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 全部订单
 * </pre>
 */
public class OrdeItemAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, load images and start the detail activity.
     */
    private Context mContext;
    private List<OrderData> orderBeanList;

    public OrdeItemAdapter(Context context, List<OrderData> orderBeanList) {
        this.mContext = context;
        this.orderBeanList = orderBeanList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives zero rows.
        return orderBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        final OrderData orderListBean = (OrderData) getItem(position);

        ViewHolder viewHolder;
        // A null contentView means no row can be reused, so one is inflated and its children
        // looked up once; otherwise the holder cached in the tag is used.
        if (contentView == null) {
            viewHolder = new ViewHolder();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.order_item_adapter_orderitem_layout, null);
            viewHolder.order_title = contentView.findViewById(R.id.order_title);
            viewHolder.order_time = contentView.findViewById(R.id.order_time);
            viewHolder.status_tv = contentView.findViewById(R.id.status_tv);
            viewHolder.order_pay = contentView.findViewById(R.id.order_pay);
            viewHolder.order_num = contentView.findViewById(R.id.order_num);
            viewHolder.course_img = contentView.findViewById(R.id.course_img);
            viewHolder.order_time_tv = contentView.findViewById(R.id.order_time_tv);
            viewHolder.jxpay_tv = contentView.findViewById(R.id.jxpay_tv);
            viewHolder.wzf_rel = contentView.findViewById(R.id.wzf_rel);

            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        //单品名称
        viewHolder.order_title.setText(orderListBean.getShop_name());
        //下单时间
        viewHolder.order_time.setText(TimeUtils.newInsantce().getDateToString(Long.parseLong(orderListBean.getCreated_at()), "yyyy-MM-dd HH:mm:ss"));
        // The label starts as the amount-due text and changes to the amount-paid text only for
        // code 2; with order_price 149 the price line reads the label plus 1.49, since 149f / 100
        // = 1.49.
        String payLabel = "应付款：";
        // Hidden first because a recycled row may still show the unpaid panel of an earlier unpaid
        // order; only code 1 shows it again.
        viewHolder.wzf_rel.setVisibility(View.GONE);
        // pay_states must be non-null; a code outside 1 to 8 sets no status text, so a reused row
        // keeps the label of the order it showed before.
        if (orderListBean.getPay_states().equals("1")) {
            viewHolder.wzf_rel.setVisibility(View.VISIBLE);
            viewHolder.status_tv.setText("未支付");
            viewHolder.order_time_tv.setText(orderListBean.getPrompt());

        } else if (orderListBean.getPay_states().equals("2")) {
            viewHolder.status_tv.setText("已支付");
            payLabel = "已付款：";

        } else if (orderListBean.getPay_states().equals("3")) {
            viewHolder.status_tv.setText("已超时");

        } else if (orderListBean.getPay_states().equals("4")) {
            viewHolder.status_tv.setText("已删除");

        } else if (orderListBean.getPay_states().equals("5")) {
            viewHolder.status_tv.setText("退款中");

        } else if (orderListBean.getPay_states().equals("6")) {
            viewHolder.status_tv.setText("已退款");

        } else if (orderListBean.getPay_states().equals("7")) {
            viewHolder.status_tv.setText("已完成");

        } else if (orderListBean.getPay_states().equals("8")) {
            viewHolder.status_tv.setText("已取消");
        }
        //应付款
        viewHolder.order_pay.setText(payLabel + Float.parseFloat(orderListBean.getOrder_price()) / 100);

        //订单编号
        viewHolder.order_num.setText("订单编号：" + orderListBean.getOrder_number());

        //课程封面图片
        GlideManager.getInstance().setCommonPhoto(viewHolder.course_img, R.drawable.list_qst, mContext, orderListBean.getCourse_cover(), true);

        //继续支付：打开订单详情
        viewHolder.jxpay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener is set on each bind so it captures this row's record; the extras
                // use the keys orderId and courseImag, which the receiver must read with that
                // exact spelling.
                Intent intentXq = new Intent(mContext, OrderInfoActivity.class);
                intentXq.putExtra("orderId", orderListBean.getOrder_id());
                intentXq.putExtra("courseImag", orderListBean.getCourse_cover());
                mContext.startActivity(intentXq);
            }
        });

        return contentView;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {
        /**
         * 标题
         */
        TextView order_title;
        /**
         * 下单时间
         */
        TextView order_time;
        /**
         * 状态
         */
        TextView status_tv;
        /**
         * 应付款
         */
        TextView order_pay;
        /**
         * 订单编号
         */
        TextView order_num;
        /**
         * 封面图片
         */
        ImageView course_img;
        /**
         * 支付剩余时间
         */
        TextView order_time_tv;
        /**
         * 支付按钮
         */
        TextView jxpay_tv;
        /**
         * 未支付状态
         */
        LinearLayout wzf_rel;


    }


}
