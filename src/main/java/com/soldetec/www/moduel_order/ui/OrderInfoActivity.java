/*
 * Shows one order's details and lets the user pay for it or comment on it. initView reads orderId
 * and courseImag from the Intent and asks the presenter for the order. It asks again whenever a
 * login-bus event of type 909 arrives. The presenter answers through SuccessOrderData, which
 * stores the order and fills the views. The single action view jxpay_tv is labelled from the pay
 * state, and its click handler branches on that label, opening either the comment dialog or
 * PayOrderActivity. A posted comment comes back through SuccessPostComment, which reloads the
 * order and closes the dialog.
 */
package com.soldetec.www.moduel_order.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hss01248.dialog.StyledDialog;
import com.soldetec.www.moduel_order.R;
import com.soldetec.www.moduel_order.bean.OrderInfoData;
import com.soldetec.www.moduel_order.mvp.Presenter.OrderInfoPresenter;
import com.soldetec.www.moduel_order.mvp.contranct.OrderInfoContract;
import com.soldetec.www.moduel_order.view.MyRatingBar;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.utils.TimeUtils;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

public class OrderInfoActivity extends MvpActivity<OrderInfoPresenter> implements OrderInfoContract.OrderInfoView{

    private String orderId,courseImag;
    private ImageView course_img;
    private TextView order_time_tv,pay_style_tv,order_title,order_price_tv,order_status_tv,pjnr_tv,pjtime_tv,pjcourase_tv;
    private TextView order_num_tv,order_creat_tv,order_yfk_tv,jxpay_tv;
    //订单对象
    private OrderInfoData orderInfoData;
    //编辑评价评分
        private int currentPf=5;

    private TopBarView topBarView;
    private MultipleStatusView multipleStatusView;
    private MyRatingBar pfxx_rb;
    private LinearLayout usercomment_ll;
    private Dialog dialog;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.order_orderinfo_layout);
        orderId=getIntent().getStringExtra("orderId");
        courseImag=getIntent().getStringExtra("courseImag");
        multipleStatusView=getViewById(R.id.multiplestatusview);
        // Calling showContent and then showLoading leaves the loading state visible until
        // SuccessOrderData switches back to content.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        course_img=getViewById(R.id.course_img);
        order_time_tv=getViewById(R.id.order_time_tv);
        pay_style_tv=getViewById(R.id.pay_style_tv);
        order_title=getViewById(R.id.order_title);
        order_price_tv=getViewById(R.id.order_price_tv);
        topBarView=getViewById(R.id.order_tb);
        order_status_tv=getViewById(R.id.order_status_tv);
        pjnr_tv=getViewById(R.id.pjnr_tv);
        pjtime_tv=getViewById(R.id.pjtime_tv);
        pjcourase_tv=getViewById(R.id.pjcourase_tv);
        usercomment_ll=getViewById(R.id.usercomment_ll);
        order_num_tv=getViewById(R.id.order_num_tv);
        order_creat_tv=getViewById(R.id.order_creat_tv);
        order_yfk_tv=getViewById(R.id.order_yfk_tv);
        pfxx_rb=getViewById(R.id.pfxx_rb);
        jxpay_tv=getViewById(R.id.jxpay_tv);
        // The rating bar on the detail page only displays an existing comment's grade, so it is
        // made non-clickable.
        pfxx_rb.setClickable(false);
        // The first load is requested only after every view is bound, because SuccessOrderData
        // writes to all of them.
        mPresenter.getOrderInfo(orderId);

        // Event 909 reloads the same orderId; the subscription is released in onDestroy.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) throws Exception {
                int type=rxLoginBean.getLoginType();
                if(type==909){
                    Log.e("题型刷新订单","-----");
                    mPresenter.getOrderInfo(orderId);
                }
            }
        });
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        RxBus.getIntanceBus().unSubscribe(this);
    }

    @Override
    public void SuccessOrderData(OrderInfoData orderInfo) {
        // orderInfoData is assigned only here, and both the action click handler and the comment
        // dialog read it, so they depend on an order having loaded first.
        orderInfoData=orderInfo;
        // created_at is parsed as a long timestamp and formatted with the pattern yyyy-MM-dd
        // HH:mm:ss; comment_date is handled the same way below.
        order_creat_tv.setText("下单时间："+TimeUtils.newInsantce().getDateToString(Long.parseLong(orderInfo.getCreated_at()),"yyyy-MM-dd HH:mm:ss"));
        order_title.setText(orderInfo.getShop_name());
        // Order prices are divided by 100 for display, so "4990" shows as ￥49.9, both here and in
        // the paid-amount view.
        float sPrice=Float.parseFloat(orderInfo.getOrder_price())/100;
        order_price_tv.setText("￥"+sPrice);
        order_num_tv.setText("订单编号："+orderInfo.getOrder_number());
        order_time_tv.setText(orderInfo.getPrompt());
        order_yfk_tv.setText("￥"+(Float.parseFloat(orderInfo.getOrder_price())/100));
        // pay_type "1" and "2" get the two named methods; any other value, including null, falls
        // back to the generic online-payment text.
        if("1".equals(orderInfo.getPay_type())){
            pay_style_tv.setText("支付方式：微信支付");
        }else if("2".equals(orderInfo.getPay_type())){
            pay_style_tv.setText("支付方式：支付宝支付");
        }else{
            pay_style_tv.setText("在线支付");
        }
        //支付状态（1：未支付 2：已支付 3：已超时 4：已删除 5：退款中 6：已退款 7：已完成 8：已取消）
        if(orderInfo.getPay_states().equals("1")){
            order_status_tv.setText("未支付");
        }else if(orderInfo.getPay_states().equals("2")){
            order_status_tv.setText("已支付");
        }else if(orderInfo.getPay_states().equals("3")){
            order_status_tv.setText("已超时");
        }else if(orderInfo.getPay_states().equals("4")){
            order_status_tv.setText("已删除");
        }else if(orderInfo.getPay_states().equals("5")){
            order_status_tv.setText("退款中");
        }else if(orderInfo.getPay_states().equals("6")){
            order_status_tv.setText("已退款");
        }else if(orderInfo.getPay_states().equals("7")){
            order_status_tv.setText("已完成");
        }else if(orderInfo.getPay_states().equals("8")){
            order_status_tv.setText("已取消");
        }
        // The action view depends only on the pay state. State 1 offers payment, and states 2 and
        // 7 offer a comment or show the existing one. Every other state hides both the action view
        // and the comment block.
        if(orderInfo.getPay_states().equals("1")){
            jxpay_tv.setVisibility(View.VISIBLE);
            jxpay_tv.setText("立即支付");
        }else if(orderInfo.getPay_states().equals("2")||orderInfo.getPay_states().equals("7")){//已支付 已完成
            //没有评价则去评价，否则显示评价
            if(orderInfo.getContent()==null||orderInfo.getContent().equals("")){
                usercomment_ll.setVisibility(View.GONE);
                jxpay_tv.setVisibility(View.VISIBLE);
                jxpay_tv.setText("去评价");
            }else{
                jxpay_tv.setVisibility(View.GONE);
                usercomment_ll.setVisibility(View.VISIBLE);
                // grade must parse as a float, for example "4" is passed to the bar as 4.0.
                pfxx_rb.setStar(Float.parseFloat(orderInfo.getGrade()));
                pjnr_tv.setText(orderInfo.getContent());
                pjtime_tv.setText(TimeUtils.newInsantce().getDateToString(Long.parseLong(orderInfo.getComment_date()),"yyyy-MM-dd HH:mm:ss"));
                pjcourase_tv.setText(orderInfo.getShop_name());
            }
        }else{
            usercomment_ll.setVisibility(View.GONE);
            jxpay_tv.setVisibility(View.GONE);
        }
        GlideManager.getInstance().setCommonPhoto(course_img, R.drawable.list_qst,this,courseImag,true);
        multipleStatusView.showContent();
    }

    @Override
    public void SuccessPostComment() {
        // Reloads the order so the new comment can be shown, then closes the dialog; if either
        // step throws, the catch still dismisses a non-null dialog.
        try{
            mPresenter.getOrderInfo(orderId);
            dialog.dismiss();
        }catch (Exception e){
            if(dialog==null){return;}
            dialog.dismiss();
        }
    }

    @Override
    protected void setListener() {
        jxpay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows the label set by SuccessOrderData: "去评价" opens the comment
                // dialog, and the only other label shown, "立即支付", goes to payment.
                if(jxpay_tv.getText().toString().equals("去评价")){
                    userCommont();
                }else{
                    Intent in=new Intent(OrderInfoActivity.this,PayOrderActivity.class);
                    in.putExtra("orderNum",orderInfoData.getOrder_number());
                    in.putExtra("orderPrice",orderInfoData.getOrder_price());
                    // The pay screen's codes are 1 Alipay and 2 WeChat, so pay_type "2" (Alipay)
                    // preselects 1 and anything else WeChat.
                    in.putExtra("PayType","2".equals(orderInfoData.getPay_type())?1:2);
                    startActivity(in);
                }
            }
        });
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if(action==TopBarView.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);

    }

    @Override
    public void showLoadV(String msg) {
        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void ShowLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void NoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void NoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void ErrorData() {
        multipleStatusView.showError();
    }

    @Override
    protected OrderInfoPresenter onCreatePresenter() {
        return new OrderInfoPresenter(this);
    }
    //添加评论
    private void userCommont(){
        //inflate自定义的弹窗布局
        View alert_view = LayoutInflater.from(this).inflate(R.layout.order_comment_layout, null);
        // The views are looked up in the inflated layout rather than the activity, and the shown
        // dialog is kept in the dialog field so SuccessPostComment can close it.
        MyRatingBar mRatingBar=alert_view.findViewById(R.id.mRatingBar);
        EditText comment_context_ed=alert_view.findViewById(R.id.comment_context_ed);
        TextView postCommentTv=alert_view.findViewById(R.id.post_comment_tv);
        ImageView cancelImg=alert_view.findViewById(R.id.cancel_img);
        // currentPf starts at 5 and takes the bar's value truncated to an int, so 3.5 becomes 3.
        // It is not reset when the dialog is reopened, so it keeps the last rating chosen.
        mRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                currentPf=(int)ratingCount;
            }
        });
        dialog=StyledDialog.buildCustom(alert_view, Gravity.CENTER).show();
        //内部处理取消事件
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing only a showing dialog makes repeated taps on the cancel image do
                // nothing.
                if(dialog==null){return;}
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        //提交评论
        postCommentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empty text is rejected; whitespace-only text is sent. The rating goes as a
                // string such as "5" with the order's shop id, and the dialog stays open until
                // SuccessPostComment closes it.
                String comment=comment_context_ed.getText().toString();
                if(comment==null||comment.equals("")){
                    showErrorMsg("请输入评价内容！");
                }else{
                    mPresenter.postComment(orderInfoData.getShop_id(),comment,currentPf+"");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume only logs once a presenter exists. Reloads come from the 909 bus event and from
        // SuccessPostComment, not from returning to the screen.
        if(mPresenter==null){return;}
        Log.e("刷新了订单信息","------");
    }
}
